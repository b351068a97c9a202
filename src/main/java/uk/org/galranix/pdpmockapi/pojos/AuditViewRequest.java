/*
 * Immutable audit event; only event_type and date_ts are null-checked, so the other three may be
 * absent.
 */
package uk.org.galranix.pdpmockapi.pojos;

import lombok.NonNull;
import lombok.Value;

@Value
public class AuditViewRequest {
    @NonNull
    MIEventType event_type;
    String view_request_id;
    String reason_code;
    String holder_name;
    @NonNull
    String date_ts;
}
