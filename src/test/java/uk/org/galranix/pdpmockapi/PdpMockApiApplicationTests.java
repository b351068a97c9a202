/*
 * Starts the whole application behind MockMvc and calls each HTTP endpoint end to end, checking
 * status codes and JSON or text bodies. Calls go through send, which adds the x-request-id header
 * the application demands, and sendJson and sendForm build on send for JSON and form bodies. The
 * class properties set one header exclusion so a test can show exclusions work. All tests share
 * one application context, and no test resets stored data, so seeded resources are present
 * throughout and resources made by one test stay unless it deletes them.
 */
package uk.org.galranix.pdpmockapi;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Index 0 binds path and method into the first exclusion entry, here exempting POST /refresh from
 * the x-request-id check.
 */
@SpringBootTest(properties = {
        "application.forbid-headers.x-request-id.exclusions[0].path=/refresh",
        "application.forbid-headers.x-request-id.exclusions[0].method=POST"})
@AutoConfigureMockMvc
class PdpMockApiApplicationTests {

    // Id of a resource present before any test runs; the permission and introspection tests depend
    // on it being registered.
    static final String SEEDED = "1a2b3c4d-aa11-4e35-93ca-5154aba7321e0";
    // Date fields spliced into MI event bodies; each caller writes the comma that goes before
    // them.
    static final String DATES = "\"start_date\":\"2026-01-01\",\"end_date\":\"2026-01-31\",\"date_ts\":\"2026-02-01\"";

    @Autowired
    MockMvc mvc;

