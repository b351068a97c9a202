/*
 * Answers GET /pei/{peiGUID} with the JSON in responses/pension_details.json and 200, whatever the
 * GUID.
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
@RequestMapping("pei")
public class PensionDetailsController {

    /**
     * user may be omitted and is then "owner"; neither it nor peiGUID changes which file is read,
     * and a failed read surfaces as an IOException from the handler.
     */
    @GetMapping(
            path ="/{peiGUID}",
            produces = "application/json;charset=UTF-8"
    )
    public ResponseEntity<String> view(
            @RequestParam(required = false,value = "user", defaultValue = "owner" ) String user,
            @PathVariable String peiGUID
    ) throws IOException {
        return new ResponseEntity<>(
                FileUtils.loadResourceAsString("responses/pension_details.json"),
                HttpStatus.OK
        );
    }
}
