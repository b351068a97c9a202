/*
 * Immutable pair of counts that Jackson builds through the annotated constructor. A missing or
 * null count fails construction, because Lombok's @NonNull adds a null check to each parameter.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;
import lombok.Value;

@Value
public class AccessStats {
    @NonNull
    Integer login_count;
    @NonNull
    Integer guest_count;

    @JsonCreator
    public AccessStats(@JsonProperty("login_count") @NonNull Integer login_count,
                       @JsonProperty("guest_count") @NonNull Integer guest_count) {
        this.login_count = login_count;
        this.guest_count = guest_count;
    }
}
