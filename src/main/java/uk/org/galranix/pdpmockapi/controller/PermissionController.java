/*
 * Answers POST /perm with a permission ticket for a resource id, after requiring an Authorization
 * header and a resource_id. It returns responses/permission.json for one fixed id and a ticket
 * ending in the id for a resource known to ResourceDescriptionService. Any other id gets 404.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.pojos.PermissionRequest;
import uk.org.galranix.pdpmockapi.pojos.ResourceDescription;
import uk.org.galranix.pdpmockapi.service.ResourceDescriptionService;
import uk.org.galranix.pdpmockapi.utils.FileUtils;

@RestController
public class PermissionController {

    private static final Logger LOGGER = Logger.getLogger(PermissionController.class.getName());

    private ResourceDescriptionService service;

    public PermissionController(ResourceDescriptionService service) {
        this.service = service;
    }

    @PostMapping(
            path = "perm",
            consumes = "application/json;charset=UTF-8",
            produces = "application/json;charset=UTF-8"
    )
    public ResponseEntity<String> getPermission(@RequestBody PermissionRequest request,
                                                @RequestHeader HttpHeaders headers
    ) throws IOException {
        // Runs before the checks below, so a missing resource_id is logged as "null".
        LOGGER.info(String.format("Getting permission token for: %s ", request.getResource_id()));
        List<String> bearer = headers.get("Authorization");
        // Only the header's presence matters; unlike IntrospectController, no value is rejected.
        if (bearer == null) {
            return new ResponseEntity<>("{ \"error\": \"PAT token is missing\"}", HttpStatus.FORBIDDEN);
        }
        // Only null is rejected; an empty string passes on to the lookup.
        if (request.getResource_id() == null) {
            return new ResponseEntity<>("{ \"error\": \"resource_id is missing\"}", HttpStatus.BAD_REQUEST);
        }

        // This id is answered from the file with 201 without consulting the service, so it needs
        // no registration.
        if (request.getResource_id().equals("KX3A-39WE"))
            return new ResponseEntity<>(FileUtils.loadResourceAsString("responses/permission.json"), HttpStatus.CREATED);

        Optional<ResourceDescription> rd = service.getByResourceId(request.getResource_id());
        if (rd.isPresent()) {
            // The ticket is the fixed prefix, ending in a dot, followed by the resource id, so
            // IntrospectController reads the id back as the third segment.
            return new ResponseEntity<>("{\"ticket\":\"eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIxMjM0NTY3ODkwIiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ."
                    + request.getResource_id()
                    + "\"}", HttpStatus.CREATED);
        }
        return new ResponseEntity<>("{\"error\": \"could not find resource with id" + request.getResource_id() + " . Register it first by calling/rreg \"}", HttpStatus.NOT_FOUND);
    }
}
