/*
 * Binds the exclusions list under application.forbid-headers.x-request-id into a set of
 * path-and-method pairs and registers RequiredHeadersInterceptor with that set. Every MVC request
 * is then header-checked unless it matches an entry, and the set starts empty so that no request
 * is excused by default.
 */
package uk.org.galranix.pdpmockapi.config;

import java.util.Set;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import uk.org.galranix.pdpmockapi.config.interceptors.PDPMockAPIRequest;
import uk.org.galranix.pdpmockapi.config.interceptors.RequiredHeadersInterceptor;

@Configuration
@EnableConfigurationProperties
@ConfigurationProperties(prefix = "application.forbid-headers.x-request-id")
public class WebMvcConfig implements WebMvcConfigurer {

    private Set<PDPMockAPIRequest> exclusions = Set.of();

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // The interceptor keeps the set passed here, which property binding has filled by now; no
        // path patterns are given, so the interceptor runs for all handler paths.
        registry.addInterceptor(new RequiredHeadersInterceptor(this.exclusions));
    }

    public Set<PDPMockAPIRequest> getExclusions() {
        return exclusions;
    }

    public void setExclusions(Set<PDPMockAPIRequest> exclusions) {
        this.exclusions = exclusions;
    }
}
