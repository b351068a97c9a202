/*
 * Reads the whole resource at a Spring location such as "classpath:data.json" and returns it as
 * UTF-8 text.
 */
package uk.org.galranix.pdpmockapi.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.springframework.core.io.support.ResourcePatternUtils;
import org.springframework.util.FileCopyUtils;

public final class FileUtils {

    private FileUtils() {}

    public static String loadResourceAsString(final String location) throws IOException {
        // A null loader gives a resolver backed by a default resource loader, so no application
        // context is needed. FileCopyUtils closes the stream after copying.
        var resource =  ResourcePatternUtils.getResourcePatternResolver(null).getResource(location);
        return new String(FileCopyUtils.copyToByteArray(resource.getInputStream()), StandardCharsets.UTF_8);
    }
}
