/*
 * Field annotation checked at runtime by PATScopeValidator, which decides what counts as valid; a
 * rejected value reports the message below.
 */
package uk.org.galranix.pdpmockapi.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import uk.org.galranix.pdpmockapi.validation.PATScopeValidator;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = PATScopeValidator.class)
public @interface PATScopeConstraint {
    String message() default "scope must be uma_protection";

    /**
     * groups and payload are required by Bean Validation on each constraint; the empty defaults
     * leave it in the default group.
     */
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
