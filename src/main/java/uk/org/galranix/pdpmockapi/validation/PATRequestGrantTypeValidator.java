/*
 * Accepts a constrained grant-type string only when it exactly matches the JWT bearer grant type
 * URN.
 */
package uk.org.galranix.pdpmockapi.validation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import uk.org.galranix.pdpmockapi.validation.constraints.PATGrantTypeConstraint;

public class PATRequestGrantTypeValidator implements ConstraintValidator<PATGrantTypeConstraint, String> {
    
    @Override
    public boolean isValid(String grantType, ConstraintValidatorContext context){

        // The comparison is case-sensitive and untrimmed, so values with padding or other casing
        // fail.
        return !grantType.isBlank() && grantType.equals("urn:ietf:params:oauth:grant-type:jwt-bearer");
    }
}
