/*
 * Answers GET /obtainPeIsConfig with the JSON in responses/pei_configs.json and 200.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.utils.FileUtils;

@RestController
public class PeIConfigController {

    /**
     * peis is required, so a request without it fails binding and this method never runs; the
     * values given do not change the response.
     */
    @GetMapping(
            path = "/obtainPeIsConfig"
    )
    public ResponseEntity<String> getPeIConfigs(@RequestParam String... peis) throws IOException {
        return new ResponseEntity<>(
                FileUtils.loadResourceAsString("responses/pei_configs.json"),
                HttpStatus.OK
        );
    }
}
