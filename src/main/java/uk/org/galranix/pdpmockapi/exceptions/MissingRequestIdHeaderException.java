/*
 * Unchecked exception whose message the advice class returns in a 400 body.
 */
package uk.org.galranix.pdpmockapi.exceptions;

public class MissingRequestIdHeaderException extends RuntimeException {
    public MissingRequestIdHeaderException(String message) {
        super(message);
    }
}
