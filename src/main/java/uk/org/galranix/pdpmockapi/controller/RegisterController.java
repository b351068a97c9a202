/*
 * Offers create, read, update, delete and list of resource descriptions under /rreg, storing them
 * through ResourceDescriptionService. The controller maps service results to status codes: a
 * description saved yields 201 with its new id, an empty read yields 404, and a null from update
 * yields 400.
 */
package uk.org.galranix.pdpmockapi.controller;

import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.pojos.ResourceDescription;
import uk.org.galranix.pdpmockapi.pojos.ResourceDescriptionId;
import uk.org.galranix.pdpmockapi.service.ResourceDescriptionService;

@RestController
@RequestMapping("rreg")
public class RegisterController {
    private static final Logger LOGGER = Logger.getLogger(RegisterController.class.getName());
    private final ResourceDescriptionService service;

    /**
     * This is the only constructor, so Spring injects the service through it.
     */
    @Autowired
    public RegisterController(ResourceDescriptionService service) {
        this.service = service;
    }
    /**
     * Register new resource
     * @param request  a new {@link ResourceDescription}
     * @return new {@link ResourceDescriptionId}
     */
    @PostMapping(
            consumes = "application/json;charset=UTF-8"
    )
    public ResponseEntity<ResourceDescriptionId> createResourceDescription(@RequestBody @Valid ResourceDescription request) {

        // @Valid makes Spring validate the body first, so a failing ResourceDescription is
        // rejected before this line and only valid ones reach save.
        LOGGER.info("Trying to save resource: " + request);
        // The id returned by save is wrapped in ResourceDescriptionId, which becomes the 201 body.
        ResourceDescriptionId response = new ResourceDescriptionId(service.save(request));
        LOGGER.info("Created resource with ID: " + response.getResource_id());
        return new ResponseEntity<>(response, HttpStatus.CREATED);
    }

    /**
     * Read ({@link ResourceDescription}) of resourceId: resourceId
     *
     * @param resourceId of resource to read
     * @return {@link ResourceDescription}
     */
    @GetMapping("/{resourceId}")
    public ResponseEntity<ResourceDescription> readResourceDescription(@PathVariable String resourceId) {
        // A present Optional becomes 200 with the description as body; an empty one becomes 404
        // with no body.
        Optional<ResourceDescription> resourceDescription = service.getByResourceId(resourceId);
        return resourceDescription
                .map(rd -> new ResponseEntity<>(rd, HttpStatus.OK))
                .orElseGet(() -> new ResponseEntity<>(HttpStatus.NOT_FOUND));
    }

    /**
     * Updating previously registered resource
     *
     * @param resource_id to update
     * @param request new {@link ResourceDescription}
     * @return {@link ResourceDescriptionId}
     */
    @PutMapping(
            path = "/{resource_id}",
            consumes = "application/json;charset=UTF-8"
    )
    public ResponseEntity<ResourceDescriptionId> updateResourceDescription(@PathVariable String resource_id, @RequestBody @Valid ResourceDescription request) {
        // ofNullable turns a null from update into 400 with no body, and a non-null id comes back
        // wrapped with 200. The reply reports whatever update returns, not the path id.
        Optional<String> result = Optional.ofNullable(service.update(resource_id, request));
        return result.map(r -> new ResponseEntity<>(new ResourceDescriptionId(r),HttpStatus.OK))
                .orElseGet(() -> new ResponseEntity<>(HttpStatus.BAD_REQUEST));
    }

    /**
     * Deleting previously registered resource
     *
     * @param resource_id to delete
     */
    @DeleteMapping(
            path = "/{resource_id}",
            consumes = "application/json;charset=UTF-8"
    )
    public ResponseEntity<HttpStatus> deleteResourceDescription(@PathVariable String resource_id) {
        // 204 follows as soon as delete returns, with no check here that the id was registered, so
        // an unknown id gets the same reply unless delete throws.
        service.delete(resource_id);
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }

    /**
     * List all previously registered resources
     *
     * @return list of resource ids
     */

    @GetMapping
    public ResponseEntity<List<String>> listResourceDescriptions() {
        // The ids go out as a JSON array with 200; an empty list gives an empty array.
        List<String> resourceIds = service.getAllResourceIds();
        return new ResponseEntity<>(resourceIds, HttpStatus.OK);
    }
}
