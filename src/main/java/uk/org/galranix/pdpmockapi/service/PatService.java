/*
 * Checks a token request that arrives as three URL-encoded form values. It decodes each value,
 * wraps them in a TokenRequest and runs Bean Validation on it. Any violation set is thrown as an
 * InvalidInputException, and a clean result simply returns.
 */
package uk.org.galranix.pdpmockapi.service;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import uk.org.galranix.pdpmockapi.exceptions.InvalidInputException;
import uk.org.galranix.pdpmockapi.pojos.TokenRequest;

@Service
public class PatService {

    @Autowired
    private Validator validator;

    public void validate(String grant_type, String assertion, String scope) {
        // Decoding happens before validation, so constraints see "urn%3Aabc" as "urn:abc" and "+"
        // as a space.
        grant_type = URLDecoder.decode(grant_type, StandardCharsets.UTF_8);
        assertion = URLDecoder.decode(assertion, StandardCharsets.UTF_8);
        scope = URLDecoder.decode(scope, StandardCharsets.UTF_8);

        TokenRequest tokenRequest = new TokenRequest(grant_type, assertion, scope);

        Set<ConstraintViolation<TokenRequest>> violations = validator.validate(tokenRequest);
        if (!violations.isEmpty()) {
            throw new InvalidInputException(violations);
        }
    }
}
