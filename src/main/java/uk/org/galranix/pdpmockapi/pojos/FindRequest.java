/*
 * Value object for a find call holding four strings; Lombok @Data adds getters, equals, hashCode
 * and toString over all four final fields.
 */
package uk.org.galranix.pdpmockapi.pojos;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public final class FindRequest {

    @NotBlank
    private final String user_token;
    @NotBlank
    private final String user_account_token;
    @NotBlank
    private final String consents_token;
    @NotBlank
    private final String request_id;

    public FindRequest(final String user_token, final String user_account_token, final String consents_token, final String request_id) {
        this.user_token = user_token;
        this.user_account_token = user_account_token;
        this.consents_token = consents_token;
        this.request_id = request_id;
    }
}
