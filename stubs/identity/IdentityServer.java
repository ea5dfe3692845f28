/*
 * Stands in for the OpenID Connect sign-in service (the identity server auth.Environment2 names),
 * which cannot be had here. A small HTTPS server on loopback, built on the JDK's own
 * com.sun.net.httpserver, with the four endpoints the app's auth configuration names: authorize
 * signs in its one user and redirects to the app with a code (what the browser step would show),
 * token exchanges that code (checking the PKCE verifier) for tokens, userinfo answers the user's
 * claims for a token it issued, endsession ends the session and redirects to the app's logout URI.
 * AppAuth speaks https only: the server's certificate is made by the JDK's keytool when it starts,
 * and the JVM is made to trust it, as a test device would have its certificate installed. The app
 * reaches it through the identity-URL setting (network.Network.KEY_IDENTITY_URL).
 */
package identity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class IdentityServer {

    private static final String EMAIL_CLAIM = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress";
    private static final char[] PASSWORD = "identity".toCharArray();
    private static SSLContext sslContext;

    private final HttpsServer server;
    private final String userId;
    private final String email;
    /** An issued code and the PKCE challenge it was asked with. */
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> tokens = new ArrayList<>();
    private final List<String> endedSessions = new ArrayList<>();
    private SSLSocketFactory previousFactory;

    private IdentityServer(HttpsServer server, String userId, String email) {
        this.server = server;
        this.userId = userId;
        this.email = email;
    }

    /** Starts a server on a free loopback port whose one user signs in with the given id and e-mail. */
    public static IdentityServer start(String userId, String email) throws Exception {
        HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(context()));
        IdentityServer identity = new IdentityServer(httpsServer, userId, email);
        httpsServer.createContext("/", identity::handle);
        httpsServer.start();
        identity.previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(context().getSocketFactory());
        return identity;
    }

    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.stop(0);
    }

    /** The base URL to store in the app's setting. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The id-token hints of the sessions ended so far. */
    public synchronized List<String> endedSessions() {
        return new ArrayList<>(endedSessions);
    }

    private static synchronized SSLContext context() throws Exception {
        if (sslContext == null) {
            File file = File.createTempFile("identity", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "identity", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
            keys.init(store, PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            sslContext = context;
        }
        return sslContext;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // the app's configuration appends each endpoint to the base URL with its own slash ("//connect/…")
        String path = exchange.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/");
        Map<String, String> query = backend.BackendServer.parseQuery(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/connect/authorize": {
                String code = UUID.randomUUID().toString();
                codes.put(code, query.get("code_challenge"));
                redirect(exchange, query.get("redirect_uri") + "?code=" + code + "&state=" + encode(query.get("state")));
                return;
            }
            case "/connect/token": {
                Map<String, String> form = backend.BackendServer.parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String challenge = codes.remove(form.get("code"));
                if (challenge == null || !challenge.equals(s256(form.get("code_verifier")))) {
                    respond(exchange, 400, "{\"error\":\"invalid_grant\"}");
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                respond(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,"
                        + "\"refresh_token\":\"" + UUID.randomUUID() + "\"}");
                return;
            }
            case "/connect/userinfo": {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
                    respond(exchange, 401, "{}");
                    return;
                }
                respond(exchange, 200, "{\"sub\":\"" + userId + "\",\"" + EMAIL_CLAIM + "\":\"" + email + "\"}");
                return;
            }
            case "/connect/endsession": {
                tokens.clear();
                endedSessions.add(String.valueOf(query.get("id_token_hint")));
                String state = query.get("state");
                redirect(exchange, query.get("post_logout_redirect_uri") + (state == null ? "" : "?state=" + encode(state)));
                return;
            }
            default:
                respond(exchange, 404, "{}");
        }
    }

    private static String s256(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (Exception e) {
            return null;
        }
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void respond(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
