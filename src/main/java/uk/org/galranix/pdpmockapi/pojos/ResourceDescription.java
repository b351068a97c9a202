/*
 * JPA entity for one registered resource, with its scopes, type and details of the inbound
 * request. Scopes are stored as an element collection loaded eagerly with the entity, and an id is
 * filled in just before the first save if none was given.
 */
package uk.org.galranix.pdpmockapi.pojos;

import java.net.URI;
import java.util.List;
import java.util.UUID;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ResourceDescription {

    @Id
    String resource_id;
    String description;
    /**
     * Bean Validation rejects a null list, so a registration body without resource_scopes fails.
     */
    @NotNull
    @ElementCollection(fetch = FetchType.EAGER)
    List<Scope> resource_scopes;
    String name;
    URI type;
    RegistrationReason registration_reason;
    String inbound_timestamp;
    EventType inbound_event_type;
    String inbound_request_id;

    /**
     * A resource registered without an id gets a random one; a given id is kept.
     */
    @PrePersist
    void assignId() {
        if (resource_id == null)
            resource_id = UUID.randomUUID().toString();
    }
}
