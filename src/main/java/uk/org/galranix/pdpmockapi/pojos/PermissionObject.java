package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Value;

/**
 * One permission of an introspection token; a null exp is left out of the JSON.
 */
@Value
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PermissionObject {
    String resource_id;
    List<String> resource_scopes;
    Long exp;
}
