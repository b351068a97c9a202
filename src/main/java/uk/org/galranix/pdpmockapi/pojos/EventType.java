/*
 * Enum of event kinds parsed from JSON by upper-casing the text, so "refresh" gives REFRESH and an
 * unknown name throws IllegalArgumentException.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum EventType {
    FIND,
    DIRECT_FIND,
    REFRESH;

    @JsonCreator
    public static EventType getEventType(String raw) {
        return valueOf(raw.toUpperCase());
    }
}
