/*
 * Receives reporting events POSTed under "events" and answers 202 Accepted without storing
 * anything. The /mi endpoint takes the raw body as a String so it can read event_type first and
 * then bind the same text to the request class for that type. Binding doubles as validation, and
 * its result is discarded. The /audit, /operational and /protective endpoints let Spring bind the
 * body directly, and only /audit looks at a field. All JSON work in /mi goes through the one
 * shared static mapper.
 */
package uk.org.galranix.pdpmockapi.controller.reporting;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.logging.Logger;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.pojos.AuditViewRequest;
import uk.org.galranix.pdpmockapi.pojos.DashboardAccessRequest;
import uk.org.galranix.pdpmockapi.pojos.DashboardAvailabilityRequest;
import uk.org.galranix.pdpmockapi.pojos.DataProviderAvailRequest;
import uk.org.galranix.pdpmockapi.pojos.MIEventType;
import uk.org.galranix.pdpmockapi.pojos.OperationalMonitoringRequest;
import uk.org.galranix.pdpmockapi.pojos.ProtectiveMonitoringRequest;
import uk.org.galranix.pdpmockapi.pojos.ViewRequestsRequest;

@RestController
@RequestMapping(value = "events")
public class AuditViewController {

    private static final Logger LOGGER = Logger.getLogger(AuditViewController.class.getName());
    /**
     * One ObjectMapper shared by every request; Jackson mappers are thread-safe once configured,
     * and this one is never reconfigured.
     */
    static final ObjectMapper mapper = new ObjectMapper();

    @PostMapping(value = "/mi", consumes = "application/json;charset=UTF-8", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> mi(@RequestBody String request) throws IOException {
        try {
            // path() on a missing key gives a node whose text is empty, and a JSON null gives the
            // text "null". Neither matches a constant, so valueOf throws IllegalArgumentException.
            // A body that is not JSON at all fails earlier, in readTree, with an IOException that
            // leaves the method.
            MIEventType eventType = MIEventType.valueOf(mapper.readTree(request).path("event_type").asText());
            switch (eventType) {
                case DAPM001 -> {
                    // The bound object is thrown away. The call only checks that the body fits the
                    // class for its type; a mismatch raises a Jackson IOException out of the
                    // method, not the 400 below.
                    mapper.readValue(request, DataProviderAvailRequest.class);
                    return new ResponseEntity<>(HttpStatus.ACCEPTED);
                }
                case DASM001 -> {
                    mapper.readValue(request, ViewRequestsRequest.class);
                    return new ResponseEntity<>(HttpStatus.ACCEPTED);
                }
                case DASM003 -> {
                    mapper.readValue(request, DashboardAvailabilityRequest.class);
                    return new ResponseEntity<>(HttpStatus.ACCEPTED);
                }
                case DASP001 -> {
                    mapper.readValue(request, DashboardAccessRequest.class);
                    return new ResponseEntity<>(HttpStatus.ACCEPTED);
                }
                // Reached by constants that exist in MIEventType but have no branch here, such as
                // DASA001, which /audit handles.
                default -> {
                    return new ResponseEntity<>("Unrecognized event type for an MI request", HttpStatus.BAD_REQUEST);
                }
            }
        } catch (IllegalArgumentException ex) {
            // This catch is for valueOf; Jackson binding errors are IOExceptions and pass through
            // it.
            return new ResponseEntity<>("Invalid event type", HttpStatus.BAD_REQUEST);
        }
    }

    @PostMapping(value = "/audit", consumes = "application/json;charset=UTF-8", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> audit(
            @RequestBody AuditViewRequest auditViewRequest) {
        MIEventType eventType = auditViewRequest.getEvent_type();

        // Every event type gets the same 202; these two types only add a log line.
        if (eventType == MIEventType.DASA001 || eventType == MIEventType.DAPA001) {
            LOGGER.info(String.format("Event Type: %s", eventType));
        }

        return ResponseEntity.accepted().build();
    }

    @PostMapping(value = "/operational", consumes = "application/json;charset=UTF-8", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> operational(
            @RequestBody OperationalMonitoringRequest operationalMonitoringRequest) {
        // The bound body is not read; binding it is the only check.
        return ResponseEntity.accepted().build();
    }

    @PostMapping(value = "/protective", consumes = "application/json;charset=UTF-8", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> protective(
            @RequestBody ProtectiveMonitoringRequest protectiveMonitoringRequest) {
        return ResponseEntity.accepted().build();
    }

}
