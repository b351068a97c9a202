/*
 * Reasons a resource was registered, read from JSON ignoring letter case.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum RegistrationReason {
    MATCH_YES,
    MATCH_MAYBE;

    @JsonCreator
    public static RegistrationReason getRegistrationReason(String raw) {
        // For example, match_maybe becomes MATCH_MAYBE; an unknown name throws
        // IllegalArgumentException.
        return valueOf(raw.toUpperCase());
    }
}
