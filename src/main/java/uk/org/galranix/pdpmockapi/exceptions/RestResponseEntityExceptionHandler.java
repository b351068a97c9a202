/*
 * Turns three exception types thrown by any controller into 400 JSON responses, on top of the
 * Spring MVC defaults this class inherits. Each handler logs the exception message at info level
 * and builds a fresh map body. The two handlers for this package's exceptions return the message
 * as a one-item "errors" list. The handler for unmatched request parameters hides the message and
 * returns a fixed "error" value.
 */
package uk.org.galranix.pdpmockapi.exceptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.UnsatisfiedServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class RestResponseEntityExceptionHandler extends ResponseEntityExceptionHandler {

    private static final Logger LOGGER = Logger.getLogger(RestResponseEntityExceptionHandler.class.getName());

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(value = {MissingRequestIdHeaderException.class})
    protected ResponseEntity<Map<String, Object>> handleHeaderException(RuntimeException ex,
            WebRequest request) {
        LOGGER.info(ex.getMessage());
        Map<String, Object> responseBody = new HashMap<>();
        // List.of rejects null elements, so this path needs an exception with a non-null message.
        List<String> errors = List.of(ex.getMessage());
        responseBody.put("errors", errors);
        // The status is set both here and by @ResponseStatus, and both say 400; changing one alone
        // would make them disagree.
        return new ResponseEntity<>(responseBody,
                new HttpHeaders(), HttpStatus.BAD_REQUEST);
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(value = {InvalidInputException.class})
    protected ResponseEntity<Map<String, Object>> handleInvalidInputException(InvalidInputException ex,
            WebRequest request) {
        LOGGER.info(ex.getMessage());
        Map<String, Object> responseBody = new HashMap<>();
        // Same shape as the header handler: a one-item "errors" list holding the exception
        // message.
        responseBody.put("errors", List.of(ex.getMessage()));
        return new ResponseEntity<>(responseBody,
                new HttpHeaders(), HttpStatus.BAD_REQUEST);
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(value = {UnsatisfiedServletRequestParameterException.class})
    protected ResponseEntity<Map<String, Object>> handleUnsatisfiedServletRequestException(Exception ex,
            WebRequest request) {
        LOGGER.info(ex.getMessage());
        Map<String, Object> responseBody = new HashMap<>();
        // The key is singular here, unlike the "errors" list of the other handlers, and the detail
        // goes only to the log.
        responseBody.put("error", "invalid_request");
        return new ResponseEntity<>(responseBody,
                new HttpHeaders(), HttpStatus.BAD_REQUEST);
    }

}
