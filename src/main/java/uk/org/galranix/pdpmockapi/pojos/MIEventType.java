/*
 * Enum of MI event codes bound from JSON case-insensitively, so "dasa001" maps to DASA001; an
 * unknown code throws IllegalArgumentException.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum MIEventType {
    DAPM001,
    DASM001,
    DASM003,
    DASP001,
    DASA001,
    DAPA001;

    @JsonCreator
    public static MIEventType fromString(String raw) {
        return valueOf(raw.toUpperCase());
    }
}
