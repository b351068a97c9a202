/*
 * Mutable request body naming the single resource a permission concerns.
 */
package uk.org.galranix.pdpmockapi.pojos;

import lombok.Data;

@Data
public class PermissionRequest {
    private String resource_id;
}
