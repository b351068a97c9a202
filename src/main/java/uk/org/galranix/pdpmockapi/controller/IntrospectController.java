/*
 * Answers POST /introspect by turning an RPT into a serialized IntrospectionToken. An
 * Authorization header is required, and the token's third dot-separated segment is taken as a
 * resource id. A resource known to ResourceDescriptionService gives an active token for it, and a
 * few fixed ids pick canned tokens. Any other id gets an active token built for that id, and
 * errors come back as small JSON bodies with 403 or 400.
 */
package uk.org.galranix.pdpmockapi.controller;

import com.fasterxml.jackson.databind.json.JsonMapper;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uk.org.galranix.pdpmockapi.pojos.IntrospectionToken;
import uk.org.galranix.pdpmockapi.pojos.ResourceDescription;
import uk.org.galranix.pdpmockapi.service.ResourceDescriptionService;

@RestController
@RequestMapping("introspect")
public class IntrospectController {

    private static final Logger LOGGER = Logger.getLogger(IntrospectController.class.getName());

    private ResourceDescriptionService service;

    public IntrospectController(ResourceDescriptionService service) {
        this.service = service;
    }

    /**
     * Creating instance of the introspection token for an RPT token
     *
     * @param token RPT token to be introspected
     * @return {@link IntrospectionToken}
     */
    @PostMapping(
            consumes = "application/x-www-form-urlencoded;charset=UTF-8",
            produces = "application/json;charset=UTF-8"

    )

    public ResponseEntity<String> introspect(
            @RequestParam(defaultValue = "") String token,
            @RequestHeader HttpHeaders headers
    ) throws IOException {
        // Only whether the header exists is logged, never its value.
        LOGGER.info(String.format("Getting introspection token, bearer present: %s", headers.get("Authorization") != null));
        List<String> bearer = headers.get("Authorization");
        // headers.get returns every Authorization value as a list, and the list's toString, such
        // as "[Bearer INVALID]", is lowercased and searched. Thus "invalid" anywhere in any value
        // draws the same 403 as a missing header.
        if (bearer == null || bearer.toString().toLowerCase().contains("invalid")) {
            return new ResponseEntity<>("{ \"error\": \"PAT token is missing\"}", HttpStatus.FORBIDDEN);
        } else {
            // token defaults to "", so an absent parameter, an empty one and one of only
            // whitespace all get 400 here.
            if (!StringUtils.hasText(token)) {
                LOGGER.info(
                        "RPT token is missing!"
                );
                return new ResponseEntity<>("{ \"error\": \"RPT token is missing\"}", HttpStatus.BAD_REQUEST);
            }

            // split takes a regex, hence the escaped dot; trailing empty segments are dropped, so
            // "a.b." gives two parts and is malformed while "a..c" gives three.
            String[] parts = token.split("\\.");
            if (parts.length != 3) {
                LOGGER.info("Malformed token");
                return new ResponseEntity<>("{ \"error\": \"Malformed RPT\"}", HttpStatus.BAD_REQUEST);
            }
            // For "h.p.abc" the id is "abc". PermissionController builds its ticket as a fixed
            // prefix ending in a dot plus the resource id, so a dot-free id parses back here
            // unchanged.
            String resourceId = parts[2];

            // Registered resources are checked first, so one registered under a fixed id below
            // still gets activeWithResource instead of that id's canned token.
            Optional<ResourceDescription> rd = service.getByResourceId(resourceId);
            if (rd.isPresent()) {
                return new ResponseEntity<>(
                        new JsonMapper().writeValueAsString(IntrospectionToken.activeWithResource(rd.get())),
                        HttpStatus.OK
                );
            }

            LOGGER.info(String.format("Creating Introspection token for RPT: %s ", resourceId));
            IntrospectionToken t;

            // A String switch compares with equals, so each match is exact and case-sensitive.
            switch (resourceId) {
                case "cThIIoDvwdueQB468K5xDc5633seEFoqwxjF_xSJyQQ":
                    t = IntrospectionToken.defaultInactiveToken();
                    break;
                case "inactive":
                    t = IntrospectionToken.inactiveToken();
                    break;
                case "noTimeoutToken_expiredPermission":
                    t = IntrospectionToken.noTokenExpiredPermission();
                    break;
                case "expiredToken_noTimeoutPermission":
                    t = IntrospectionToken.expiredToken();
                    break;
                case "activeToken_expiredPermission":
                    t = IntrospectionToken.activeOneYearToken();
                    break;
                case "expiredToken_activePermission":
                    t = IntrospectionToken.activePermissionOneYearToken();
                    break;
                case "activeToken_activePermission":
                    t = IntrospectionToken.activeBothOneYearToken();
                    break;
                case "noTimeoutToken_activePermission":
                    t = IntrospectionToken.permissionOneYearToken();
                    break;
                case "activeToken_noTimeoutPermission":
                    t = IntrospectionToken.activeOneYearTokenPermissionMissing();
                    break;
                case "activeToken_twoPermissionScopes":
                    t = IntrospectionToken.activeWithBothScopesToken();
                    break;
                case "activeToken_oneExpiredPermission":
                    t = IntrospectionToken.activeWithOnePermissionExpiredToken();
                    break;
                case "ACTIVE_TOKEN":
                    t = IntrospectionToken.activeToken();
                    break;
                // An id that is neither registered nor listed above still gets an active token, so
                // a well-formed RPT never yields an error here.
                default:
                    LOGGER.info(" generating active token for this resourceId: " + resourceId);
                    t = IntrospectionToken.activeForResourceId(resourceId);
                    break;
            }

            // Serializing to a String here means Spring writes the body as is, without the Jackson
            // settings it applies to object responses.
            return new ResponseEntity<>(
                    new JsonMapper().writeValueAsString(t),
                    HttpStatus.OK
            );
        }
    }
}