    // Tests that check the header rule itself call mvc directly, since this helper always sets the
    // header.
    ResultActions send(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.header("x-request-id", "test"));
    }

    // An empty body string, as the delete call passes, still gets the JSON content type and the
    // header.
    ResultActions sendJson(MockHttpServletRequestBuilder request, String body) throws Exception {
        return send(request.contentType(MediaType.APPLICATION_JSON).content(body));
    }

    // Fields are name then value in turn, so callers must pass an even count; a null authorization
    // leaves the header out, which the forbidden cases need.
    ResultActions sendForm(String path, String authorization, String... fields) throws Exception {
        var request = post(path).contentType(MediaType.APPLICATION_FORM_URLENCODED);
        if (authorization != null)
            request.header("Authorization", authorization);
        // Steps by two: with "token", "x.y" this sets one parameter, token=x.y.
        for (int i = 0; i < fields.length; i += 2)
            request.param(fields[i], fields[i + 1]);
        return send(request);
    }

    @Test
    void requestIdHeaderIsRequiredUnlessExcluded() throws Exception {
        // No header here, so the filter answers 400 and lists the missing header by name.
        mvc.perform(get("/rreg")).andExpect(status().isBadRequest())
                .andExpect(content().json("{\"errors\":[\"Missing \\\"x-request-id\\\" header\"]}"));
        // Answers 202 without the header because of the exclusion set on the class.
        mvc.perform(post("/refresh").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isAccepted());
        // The API docs and Swagger UI also answer without the header, and the docs must describe
        // /rreg.
        mvc.perform(get("/api-docs")).andExpect(status().isOk()).andExpect(jsonPath("$.paths['/rreg']").exists());
        mvc.perform(get("/swagger-ui/index.html")).andExpect(status().isOk());
    }

    @Test
    void resourceRegistrationLifecycle() throws Exception {
        // registration_reason is lower case to exercise the case-insensitive enum creator.
        String body = "{\"description\":\"d\",\"resource_scopes\":[\"owner\"],\"type\":\"http://r.example\","
                + "\"registration_reason\":\"match_maybe\",\"inbound_event_type\":\"refresh\"}";
        // The 201 response carries the new resource_id, read back for every later call here.
        String id = JsonPath.read(sendJson(post("/rreg"), body).andExpect(status().isCreated())
                .andReturn().getResponse().getContentAsString(), "$.resource_id");
        // The stored reason comes back as the upper-case enum name.
        send(get("/rreg/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.registration_reason").value("MATCH_MAYBE"));
        send(get("/rreg/unknown")).andExpect(status().isNotFound());

        // The update answers 200 with the id taken from the path.
        sendJson(put("/rreg/" + id), "{\"description\":\"new\",\"resource_scopes\":[\"value\"],\"inbound_request_id\":\"req-2\"}")
                .andExpect(status().isOk()).andExpect(jsonPath("$.resource_id").value(id));
        // The scope sent as value is expected back as VALUE, and the new inbound_request_id is
        // kept.
        send(get("/rreg/" + id)).andExpect(jsonPath("$.description").value("new"))
                .andExpect(jsonPath("$.resource_scopes[0]").value("VALUE"))
                .andExpect(jsonPath("$.inbound_request_id").value("req-2"));
        // Updating an unknown id gives 400, unlike the 404 that a GET on it gives.
        sendJson(put("/rreg/unknown"), "{\"resource_scopes\":[]}").andExpect(status().isBadRequest());
        // Omitting resource_scopes fails the NotNull check on the entity, giving 400.
        sendJson(post("/rreg"), "{\"description\":\"no scopes\"}").andExpect(status().isBadRequest());

        // The listing is an array of bare ids holding both seeded ids and the new one.
        send(get("/rreg")).andExpect(jsonPath("$", hasItems(SEEDED, "658b9e38-dd91-4e35-93ca-5154aba7321e0", id)));
        // Deletion answers 204; the listing that follows must no longer hold the id.
        sendJson(delete("/rreg/" + id), "").andExpect(status().isNoContent());
        send(get("/rreg")).andExpect(jsonPath("$", not(hasItems(id))));
    }

    @Test
    void permissionTicketNamesARegisteredResource() throws Exception {
        // A ticket for a registered id ends with a dot followed by that id.
        var request = post("/perm").header("Authorization", "Bearer pat");
        sendJson(request, "{\"resource_id\":\"" + SEEDED + "\"}").andExpect(status().isCreated())
                .andExpect(jsonPath("$.ticket", containsString("." + SEEDED)));
        // An unregistered id gives 404, and leaving out the bearer token gives 403 even for the
        // seeded id.
        sendJson(post("/perm").header("Authorization", "Bearer pat"), "{\"resource_id\":\"unregistered\"}")
                .andExpect(status().isNotFound());
        sendJson(post("/perm"), "{\"resource_id\":\"" + SEEDED + "\"}").andExpect(status().isForbidden());
    }

    @Test
    void introspectionAnswersByResourceOrScenario() throws Exception {
        // A token whose third dot-separated part is a registered id introspects as active, with
        // delegate as the third scope of its first permission.
        sendForm("/introspect", "Bearer pat", "token", "a.b." + SEEDED).andExpect(status().isOk())
                .andExpect(jsonPath("$.active").value(true))
                .andExpect(jsonPath("$.permissions[0].resource_scopes[2]").value("delegate"));
        // A third part of inactive gives an inactive answer whose permission has no exp, since a
        // null exp is left out of the JSON.
        sendForm("/introspect", "Bearer pat", "token", "x.y.inactive").andExpect(jsonPath("$.active").value(false))
                .andExpect(jsonPath("$.permissions[0].exp").doesNotExist());
        // A missing token field gives 400, and a token with only two parts gives 400 with error
        // Malformed RPT.
        sendForm("/introspect", "Bearer pat").andExpect(status().isBadRequest());
        sendForm("/introspect", "Bearer pat", "token", "x.y")
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.error").value("Malformed RPT"));
        // No Authorization header, or a bearer value of INVALID, gives 403 even for a well-formed
        // token.
        sendForm("/introspect", null, "token", "x.y.z").andExpect(status().isForbidden());
        sendForm("/introspect", "Bearer INVALID", "token", "x.y.z").andExpect(status().isForbidden());
    }

    @Test
    void findValidatesEveryToken() throws Exception {
        // Both calls send all three tokens, so only request_id differs: any non-blank value passes
        // with 202, a single space fails with 400 naming the field.
        String tokens = "\"user_token\":\"u\",\"user_account_token\":\"a\",\"consents_token\":\"c\"";
        sendJson(post("/find"), "{" + tokens + ",\"request_id\":\"r\"}").andExpect(status().isAccepted());
        sendJson(post("/find"), "{" + tokens + ",\"request_id\":\" \"}").andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errors[0]", containsString("request_id")));
    }

    @Test
    void patRequestIsValidated() throws Exception {
        // Each constraint reports its own message: a wrong grant_type names grant_type, and a
        // wrong scope names scope.
        sendForm("/token", null, "grant_type", "password", "assertion", "a", "scope", "uma_protection")
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.errors[0]", containsString("grant_type")));
        sendForm("/token", null, "grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer", "assertion", "a", "scope", "openid")
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.errors[0]", containsString("scope")));
        // With assertion and scope missing the body carries error invalid_request; the JSON match
        // is lenient, so extra fields would still pass.
        sendForm("/token", null, "grant_type", "password").andExpect(status().isBadRequest())
                .andExpect(content().json("{\"error\":\"invalid_request\"}"));
    }

    @Test
    void miEventsBindByType() throws Exception {
        // Each MI event type binds its own body: DAPM001 availability stats, DASM001 view stats
        // with nested HTTP response counts, DASM003 dashboard availability, DASP001 access stats.
        sendJson(post("/events/mi"), "{\"event_type\":\"DAPM001\",\"avail_stats\":[{\"holder_name\":\"h\","
                + "\"find_ep_avail\":\"99\",\"view_ep_avail\":\"98\"}]," + DATES + "}").andExpect(status().isAccepted());
        // non-ack-count is hyphenated, unlike the other keys, and must be sent that way.
        sendJson(post("/events/mi"), "{\"event_type\":\"DASM001\",\"view_stats\":[{\"holder_name\":\"h\",\"send_count\":1,"
                + "\"ave_resp_time\":2,\"non-ack-count\":0,\"sla_fail_count\":0,\"http_resp_stats\":[{\"http_resp\":\"200\","
                + "\"count\":1}]}]," + DATES + "}").andExpect(status().isAccepted());
        sendJson(post("/events/mi"), "{\"event_type\":\"DASM003\",\"dashboard_avail\":\"99\"," + DATES + "}")
                .andExpect(status().isAccepted());
        sendJson(post("/events/mi"), "{\"event_type\":\"DASP001\",\"access_stats\":{\"login_count\":1,\"guest_count\":0},"
                + DATES + "}").andExpect(status().isAccepted());
        // DASA001 is a known event type but not an MI one, so it gets a different plain-text
        // message from an unknown type.
        sendJson(post("/events/mi"), "{\"event_type\":\"DASA001\"}").andExpect(status().isBadRequest())
                .andExpect(content().string("Unrecognized event type for an MI request"));
        sendJson(post("/events/mi"), "{\"event_type\":\"NOPE\"}").andExpect(content().string("Invalid event type"));
    }

    @Test
    void auditOperationalAndProtectiveEventsAreAccepted() throws Exception {
        // The same audit event passes with date_ts and fails with 400 without it.
        sendJson(post("/events/audit"), "{\"event_type\":\"DASA001\",\"date_ts\":\"2026-02-01\"}").andExpect(status().isAccepted());
        sendJson(post("/events/audit"), "{\"event_type\":\"DASA001\"}").andExpect(status().isBadRequest());
        // Operational and protective bodies accept any JSON object, since their classes read none
        // of it.
        sendJson(post("/events/operational"), "{\"any\":1}").andExpect(status().isAccepted());
        sendJson(post("/events/protective"), "{\"any\":1}").andExpect(status().isAccepted());
    }

    @Test
    void endpointsDocumentNamesTheCallersBaseUrl() throws Exception {
        send(get("/endpoints")).andExpect(status().isOk())
                .andExpect(jsonPath("$.token").value("http://localhost/token"))
                .andExpect(content().string(not(containsString("XXX"))));
    }

    @Test
    void tokenEndpointAnswersPatAndRptRequests() throws Exception {
        // A jwt-bearer grant with scope uma_protection returns a PAT echoing that scope.
        sendForm("/token", null, "grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer", "assertion", "a",
                "scope", "uma_protection").andExpect(status().isOk()).andExpect(jsonPath("$.scope").value("uma_protection"));
        // A uma-ticket grant returns an RPT whose access_token must introspect as active, tying
        // the token and introspection endpoints together.
        String rpt = JsonPath.read(sendForm("/token", null, "grant_type", "urn:ietf:params:oauth:grant-type:uma-ticket",
                "ticket", "t", "claim_token", "c", "claim_token_format", "f", "scope", "owner")
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(), "$.access_token");
        sendForm("/introspect", "Bearer pat", "token", rpt).andExpect(jsonPath("$.active").value(true));
    }

    @Test
    void cannedPermissionTicketIntrospectsAsActive() throws Exception {
        // KX3A-39WE is not the seeded id yet still gets a 201 ticket, and introspecting that
        // ticket names it as the resource.
        String ticket = JsonPath.read(sendJson(post("/perm").header("Authorization", "Bearer pat"),
                "{\"resource_id\":\"KX3A-39WE\"}").andExpect(status().isCreated())
                .andReturn().getResponse().getContentAsString(), "$.ticket");
        sendForm("/introspect", "Bearer pat", "token", ticket).andExpect(jsonPath("$.active").value(true))
                .andExpect(jsonPath("$.permissions[0].resource_id").value("KX3A-39WE"));
    }

    @Test
    void peiDocumentsAreServed() throws Exception {
        // Any PEI id is answered with a peis array.
        send(get("/obtainPeIs/any")).andExpect(status().isOk()).andExpect(jsonPath("$.peis").isArray());
        // Repeated peis parameters are accepted, and leaving the parameter out gives 400.
        send(get("/obtainPeIsConfig?peis=a&peis=b")).andExpect(status().isOk()).andExpect(jsonPath("$.pei_configs").isArray());
        send(get("/obtainPeIsConfig")).andExpect(status().isBadRequest());
        send(get("/pei/any")).andExpect(status().isOk()).andExpect(jsonPath("$.pei").exists());
    }
}
