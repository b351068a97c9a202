/*
 * Runs Bean Validation on a find request. Any constraint violations become an
 * InvalidInputException carrying the full set, so the method returns normally only for a request
 * with no violations.
 */
package uk.org.galranix.pdpmockapi.service;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import uk.org.galranix.pdpmockapi.exceptions.InvalidInputException;
import uk.org.galranix.pdpmockapi.pojos.FindRequest;

@Service
public class FindService {

    @Autowired
    private Validator validator;

    public void validate(FindRequest findRequest) {
        Set<ConstraintViolation<FindRequest>> violations = validator.validate(findRequest);
        if (!violations.isEmpty()) {
            throw new InvalidInputException(violations);
        }
    }
}
