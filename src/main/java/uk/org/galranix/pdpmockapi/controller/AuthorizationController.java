/*
 * Serves POST /token for the ticket-based grant, returning the fixed JSON in
 * responses/request_party_access_token.json with 200.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.utils.FileUtils;

/**
 * TokenController maps the same POST /token path and content type, and Spring tells the two apart
 * by their params lists. A request reaches this controller only if it carries grant_type, ticket,
 * claim_token, claim_token_format and scope.
 */
@RestController
@RequestMapping("token")
public class AuthorizationController {

    /**
     * Returns a canned requesting party access token response
     */
    @PostMapping(
            consumes = "application/x-www-form-urlencoded;charset=UTF-8",
            produces = "application/json;charset=UTF-8",
            params = {"grant_type", "ticket", "claim_token", "claim_token_format", "scope"}
    )
    public ResponseEntity<String> authToken(
            @RequestParam String grant_type,
            @RequestParam String ticket,
            @RequestParam String claim_token,
            @RequestParam String claim_token_format,
            @RequestParam String scope,
            @RequestParam(required = false) String pct,
            @RequestParam(required = false) String rpt
    ) throws IOException {
        // The body is the same file whatever values arrive; pct and rpt may be absent, and an
        // IOException while loading propagates out of the handler.
        return new ResponseEntity<>(FileUtils.loadResourceAsString("responses/request_party_access_token.json"),HttpStatus.OK);
    }

}
