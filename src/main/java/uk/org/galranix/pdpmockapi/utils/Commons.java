/*
 * Shared UTF-8 JSON media type constant, kept in an enum with no values.
 */
package uk.org.galranix.pdpmockapi.utils;

public enum Commons {
    ;

    public static final String APPLICATION_JSON_UTF8_VALUE_MEDIA_TYPE = "application/json;charset=UTF-8";

}
