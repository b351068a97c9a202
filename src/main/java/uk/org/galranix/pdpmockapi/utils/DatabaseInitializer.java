/*
 * Seeds the store with two sample resource descriptions at startup and then logs every stored id.
 * It writes through ResourceDescriptionService, so seeded rows take the same save path as later
 * API calls. The two records differ in id, name, scopes, registration reason and inbound event
 * type. They share one type URI and a description.
 */
package uk.org.galranix.pdpmockapi.utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.LocalDateTime;
import java.util.List;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Service;

import uk.org.galranix.pdpmockapi.pojos.EventType;
import uk.org.galranix.pdpmockapi.pojos.RegistrationReason;
import uk.org.galranix.pdpmockapi.pojos.ResourceDescription;
import uk.org.galranix.pdpmockapi.pojos.Scope;
import uk.org.galranix.pdpmockapi.service.ResourceDescriptionService;

@Service
public class DatabaseInitializer {
    private static final Logger LOGGER = Logger.getLogger(DatabaseInitializer.class.getName());

    private final ResourceDescriptionService service;

    public DatabaseInitializer(ResourceDescriptionService service) {
        this.service = service;
    }

    @PostConstruct
    void initDB() throws URISyntaxException {

        // This single URI is reused as the type of both records.
        var resourceUri = new URI("http://mock-resource.example");

        LOGGER.info("... Initializing DB, this might take a while ...");

        // The inbound timestamp is the local startup time in ISO-8601 text from
        // LocalDateTime.toString, so it differs on each run.
        var rd1 = ResourceDescription
                .builder()
                .resource_id("658b9e38-dd91-4e35-93ca-5154aba7321e0")
                .description("default resource")
                .resource_scopes(List.of(Scope.VALUE, Scope.OWNER))
                .name("urn:pei:b1c832df-301a-431a-ab33-0c7ef88275de:b1c832df301a431aab330c7ef88275de")
                .type(resourceUri)
                .registration_reason(RegistrationReason.MATCH_YES)
                .inbound_timestamp(LocalDateTime.now().toString())
                .inbound_event_type(EventType.DIRECT_FIND)
                .inbound_request_id("mock-resource-658b9e38-dd91-4e35-93ca-5154aba7321e0")
                .build();

        this.service.save(rd1);

        // This second record lists all three scopes, while the first lists only VALUE and OWNER.
        var rd2 = ResourceDescription
                .builder()
                .resource_id("1a2b3c4d-aa11-4e35-93ca-5154aba7321e0")
                .description("default resource")
                .resource_scopes(List.of(Scope.VALUE, Scope.OWNER, Scope.DELEGATE))
                .name("urn:pei:b1c832df-301a-431a-ab33-0c7ef88275de:b1c832df301a431aab330c7ef8XXYYZZ")
                .type(resourceUri)
                .registration_reason(RegistrationReason.MATCH_MAYBE)
                .inbound_timestamp(LocalDateTime.now().toString())
                .inbound_event_type(EventType.FIND)
                .inbound_request_id("mock-resource-1a2b3c4d-aa11-4e35-93ca-5154aba7321e0")
                .build();

        this.service.save(rd2);

        LOGGER.info("... DONE Initializing DB, here are your resources...");
        // The ids are read back from the repository, so the log lists everything stored at this
        // point, not just the two records saved here.
        service.getAllResourceIds().forEach(r -> LOGGER.info("Resource: " + r));
    }
}
