/*
 * Answers GET /endpoints with the JSON in responses/endpoints.json, after every XXX in it is
 * replaced by the root URL the caller used.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.utils.FileUtils;

@RestController
public class EndpointsController {

    /**
     * Returns the endpoints document with the placeholder replaced by this server's root URL
     *
     */
    @GetMapping(
            path = "endpoints",
            produces = "application/json;charset=UTF-8"

    )

    public ResponseEntity<String> endpoints(RequestEntity requestEntity)
            throws IOException {
        // Removing "/endpoints" leaves the root, so a URL ending in /endpoints loses that suffix;
        // every occurrence is removed, not only the last.
        String rootUrl = requestEntity.getUrl().toString().replace("/endpoints","");

        // replaceAll reads XXX as a regex and rootUrl as a replacement string, where $ and
        // backslash are special.
        return new ResponseEntity<>(FileUtils.loadResourceAsString("responses/endpoints.json").replaceAll("XXX",rootUrl) ,HttpStatus.OK);
    }
}
