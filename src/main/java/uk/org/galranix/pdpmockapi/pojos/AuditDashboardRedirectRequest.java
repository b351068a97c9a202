/*
 * Immutable value of three strings; Lombok's generated constructor throws on null for each.
 */
package uk.org.galranix.pdpmockapi.pojos;

import lombok.NonNull;
import lombok.Value;

@Value
public class AuditDashboardRedirectRequest {

    @NonNull
    private String event_type;
    @NonNull
    private String reason_code;
    @NonNull
    private String date_ts;

}
