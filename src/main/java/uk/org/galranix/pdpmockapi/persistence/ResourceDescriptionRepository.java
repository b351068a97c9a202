/*
 * Spring Data repository for ResourceDescription keyed by String. It adds one JPQL query that
 * returns the resource_id of every stored row.
 */
package uk.org.galranix.pdpmockapi.persistence;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

import uk.org.galranix.pdpmockapi.pojos.ResourceDescription;

@Repository
public interface ResourceDescriptionRepository extends CrudRepository<ResourceDescription, String> {

    @Query("SELECT resource_id FROM ResourceDescription")
    List<String> getAllIds();

}
