/*
 * Lists the three scopes; Jackson maps JSON strings case-insensitively, so "owner" becomes OWNER.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum Scope {
    OWNER,
    VALUE,
    DELEGATE;

    @JsonCreator
    public static Scope getScope(String raw) {
        return Scope.valueOf(raw.toUpperCase());
    }
}
