/*
 * Pairs an HTTP response string with a count, built by Jackson through the annotated constructor;
 * Lombok null checks make construction fail if "http_resp" or "count" is missing or null.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;

public class HttpRespStats {

    @NonNull
    String http_resp;
    @NonNull
    Integer count;

    @JsonCreator
    public HttpRespStats(
            @JsonProperty("http_resp") @NonNull String http_resp,
            @JsonProperty("count") @NonNull Integer count) {
        this.http_resp = http_resp;
        this.count = count;
    }

    @NonNull
    public String getHttp_resp() {
        return http_resp;
    }
    @NonNull
    public Integer getCount()
    {
        return count;
    }
}
