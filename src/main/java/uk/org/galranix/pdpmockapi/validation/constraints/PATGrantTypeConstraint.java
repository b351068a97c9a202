/*
 * Field annotation checked at runtime by PATRequestGrantTypeValidator; when that validator rejects
 * a value, this message is reported for the field.
 */
package uk.org.galranix.pdpmockapi.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import uk.org.galranix.pdpmockapi.validation.PATRequestGrantTypeValidator;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = PATRequestGrantTypeValidator.class)
public @interface PATGrantTypeConstraint {
    String message() default "grant_type must be urn:ietf:params:oauth:grant-type:jwt-bearer";

    /**
     * groups and payload are the members Bean Validation requires of every constraint annotation;
     * empty defaults apply it in the default group.
     */
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
