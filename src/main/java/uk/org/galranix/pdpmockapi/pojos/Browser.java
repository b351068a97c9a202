/*
 * Immutable value of seven string fields, each @NonNull, so Lombok's all-args constructor throws
 * if any argument is null.
 */
package uk.org.galranix.pdpmockapi.pojos;

import lombok.NonNull;
import lombok.Value;

@Value
public class Browser {

    @NonNull
    private String browser_hash;
    @NonNull
    private String screen_width;
    @NonNull
    private String screen_height;
    @NonNull
    private String screen_depth;
    @NonNull
    private String platform;
    @NonNull
    private String hware_concurrency;
    @NonNull
    private String Device_mem_gb;

}
