/*
 * Builds canned token introspection responses: each static factory returns a fixed mix of the
 * active flag, a permission list, token type, token-level exp and issuer. Lombok @Value makes the
 * fields private and final and generates the all-args constructor the factories call in field
 * order, plus getters. @JsonInclude(NON_NULL) drops null token_type, exp or iss from the JSON, so
 * a factory passing a null exp yields a body with no "exp" key. The factories differ mainly in
 * whether the token exp and the permission's third argument are null, the fixed constant
 * 1651001341, or a time one year ahead.
 */
package uk.org.galranix.pdpmockapi.pojos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.Value;

@Value
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IntrospectionToken {
        boolean active;
        /**
         * Lombok's check in the generated constructor throws NullPointerException if this is null;
         * the factories pass unmodifiable List.of lists.
         */
        @NonNull
        List<PermissionObject> permissions;
        String token_type;
        /**
         * Boxed so that it can be null and left out of the JSON; the one-year factories put epoch
         * seconds here.
         */
        Long exp;
        String iss;

        /**
         * Sets active to true and uses the constant both as token exp and as the permission's
         * third argument.
         */
        public static IntrospectionToken defaultInactiveToken() {
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),1651001341L)),"pension_dashboard_rpt",1651001341L,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * Active, with a null token exp and a null third permission argument.
         */
        public static IntrospectionToken activeToken() {
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),null)),"pension_dashboard_rpt",null,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * Same as activeToken except that the permission is built from the given resourceId.
         */
        public static IntrospectionToken activeForResourceId(String resourceId) {
                return new IntrospectionToken(true,List.of(new PermissionObject(resourceId,
                        List.of("value","owner"),null)),"pension_dashboard_rpt",null,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * The only factory here that sets active to false; the other fields match activeToken.
         */
        public static IntrospectionToken inactiveToken() {
                return new IntrospectionToken(false,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),null)),"pension_dashboard_rpt",null,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * Null token exp, with the fixed constant on the permission.
         */
        public static IntrospectionToken noTokenExpiredPermission() {
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),1651001341L)),"pension_dashboard_rpt",null,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * The reverse of noTokenExpiredPermission: the constant goes on the token exp and the
         * permission's value is null.
         */
        public static IntrospectionToken expiredToken() {
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),null)),"pension_dashboard_rpt",1651001341L,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * Computed at each call as local now plus one year in the system zone, as epoch seconds,
         * so two calls rarely give equal exp; plusYears clamps, so a call on 29 February lands on
         * 28 February.
         */
        public static IntrospectionToken activeOneYearToken() {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),1651001341L)),"pension_dashboard_rpt",future,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * One-year value on the permission, with the fixed constant on the token exp.
         */
        public static IntrospectionToken activePermissionOneYearToken() {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),future)),"pension_dashboard_rpt",1651001341L,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * A single computed value is used for both token and permission, so the two are equal.
         */
        public static IntrospectionToken activeBothOneYearToken() {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),future)),"pension_dashboard_rpt",future,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * One-year value on the permission only; the token exp is null and left out of the JSON.
         */
        public static IntrospectionToken permissionOneYearToken() {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),future)),"pension_dashboard_rpt",null,
                        "https://issuer.example/am/oauth2"
                );
        }

        public static IntrospectionToken activeOneYearTokenPermissionMissing() {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(new PermissionObject("658b9e38-dd91-4e35-93ca-5154aba7321e0",
                        List.of("value","owner"),null)),"pension_dashboard_rpt",future,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * Two permissions with the same id, one with scopes value and delegate and one with value
         * and owner, and no exp anywhere.
         */
        public static IntrospectionToken activeWithBothScopesToken() {
                return new IntrospectionToken(true,List.of(
                        new PermissionObject("1a2b3c4d-aa11-4e35-93ca-5154aba7321e0",
                                List.of("value","delegate"),null),
                        new PermissionObject("1a2b3c4d-aa11-4e35-93ca-5154aba7321e0",
                                List.of("value","owner"),null)),"pension_dashboard_rpt",null,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * The delegate entry gets the fixed constant, while the owner entry and the token exp
         * share the one-year value.
         */
        public static IntrospectionToken activeWithOnePermissionExpiredToken() {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(
                        new PermissionObject("1a2b3c4d-aa22-4e35-93ca-5154aba7321e0",
                                List.of("value","delegate"),1651001341L),
                        new PermissionObject("1a2b3c4d-aa22-4e35-93ca-5154aba7321e0",
                                List.of("value","owner"),future)),"pension_dashboard_rpt",future,
                        "https://issuer.example/am/oauth2"
                );
        }

        /**
         * Builds the single permission from rd's resource id and its resource_scopes, each turned
         * into its lower-cased name(), so a constant OWNER becomes "owner". A null rd throws
         * NullPointerException.
         */
        public static IntrospectionToken activeWithResource(ResourceDescription rd) {
                long future = ZonedDateTime.of(LocalDateTime.now().plusYears(1), ZoneId.systemDefault()).toInstant().getEpochSecond();
                return new IntrospectionToken(true,List.of(
                        new PermissionObject(rd.getResource_id(),
                                rd.resource_scopes.stream().map(s -> s.name().toLowerCase()).collect(Collectors.toList()),
                                null)
                ), "pension_dashboard_rpt",future,
                        "https://issuer.example/am/oauth2"
                );
        }
}
