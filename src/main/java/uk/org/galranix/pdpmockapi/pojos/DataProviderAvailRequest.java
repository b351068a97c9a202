/*
 * Holds a data provider availability report deserialized from JSON, with one AvailStats entry for
 * each element of the "avail_stats" array. The constructor is private, so other classes cannot
 * call it, and Jackson reaches it through @JsonCreator. Lombok null checks reject a missing or
 * null key, though an empty array passes.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;

public class DataProviderAvailRequest {

    @NonNull
    MIEventType event_type;
    @NonNull
    AvailStats[] avail_stats;

    @NonNull
    String start_date;
    @NonNull
    String end_date;
    @NonNull
    String date_ts;

    @JsonCreator
    private DataProviderAvailRequest(
            @JsonProperty("event_type") @NonNull MIEventType event_type,
            @JsonProperty("avail_stats") @NonNull AvailStats[] avail_stats,
            @JsonProperty("start_date") @NonNull String start_date,
            @JsonProperty("end_date") @NonNull String end_date,
            @JsonProperty("date_ts") @NonNull String date_ts) {
        this.event_type = event_type;
        this.avail_stats = avail_stats;
        this.start_date = start_date;
        this.end_date = end_date;
        this.date_ts = date_ts;
    }

    @NonNull
    public MIEventType getEvent_type() {
        return event_type;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by this
     * request too.
     */
    @NonNull
    public AvailStats[] getAvail_stats() {
        return avail_stats;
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
