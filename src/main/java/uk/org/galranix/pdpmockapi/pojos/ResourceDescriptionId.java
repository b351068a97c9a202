/*
 * Immutable value holding only a resource id; equal ids compare equal.
 */
package uk.org.galranix.pdpmockapi.pojos;

import lombok.Value;

@Value
public class ResourceDescriptionId {
    String resource_id;
}
