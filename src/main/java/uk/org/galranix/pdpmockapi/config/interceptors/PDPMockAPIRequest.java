package uk.org.galranix.pdpmockapi.config.interceptors;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A path and method pair; equal pairs match, so an exclusion must name both.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PDPMockAPIRequest {
    String path;
    String method;
}
