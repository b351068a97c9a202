package uk.org.galranix.pdpmockapi.pojos;

/**
 * Binds any JSON object; none of its content is read.
 */
public class ProtectiveMonitoringRequest {
}
