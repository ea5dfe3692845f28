/*
 * Stands in for the app's backend REST services (HeavyJob, unified data, field identity, time
 * cards, events, diary, material, meetings and schedule, safety, forms, files, credentials, users,
 * backups, chat, the legacy request service, and the diary's outside weather service), which cannot be had here. A small HTTP server on loopback, built on the JDK's own
 * com.sun.net.httpserver: it answers the paths the app's Retrofit interfaces call, storing what the
 * app posts and answering reads from what it holds and from what a test or the start command loads
 * into it. The app reaches it through the base-URL setting of network.Network.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.getstream.chat.android.client.ChatServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

public final class BackendServer {

    /**
     * What a path does: list or single reads, storing a posted body, storing a new record and
     * answering its new guid as a JSON string, storing a posted skill and answering its id, or
     * keeping uploaded bytes.
     */
    private enum Kind { LIST, ONE, STORE, CREATE, SKILL, UPLOAD, BACKUP, BYTES, REQUEST, PHOTO, CHAT_USER, EVENT, SUBMIT }

    /** A path the app calls. A single read answers the last record held, a list read all of them. */
    private static final class Endpoint {
        final String method;
        final Pattern path;
        final Kind kind;

        Endpoint(String method, String path, Kind kind) {
            this.method = method;
            this.path = Pattern.compile(path.replaceAll("\\{[^/]+}", "[^/]+"));
            this.kind = kind;
        }
    }

    private static final class Record {
        final JsonElement body;
        final long storedAt;

        Record(JsonElement body, long storedAt) {
            this.body = body;
            this.storedAt = storedAt;
        }
    }

    private static final List<Endpoint> ENDPOINTS = new ArrayList<>();

    static {
        // api.HeavyJobApi
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/costcodes", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/costtypes", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/fueltypes", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/features", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/info", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/preferences", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/payclasses", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/jobpayclasses", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/payitems", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/reviewitems", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/signaturequestions", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "heavyjob/foremen", Kind.LIST));
        // api.UnifiedDataApi
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/businessunits", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/businessunits/{businessUnitGuid}/jobs", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/businessunits/{businessUnitGuid}/employees", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/jobs/{jobGuid}/employees", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/businessunits/{businessUnitGuid}/equipment", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/jobs/{jobGuid}/equipment", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "unifieddata/productinfo", Kind.ONE));
        // api.FieldIdentityApi
        ENDPOINTS.add(new Endpoint("GET", "identity/userinfo", Kind.ONE));
        // api.TimeCardApi
        ENDPOINTS.add(new Endpoint("GET", "timecards/ids", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "timecards/crews", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "timecards", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "timecards/{timeCardGuid}", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "timecards/lastmodified", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "timecards/trucking/{uuid}", Kind.ONE));
        ENDPOINTS.add(new Endpoint("POST", "timecards/workforcehours", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "timecards/enginetotals", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "timecards/submit", Kind.SUBMIT));
        ENDPOINTS.add(new Endpoint("POST", "timecards/hours", Kind.ONE));
        // api.EventsApi
        ENDPOINTS.add(new Endpoint("POST", "events", Kind.EVENT));
        ENDPOINTS.add(new Endpoint("POST", "events/diary", Kind.EVENT));
        ENDPOINTS.add(new Endpoint("POST", "events/picture", Kind.EVENT));
        ENDPOINTS.add(new Endpoint("POST", "events/maintenance", Kind.EVENT));
        ENDPOINTS.add(new Endpoint("POST", "events/fuel", Kind.EVENT));
        // api.DiaryApi
        ENDPOINTS.add(new Endpoint("GET", "diary/diaries", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "diary/categories", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "diary/flags", Kind.LIST));
        // api.WeatherApi, the diary's outside weather service, reached here through the same base URL
        ENDPOINTS.add(new Endpoint("GET", "weather", Kind.ONE));
        // api.MaterialApi
        ENDPOINTS.add(new Endpoint("GET", "material/costcodematerials", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "material/templates", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "material/vendors", Kind.LIST));
        // api.MeetingsApi and api.ScheduleApi
        ENDPOINTS.add(new Endpoint("GET", "meetings/setup", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "meetings/fillablepdfs", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "meetings/activityreports", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "meetings", Kind.STORE));
        ENDPOINTS.add(new Endpoint("GET", "schedule/meetings", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "schedule/trainingmeetings", Kind.STORE));
        // api.SafetyMobileApi and api.SafetyApi
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/forms", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/incidents", Kind.ONE));
        ENDPOINTS.add(new Endpoint("POST", "safetymobile/incidents", Kind.STORE));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/leadingindicators", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/nearmiss/acigoptions", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/nearmiss/dropdowns", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "safetymobile/nearmiss", Kind.STORE));
        ENDPOINTS.add(new Endpoint("POST", "safetymobile/jha", Kind.CREATE));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/meetings/{meetingGuid}/pdfurl", Kind.ONE));
        ENDPOINTS.add(new Endpoint("POST", "safety/employeeskills", Kind.SKILL));
        ENDPOINTS.add(new Endpoint("GET", "safety/employeeskills", Kind.ONE));
        ENDPOINTS.add(new Endpoint("GET", "safety/skills", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/jha/setup", Kind.ONE));
        ENDPOINTS.add(new Endpoint("GET", "safetymobile/jha/templates", Kind.LIST));
        // inspection.api.InspectionChangeApi
        ENDPOINTS.add(new Endpoint("GET", "SF.Mobile.2014.0/GetInspectionFormChanges", Kind.LIST));
        ENDPOINTS.add(new Endpoint("POST", "SF.Mobile.2014.0/RecordedInspection", Kind.STORE));
        ENDPOINTS.add(new Endpoint("POST", "SF.Mobile.2014.0/RecordedInspectionFollowUp", Kind.STORE));
        ENDPOINTS.add(new Endpoint("GET", "SF.Mobile.2014.0/GetInspectionFormCategoryChanges", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "SF.Mobile.2014.0/GetInspectionItemChanges", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "SF.Mobile.2014.0/GetInspectionPdf", Kind.BYTES));
        ENDPOINTS.add(new Endpoint("GET", "SF.Mobile.2014.0/GetEquipmentInspectionFormChanges", Kind.LIST));
        // api.CameraHelper, the safety observation service
        ENDPOINTS.add(new Endpoint("POST", "safetymobile/observations", Kind.STORE));
        // api.FormsApi
        ENDPOINTS.add(new Endpoint("GET", "forms/summaries", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "forms/{formGuid}/attachments", Kind.LIST));
        // api.FormsApiV1
        ENDPOINTS.add(new Endpoint("POST", "forms/v1/recordedforms", Kind.CREATE));
        ENDPOINTS.add(new Endpoint("POST", "forms/v1/recordedforms/{guid}/signedpdf", Kind.CREATE));
        ENDPOINTS.add(new Endpoint("POST", "forms/v1/pdfforms", Kind.CREATE));
        ENDPOINTS.add(new Endpoint("GET", "forms/v1/businessunits/{businessUnitGuid}/forms", Kind.LIST));
        ENDPOINTS.add(new Endpoint("GET", "forms/v1/businessunits/{businessUnitGuid}/forms/{formGuid}", Kind.ONE));
        ENDPOINTS.add(new Endpoint("GET", "forms/v1/businessunits/{businessUnitGuid}/recordedforms", Kind.LIST));
        // api.FilesApi, api.CredentialsApi, api.UserApi, api.BackupsApi
        ENDPOINTS.add(new Endpoint("POST", "files", Kind.UPLOAD));
        ENDPOINTS.add(new Endpoint("GET", "files/{id}", Kind.BYTES));
        ENDPOINTS.add(new Endpoint("POST", "credentials/users/{userId}/photo", Kind.PHOTO));
        ENDPOINTS.add(new Endpoint("GET", "photos/{id}", Kind.BYTES));
        ENDPOINTS.add(new Endpoint("DELETE", "credentials/users/{userId}/photo", Kind.STORE));
        ENDPOINTS.add(new Endpoint("POST", "credentials/usersettings", Kind.ONE));
        ENDPOINTS.add(new Endpoint("POST", "users/lookup", Kind.ONE));
        // app.api.ChatApi
        ENDPOINTS.add(new Endpoint("POST", "chat/messages", Kind.STORE));
        ENDPOINTS.add(new Endpoint("GET", "chat/user", Kind.CHAT_USER));
        ENDPOINTS.add(new Endpoint("GET", "chat/apikey", Kind.ONE));
        ENDPOINTS.add(new Endpoint("POST", "backups", Kind.BACKUP));
        ENDPOINTS.add(new Endpoint("GET", "backups/{code}", Kind.BYTES));
        // hcss.service.api.HcssRequestApi and app.service.RequestApi: one path, the "@Action" of
        // the posted envelope saying what is asked for
        ENDPOINTS.add(new Endpoint("POST", "service/request", Kind.REQUEST));
    }

    /** The legacy request service's actions whose answer is one object; the others answer lists. */
    private static final List<String> SINGLE_ACTIONS = java.util.Collections.singletonList("GetSFActivityData");

    /** The query parameter that asks only for what changed since a time, not a part of the key. */
    private static final String MODIFIED_SINCE = "modifiedSince";

    private final HttpServer server;
    private final Map<String, List<Record>> store = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Paths whose next requests are answered with a failure status (a busy service's 503): the status and how many more. */
    private final Map<String, int[]> failures = new LinkedHashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(httpServer);
        httpServer.createContext("/", backend::handle);
        httpServer.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to store in the app's setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Loads data under a path and query, as the app asks for it (for example
     * "heavyjob/costcodes?businessUnit=BU1&job=100"). A JSON array adds each of its elements.
     */
    public void load(String pathAndQuery, String json) {
        int q = pathAndQuery.indexOf('?');
        String path = q < 0 ? pathAndQuery : pathAndQuery.substring(0, q);
        String query = q < 0 ? null : pathAndQuery.substring(q + 1);
        add(key(trim(path), parseQuery(query)), JsonParser.parseString(json));
    }

    /** Holds bytes the app downloads under a path and query (an inspection's PDF report). */
    public synchronized void loadBytes(String pathAndQuery, byte[] bytes) {
        int q = pathAndQuery.indexOf('?');
        files.put(q < 0 ? pathAndQuery : key(pathAndQuery.substring(0, q), parseQuery(pathAndQuery.substring(q + 1))), bytes);
    }

    /** Answers the next requests to a path (times of them) with the given status, storing nothing, as a service that is down would. */
    public synchronized void failNext(String path, int status, int times) {
        failures.put(path, new int[]{status, times});
    }

    /** What the app has posted to a path and query, as JSON texts in the order received. */
    public synchronized List<String> received(String pathAndQuery) {
        int q = pathAndQuery.indexOf('?');
        String path = q < 0 ? pathAndQuery : pathAndQuery.substring(0, q);
        String query = q < 0 ? null : pathAndQuery.substring(q + 1);
        List<String> texts = new ArrayList<>();
        List<Record> records = store.get(key(trim(path), parseQuery(query)));
        if (records != null) {
            for (Record record : records) {
                texts.add(record.body.toString());
            }
        }
        return texts;
    }

    private synchronized void add(String key, JsonElement body) {
        List<Record> records = store.computeIfAbsent(key, k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        if (body.isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray()) {
                records.add(new Record(element, now));
            }
        } else {
            records.add(new Record(body, now));
        }
    }

    private synchronized List<Record> read(String key, long since) {
        List<Record> found = new ArrayList<>();
        List<Record> records = store.get(key);
        if (records != null) {
            for (Record record : records) {
                if (record.storedAt > since) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            Endpoint endpoint = null;
            for (Endpoint candidate : ENDPOINTS) {
                if (candidate.method.equals(method) && candidate.path.matcher(path).matches()) {
                    endpoint = candidate;
                    break;
                }
            }
            if (endpoint == null) {
                respond(exchange, 404, null);
                return;
            }
            int[] failure;
            synchronized (this) {
                failure = failures.get(path);
                if (failure != null && --failure[1] == 0) {
                    failures.remove(path);
                }
            }
            if (failure != null) {
                respond(exchange, failure[0], null);
                return;
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String key = key(path, params);
            switch (endpoint.kind) {
                case STORE: {
                    JsonElement body = parseBody(exchange);
                    add(key, body);
                    respond(exchange, 200, body.toString());
                    return;
                }
                case SUBMIT: {
                    // stored; the job's analysis records are answered: those loaded under the path and the
                    // posted job (for example "timecards/submit?job=100")
                    JsonElement body = parseBody(exchange);
                    add(key, body);
                    JsonArray answer = new JsonArray();
                    for (Record record : read(key(path, java.util.Collections.singletonMap("job",
                            body.getAsJsonObject().get("job").getAsString())), 0L)) {
                        answer.add(record.body);
                    }
                    respond(exchange, 200, answer.toString());
                    return;
                }
                case EVENT: {
                    // stored; the event service answers its result as EventResponseWrapper reads it
                    add(key, parseBody(exchange));
                    respond(exchange, 200, "{\"d\":{\"Results\":{\"KeyWord\":\"Success\",\"ErrorMessage\":\"\"}}}");
                    return;
                }
                case CREATE: {
                    // a multipart body (a signed PDF) is kept as bytes, JSON is stored as it is
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    String guid = java.util.UUID.randomUUID().toString();
                    if (type != null && type.startsWith("multipart/")) {
                        keep("files", readBytes(exchange.getRequestBody()));
                    } else {
                        add(key, parseBody(exchange));
                    }
                    respond(exchange, 200, new JsonPrimitive(guid).toString());
                    return;
                }
                case SKILL: {
                    // stored; the safety service answers the skill's id as a JSON string: the posted
                    // id, or a new one for a skill posted without one
                    JsonObject body = parseBody(exchange).getAsJsonObject();
                    add(key, body);
                    JsonElement id = body.get("id");
                    String skillId = id == null || id.getAsString().isEmpty() ? UUID.randomUUID().toString() : id.getAsString();
                    respond(exchange, 200, new JsonPrimitive(skillId).toString());
                    return;
                }
                case UPLOAD: {
                    String url = baseUrl() + keep("files", readBytes(exchange.getRequestBody()));
                    JsonObject upload = new JsonObject();
                    upload.addProperty("fileUrl", url);
                    upload.addProperty("thumbnailurl", url);
                    respond(exchange, 200, upload.toString());
                    return;
                }
                case PHOTO: {
                    // the posted data URL's image is kept; the answer lists the user with its URL
                    JsonElement body = parseBody(exchange);
                    add(key, body);
                    String content = body.getAsJsonObject().get("imageContent").getAsString();
                    byte[] image = Base64.getMimeDecoder().decode(content.substring(content.indexOf(',') + 1));
                    JsonObject item = new JsonObject();
                    item.addProperty("userId", path.split("/")[2]);
                    item.addProperty("photoUrl", baseUrl() + keep("photos", image));
                    // the user's profile held for the identity service names the new photo from now on
                    synchronized (this) {
                        for (Record user : read("identity/userinfo", 0L)) {
                            JsonElement guid = user.body.getAsJsonObject().get("userGuid");
                            if (guid != null && guid.getAsString().equals(path.split("/")[2])) {
                                user.body.getAsJsonObject().add("profilePhotoUrl", item.get("photoUrl"));
                            }
                        }
                    }
                    JsonObject data = new JsonObject();
                    data.add("items", new JsonArray());
                    data.getAsJsonArray("items").add(item);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("apiVersion", "1.0");
                    answer.add("data", data);
                    respond(exchange, 200, answer.toString());
                    return;
                }
                case BACKUP: {
                    String code = keep("backups", firstPart(readBytes(exchange.getRequestBody())));
                    respond(exchange, 200, new JsonPrimitive(code.substring("backups/".length())).toString());
                    return;
                }
                case REQUEST: {
                    respond(exchange, 200, answerRequest(path, parseBody(exchange)).toString());
                    return;
                }
                case CHAT_USER: {
                    JsonObject answer = chatUser();
                    respond(exchange, answer == null ? 404 : 200, answer == null ? null : answer.toString());
                    return;
                }
                case BYTES: {
                    byte[] bytes;
                    synchronized (this) {
                        bytes = files.containsKey(key) ? files.get(key) : files.get(path);
                    }
                    if (bytes == null) {
                        respond(exchange, 404, null);
                    } else {
                        exchange.sendResponseHeaders(200, bytes.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(bytes);
                        }
                    }
                    return;
                }
                default:
                    break;
            }
            List<Record> records = read(key, parseTime(params.get(MODIFIED_SINCE)));
            if (endpoint.kind == Kind.ONE) {
                if (records.isEmpty()) {
                    respond(exchange, 404, null);
                } else {
                    respond(exchange, 200, records.get(records.size() - 1).body.toString());
                }
                return;
            }
            JsonArray array = new JsonArray();
            for (Record record : records) {
                array.add(record.body);
            }
            respond(exchange, 200, array.toString());
        } catch (RuntimeException e) {
            respond(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    /**
     * Answers a legacy service request, posted as {"request": {...}} in JSON or as a form field
     * "request" holding that JSON or that whole envelope: the records loaded under the path and its action (for example
     * "service/request?action=Job.GetLocation"), keeping those whose field of a parameter's name
     * holds the parameter's value (or one of its values), wrapped as {"@IsSuccess", "@Data"}.
     */
    private JsonObject answerRequest(String path, JsonElement body) {
        JsonElement envelope = body.getAsJsonObject().get("request");
        JsonObject request = envelope.isJsonPrimitive()
                ? JsonParser.parseString(envelope.getAsString()).getAsJsonObject()
                : envelope.getAsJsonObject();
        if (request.has("request")) {
            // the form field holds the whole envelope (ServiceRequest.toString)
            request = request.getAsJsonObject("request");
        }
        String action = request.get("@Action").getAsString();
        Map<String, String> params = new TreeMap<>();
        params.put("action", action);
        List<JsonElement> found = new ArrayList<>();
        for (Record record : read(key(path, params), 0L)) {
            found.add(record.body);
        }
        JsonArray parameters = JsonParser.parseString(request.get("@Parameters").getAsString())
                .getAsJsonObject().getAsJsonArray("Parameters");
        for (JsonElement parameter : parameters) {
            String name = parameter.getAsJsonObject().get("Name").getAsString();
            JsonElement value = parameter.getAsJsonObject().get("Value");
            List<JsonElement> kept = new ArrayList<>();
            for (JsonElement record : found) {
                JsonElement field = null;
                if (record.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : record.getAsJsonObject().entrySet()) {
                        // a list of the action's own kind's ids (JobIDs of Job.GetLocation) is of the records' IDs
                        if (entry.getKey().equalsIgnoreCase(name)
                                || (entry.getKey().equals("ID") && name.equals(action.split("\\.")[0] + "IDs"))) {
                            field = entry.getValue();
                        }
                    }
                }
                if (field == null || field.equals(value)
                        || (value.isJsonArray() && value.getAsJsonArray().contains(field))) {
                    kept.add(record);
                }
            }
            found = kept;
            if (action.equals("JobAnalysis.GetCostCodeDetailsByForeman") && name.equals("CostCodeID")) {
                found = withBudget(found, value.getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("@IsSuccess", true);
        if (SINGLE_ACTIONS.contains(action)) {
            answer.add("@Data", found.isEmpty() ? null : found.get(found.size() - 1));
        } else {
            JsonArray data = new JsonArray();
            found.forEach(data::add);
            answer.add("@Data", data);
        }
        return answer;
    }

    /**
     * A cost code's details with its budget: the estimate the HeavyJob service holds for the cost
     * code (heavyjob/costcodes, the same ID), its totals as the Budget figures (TotalLaborCost as
     * BudgetLaborCost, ...), its Quantity and UOM as BudgetQuantity and UnitOfMeasure; figures the
     * details carry stay. With no details held, the budget alone. The held records are not changed.
     */
    private synchronized List<JsonElement> withBudget(List<JsonElement> details, String costCodeId) {
        JsonObject costCode = null;
        for (Map.Entry<String, List<Record>> entry : store.entrySet()) {
            if (!entry.getKey().startsWith("heavyjob/costcodes")) {
                continue;
            }
            for (Record record : entry.getValue()) {
                JsonElement id = record.body.getAsJsonObject().get("ID");
                if (id != null && id.getAsString().equals(costCodeId)) {
                    costCode = record.body.getAsJsonObject();
                }
            }
        }
        if (costCode == null) {
            return details;
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement detail : details.isEmpty() ? java.util.Collections.<JsonElement>singletonList(new JsonObject()) : details) {
            JsonObject row = detail.deepCopy().getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : costCode.entrySet()) {
                String key = field.getKey().startsWith("Total") ? "Budget" + field.getKey().substring(5)
                        : field.getKey().equals("Quantity") ? "BudgetQuantity" : field.getKey().equals("UOM") ? "UnitOfMeasure" : null;
                if (key != null && !row.has(key)) {
                    row.add(key, field.getValue());
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * The signed-in user's chat user (the user guid of the identity held) and its token: issued
     * once per user and handed to the stand-in chat server, which connects only that token. Null
     * with no identity held.
     */
    private JsonObject chatUser() {
        List<Record> identities = read("identity/userinfo", 0L);
        if (identities.isEmpty()) {
            return null;
        }
        String userId = identities.get(identities.size() - 1).body.getAsJsonObject().get("userGuid").getAsString();
        String token = ChatServer.INSTANCE.getTokens().computeIfAbsent(userId, id -> UUID.randomUUID().toString());
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        answer.addProperty("token", token);
        return answer;
    }

    private static void respond(HttpExchange exchange, int code, String json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps uploaded bytes under a new path in a folder, and returns that path. */
    private synchronized String keep(String folder, byte[] bytes) {
        String path = folder + "/" + (files.size() + 1);
        files.put(path, bytes);
        return path;
    }

    /** A posted body as JSON: JSON as it is, form fields as an object, nothing as an empty object. */
    private static JsonElement parseBody(HttpExchange exchange) throws IOException {
        String text = new String(readBytes(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> field : parseQuery(text).entrySet()) {
                fields.addProperty(field.getKey(), field.getValue());
            }
            return fields;
        }
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
    }

    /** The content of a multipart body's first part: the archive of a backup upload. */
    private static byte[] firstPart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + text.substring(0, text.indexOf("\r\n")), start);
        return java.util.Arrays.copyOfRange(body, start, end);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static String trim(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /** A query or form body's decoded parameters (the sign-in stand-in reads its requests with it too). */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new TreeMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    /** The path and the sorted query without the modifiedSince parameter. */
    private static String key(String path, Map<String, String> params) {
        StringBuilder key = new StringBuilder(path);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!MODIFIED_SINCE.equals(param.getKey())) {
                key.append('&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return key.toString();
    }

    /**
     * A modifiedSince value as epoch milliseconds: a number as it is, or a date written
     * "MM/dd/yyyy HH:mm:ss a" or "yyyy-MM-dd". None gives 0, which asks for everything.
     */
    private static long parseTime(String value) {
        if (value == null || value.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                String pattern = value.contains("/") ? "MM/dd/yyyy HH:mm:ss a" : "yyyy-MM-dd";
                return new SimpleDateFormat(pattern, Locale.US).parse(value).getTime();
            } catch (ParseException pe) {
                throw new IllegalArgumentException(pe);
            }
        }
    }
}
