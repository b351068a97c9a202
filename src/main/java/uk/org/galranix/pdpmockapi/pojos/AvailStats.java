/*
 * Three strings that Jackson builds through the annotated constructor, which throws on null for
 * any of them. Only getters are generated here, unlike the @Value classes, so the fields stay
 * package-private and are not final.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class AvailStats {
    @NonNull
    String holder_name;
    @NonNull
    String find_ep_avail;
    @NonNull
    String view_ep_avail;

    @JsonCreator
    public AvailStats(@JsonProperty("holder_name") @NonNull String holder_name,
                      @JsonProperty("find_ep_avail") @NonNull String find_ep_avail,
                      @JsonProperty("view_ep_avail") @NonNull String view_ep_avail) {
        this.holder_name = holder_name;
        this.find_ep_avail = find_ep_avail;
        this.view_ep_avail = view_ep_avail;
    }
}
