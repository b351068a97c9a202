/*
 * Answers POST /token for requests carrying grant_type, assertion and scope. It passes the three
 * values to PatService.validate, and only if that returns normally does it send the fixed JSON in
 * responses/token_response.json with 200.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.service.PatService;
import uk.org.galranix.pdpmockapi.utils.FileUtils;

/**
 * This controller shares the /token path with AuthorizationController, and the params list below
 * decides which one handles a request.
 */
@RestController
@RequestMapping("token")
public class TokenController {

    private final PatService service;

    public TokenController(PatService service) {
        this.service = service;
    }

    /**
     * Creating PAT token
     *
     * @return canned token response
     */
    @PostMapping(
            consumes = "application/x-www-form-urlencoded;charset=UTF-8",
            produces = "application/json;charset=UTF-8",
            params = {"grant_type", "assertion", "scope"}
    )
    public ResponseEntity<String> token(
            @RequestParam String grant_type,
            @RequestParam String assertion,
            @RequestParam String scope
    ) throws IOException {
        // Any exception from validate propagates before the file is read, so no token is returned
        // in that case.
        service.validate(grant_type, assertion, scope);
        return new ResponseEntity<>(FileUtils.loadResourceAsString("responses/token_response.json"),HttpStatus.OK);
    }
}
