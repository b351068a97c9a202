/*
 * Holds a dashboard access event that Jackson builds from a JSON body through the annotated
 * constructor, binding keys such as "event_type" and "access_stats" to fields of the same name.
 * Lombok inserts a null check for each constructor parameter, so a body with any of the five keys
 * missing or null fails construction with a NullPointerException instead of giving a partly filled
 * object. The getters then return the stored references.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;

public class DashboardAccessRequest {

    @NonNull
    MIEventType event_type;
    @NonNull
    AccessStats access_stats;
    @NonNull
    String start_date;
    @NonNull
    String end_date;
    @NonNull
    String date_ts;

    @JsonCreator
    public DashboardAccessRequest(
            @JsonProperty("event_type") @NonNull MIEventType event_type,
            @JsonProperty("access_stats") @NonNull AccessStats access_stats,
            @JsonProperty("start_date") @NonNull String start_date,
            @JsonProperty("end_date") @NonNull String end_date,
            @JsonProperty("date_ts") @NonNull String date_ts) {
        this.event_type = event_type;
        this.access_stats = access_stats;
        this.start_date = start_date;
        this.end_date = end_date;
        this.date_ts = date_ts;
    }

    @NonNull
    public MIEventType getEvent_type() {
        return event_type;
    }

    @NonNull
    public AccessStats getAccess_stats() {
        return access_stats;
    }

    @NonNull
    public String getStart_date() {
        return start_date;
    }

    @NonNull
    public String getEnd_date() {
        return end_date;
    }

    @NonNull
    public String getDate_ts() {
        return date_ts;
    }

}
