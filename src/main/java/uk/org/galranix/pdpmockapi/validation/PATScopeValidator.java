/*
 * Accepts a constrained scope string only when it is exactly uma_protection.
 */
package uk.org.galranix.pdpmockapi.validation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import uk.org.galranix.pdpmockapi.validation.constraints.PATScopeConstraint;

public class PATScopeValidator implements ConstraintValidator<PATScopeConstraint, String> {
    
    @Override
    public boolean isValid(String scope, ConstraintValidatorContext context){

        // A list of several scopes, even one containing uma_protection, fails this exact match.
        return !scope.isBlank() && scope.equals("uma_protection");
    }
}
