/*
 * Answers POST /refresh with 202 and no body once the JSON body has been read into a
 * RefreshRequest; its contents do not affect the reply.
 */
package uk.org.galranix.pdpmockapi.controller;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.pojos.RefreshRequest;

@RestController
public class RefreshController {

    @PostMapping(
            path = "refresh",
            consumes = "application/json;charset=UTF-8"
    )
    public ResponseEntity<Void> refresh(@RequestBody RefreshRequest request){
        return new ResponseEntity<>(HttpStatus.ACCEPTED);
    }
}
