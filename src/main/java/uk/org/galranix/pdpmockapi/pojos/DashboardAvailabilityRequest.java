/*
 * Carries a dashboard availability event read from JSON: an event type, a dashboard_avail string
 * and three date strings, each bound by its @JsonProperty name. There is no @JsonCreator, but
 * every constructor parameter is explicitly named, which lets Jackson bind through this
 * constructor. Lombok's parameter null checks make every key mandatory.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;

public class DashboardAvailabilityRequest {

    @NonNull
    MIEventType event_type;

    /**
     * Kept as free text, so no set of values is enforced, unlike the enum-typed event_type.
     */
    @NonNull
    String dashboard_avail;

    @NonNull
    String start_date;

    @NonNull
    String end_date;

    @NonNull
    String date_ts;

    public DashboardAvailabilityRequest(
            @JsonProperty("event_type") @NonNull MIEventType event_type,
            @JsonProperty("dashboard_avail") @NonNull String dashboard_avail,
            @JsonProperty("start_date") @NonNull String start_date,
            @JsonProperty("end_date") @NonNull String end_date,
            @JsonProperty("date_ts") @NonNull String date_ts
    ) {
        this.event_type = event_type;
        this.dashboard_avail = dashboard_avail;
        this.start_date = start_date;
        this.end_date = end_date;
        this.date_ts = date_ts;
    }

    @NonNull
    public MIEventType getEvent_type() {
        return event_type;
    }

    @NonNull
    public String getDashboard_avail() {
        return dashboard_avail;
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
