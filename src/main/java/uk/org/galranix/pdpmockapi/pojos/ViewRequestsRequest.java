/*
 * Carries a JSON body made of an event type, per-holder view statistics and three date strings.
 * Jackson builds it through the annotated constructor. Lombok's @NonNull adds null checks there,
 * so a missing or null property fails construction.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class ViewRequestsRequest {

    @NonNull
    MIEventType event_type;

    @NonNull
    ViewStats[] view_stats;

    @NonNull
    String start_date;

    @NonNull
    String end_date;

    @NonNull
    String date_ts;

    /**
     * Each parameter is bound to its snake_case JSON key explicitly. The dates stay raw strings,
     * with no parsing or range check here.
     */
    @JsonCreator
    public ViewRequestsRequest(@NonNull @JsonProperty("event_type") MIEventType event_type,
                               @NonNull @JsonProperty("view_stats") ViewStats[] view_stats,
                               @NonNull @JsonProperty("start_date")String start_date,
                               @NonNull @JsonProperty("end_date")String end_date,
                               @NonNull @JsonProperty("date_ts")String date_ts) {

        this.event_type = event_type;
        this.view_stats = view_stats;
        this.start_date = start_date;
        this.end_date = end_date;
        this.date_ts = date_ts;

    }
}
