/*
 * Answers GET /obtainPeIs/{id} with the JSON in responses/peis.json and 200; every id and user
 * gets the same file.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.utils.FileUtils;

@RestController
@RequestMapping("obtainPeIs")
public class PeIController {
    /**
     * user is optional and becomes "owner" when omitted; produces fixes the response content type
     * to UTF-8 JSON.
     */
    @GetMapping(
            path ="/{id}",
            produces = "application/json;charset=UTF-8"
    )
    public ResponseEntity<String> getPeI(
            @PathVariable String id,
            @RequestParam(value = "user", defaultValue = "owner") String user
    ) throws IOException {
        return new ResponseEntity<>(
                FileUtils.loadResourceAsString("responses/peis.json"),
                HttpStatus.OK
        );
    }
}
