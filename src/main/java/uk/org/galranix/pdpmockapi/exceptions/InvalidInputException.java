/*
 * Wraps a set of bean-validation constraint violations; the advice class turns it into a 400
 * response carrying its message.
 */
package uk.org.galranix.pdpmockapi.exceptions;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

public class InvalidInputException extends ConstraintViolationException {
    public InvalidInputException(Set<? extends ConstraintViolation<?>> constraintViolations) {
        super(constraintViolations);
    }
}
