/*
 * Immutable form of a protection API token request: grant_type and scope use custom constraints,
 * and assertion must be non-blank.
 */
package uk.org.galranix.pdpmockapi.pojos;

import javax.validation.constraints.NotBlank;

import lombok.Value;
import uk.org.galranix.pdpmockapi.validation.constraints.PATGrantTypeConstraint;
import uk.org.galranix.pdpmockapi.validation.constraints.PATScopeConstraint;

@Value
public class TokenRequest {
    @PATGrantTypeConstraint
    String grant_type;
    @NotBlank
    String assertion;
    @PATScopeConstraint
    String scope;
}
