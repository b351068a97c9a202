/*
 * Wraps the resource-description repository with the create, update, lookup, list and delete
 * operations. Save and update both return the id of the stored record. Update answers null for an
 * unknown id instead of creating one, so callers can report not-found.
 */
package uk.org.galranix.pdpmockapi.service;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import uk.org.galranix.pdpmockapi.persistence.ResourceDescriptionRepository;
import uk.org.galranix.pdpmockapi.pojos.ResourceDescription;

@Service
public class ResourceDescriptionService {
    private final ResourceDescriptionRepository repository;

    @Autowired
    public ResourceDescriptionService(ResourceDescriptionRepository repository) {
        this.repository = repository;
    }

    public String save(ResourceDescription request) {

        // The id comes from the entity the repository returns, not from the request.
        ResourceDescription rd = repository.save(request);
        return rd.getResource_id();
    }

    public String update(String resource_id, ResourceDescription request) {

        // The existence check must come first: saving an unknown id would insert a new record
        // instead of updating.
        if (!repository.existsById(resource_id)) {
            return null;
        }
        // The record is rebuilt under the path id, so any id in the body is ignored.
        ResourceDescription rd = ResourceDescription.builder()
                .resource_id(resource_id)
                .description(request.getDescription())
                .resource_scopes(request.getResource_scopes())
                .name(request.getName())
                .type(request.getType())
                .registration_reason(request.getRegistration_reason())
                .inbound_timestamp(request.getInbound_timestamp())
                .inbound_event_type(request.getInbound_event_type())
                .inbound_request_id(request.getInbound_request_id())
                .build();

        // The rebuilt record is saved over the existing row with the same id.
        rd = repository.save(rd);
        return rd.getResource_id();
    }

    public Optional<ResourceDescription> getByResourceId(String resource_id) {
        return repository.findById(resource_id);
    }

    public List<String> getAllResourceIds() {
        // Returns only the ids, read by the repository's own getAllIds query.
        return repository.getAllIds();
    }

    public void delete(String resource_id) {
        repository.deleteById(resource_id);
    }
}
