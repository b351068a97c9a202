/*
 * Accepts a JSON FindRequest on POST /find, hands it to FindService.validate and replies 202 with
 * no body.
 */
package uk.org.galranix.pdpmockapi.controller;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.pojos.FindRequest;
import uk.org.galranix.pdpmockapi.service.FindService;

@RestController
public class FindController {

    @Autowired
    private FindService service;

    @PostMapping(
            path = "find",
            consumes = "application/json;charset=UTF-8"
    )
    public ResponseEntity<String> find(@RequestBody FindRequest request){
        service.validate(request);
        // Reached only if validate returns normally; anything it throws propagates and no 202 is
        // sent.
        return ResponseEntity.accepted().build();
    }
}
