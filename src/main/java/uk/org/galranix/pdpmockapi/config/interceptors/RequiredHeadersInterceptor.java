/*
 * Rejects requests lacking a non-empty x-request-id header by throwing
 * MissingRequestIdHeaderException from preHandle, before any controller runs; otherwise it logs
 * the id and lets the request continue. A request skips the check when it matches a configured
 * exclusion or its path is under the Swagger UI, API docs or H2 console prefixes.
 */
package uk.org.galranix.pdpmockapi.config.interceptors;

import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.Configuration;
import org.springframework.util.ObjectUtils;
import org.springframework.web.servlet.HandlerInterceptor;

import uk.org.galranix.pdpmockapi.exceptions.MissingRequestIdHeaderException;

@Configuration
public class RequiredHeadersInterceptor implements HandlerInterceptor {

    private static final Logger LOGGER = Logger.getLogger(RequiredHeadersInterceptor.class.getName());
    private final Set<PDPMockAPIRequest> excluding;

    public RequiredHeadersInterceptor(Set<PDPMockAPIRequest> excluding) {
        this.excluding = excluding;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {

        // getRequestURI carries no query string, so exclusions match on path and method alone,
        // compared through PDPMockAPIRequest equality in the set.
        PDPMockAPIRequest currentRequest = new PDPMockAPIRequest(request.getRequestURI(), request.getMethod());

        if (!this.excluding.contains(currentRequest) &&
                !currentRequest.path.startsWith("/swagger-ui") &&
                !currentRequest.path.startsWith("/api-docs") &&
                !currentRequest.path.startsWith("/h2-console")) {

            String requestId = request.getHeader("x-request-id");

            // isEmpty is true for null and "", so an absent or empty header fails, while a value
            // of only spaces passes.
            if (ObjectUtils.isEmpty(requestId))
                throw new MissingRequestIdHeaderException("Missing \"x-request-id\" header");

            LOGGER.info(
                    String.format(
                            "Processing request with x-request-id: %s ", requestId
                    )
            );
        }
        return HandlerInterceptor.super.preHandle(request, response, handler);
    }
}
