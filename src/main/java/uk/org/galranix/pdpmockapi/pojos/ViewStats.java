/*
 * Holds one holder's view statistics: counts, an average response time and nested HTTP response
 * stats. Jackson binds them through the annotated constructor, where Lombok's @NonNull rejects any
 * absent or null value. Each ViewStats is one element of the view_stats array in a view-requests
 * body.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class ViewStats {

    @NonNull
    String holder_name;

    @NonNull
    Integer send_count;

    @NonNull
    Integer ave_resp_time;

    @NonNull
    Integer non_ack_count;

    @NonNull
    Integer sla_fail_count;

    @NonNull
    HttpRespStats[] http_resp_stats;

    @JsonCreator
    public ViewStats(@NonNull @JsonProperty("holder_name") String holder_name,
                     @NonNull @JsonProperty("send_count") Integer send_count,
                     @NonNull @JsonProperty("ave_resp_time") Integer ave_resp_time,
                     @NonNull @JsonProperty("non-ack-count")Integer non_ack_count,
                     @NonNull @JsonProperty("sla_fail_count")Integer sla_fail_count,
                     @NonNull @JsonProperty("http_resp_stats")HttpRespStats[] http_resp_stats) {

        this.holder_name = holder_name;
        this.send_count = send_count;
        this.ave_resp_time = ave_resp_time;
        this.non_ack_count = non_ack_count;
        this.sla_fail_count = sla_fail_count;
        this.http_resp_stats = http_resp_stats;

    }
}
