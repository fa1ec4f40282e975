/*
 * Tests HttpUtils against real sockets. The first test uses the stub backend to check the response
 * envelope and sign checking. The second stops the backend and binds a JDK HttpServer on the same
 * port. That server records each request's query or body and its headers in the seen map, which
 * the test then checks for GET, POST, image upload, multi-file upload, an HTTP 500 and a resCode
 * of 401. The backend is restarted in finally because other tests use the backend field.
 */
package com.lorritia.doghan.http;

import android.content.Intent;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.activity.LoginActivity;
import com.lorritia.doghan.application.MyApplication;
import com.lorritia.doghan.stub.StubBackend;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HttpUtilsTest extends AppTest {

    /** What a callback got: code, message, data. */
    private Object[] got;
    /**
     * Callback results arrive off the test thread; tests clear got to null before each call and
     * poll with waitFor until the callback sets it.
     */
    private final HttpUtils.CallBack callBack = (code, msg, data) -> got = new Object[]{code, msg, data};
    /**
     * Keys are the context path, or the path plus "#auth" or "#type", for the AuthorizeCode and
     * Content-Type headers.
     */
    private final Map<String, String> seen = new HashMap<>(); // path -> query or body, header

    private Object[] post(String path) {
        // Cleared first, so the wait cannot return a previous call's answer.
        got = null;
        HttpUtils.getInstance().POST(path, new HashMap<>(), callBack);
        waitFor(() -> got != null);
        return got;
    }

    @Test
    public void envelopeGivesCodeMessageAndDataAndWrongSignIsRefused() throws Exception {
        Object[] ok = post("/api/app/options/list");
        // The callback gets 1 for success, the message, and the data, here a JSONArray with one
        // entry per backend option.
        assertEquals(1, ok[0]);
        assertEquals("获取成功", ok[1]);
        assertEquals(backend.options.size(), ((JSONArray) ok[2]).length());

        Object[] error = post("/api/app/none");
        // An unknown endpoint gives code 0, the backend's message and null data.
        assertEquals(0, error[0]);
        assertEquals("接口不存在", error[1]);
        assertNull(error[2]);

        String secret = MyApplication.appSecretKey;
        // The secret is a static field shared across tests, so it is restored in finally even if
        // an assertion fails.
        MyApplication.appSecretKey = "WRONG";
        try {
            Object[] refused = post("/api/app/options/list");
            assertEquals(0, refused[0]);
            assertEquals("签名错误", refused[1]);
        } finally {
            MyApplication.appSecretKey = secret;
        }
    }

    private void answer(HttpServer server, String path, int status, String reply) {
        server.createContext(path, ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the whole body before replying, so the body is recorded even for POST and
            // multipart uploads.
            for (int b; (b = in.read()) >= 0; ) body.write(b);
            URI uri = ex.getRequestURI();
            synchronized (seen) {
                // GET requests are recorded by raw query and other methods by body text, so one
                // key serves both.
                seen.put(path, "GET".equals(ex.getRequestMethod()) ? uri.getRawQuery() : body.toString("UTF-8"));
                seen.put(path + "#auth", ex.getRequestHeaders().getFirst("AuthorizeCode"));
                seen.put(path + "#type", ex.getRequestHeaders().getFirst("Content-Type"));
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * Handlers run on the server's thread, so reads take the same lock as the writes in answer().
     */
    private String seen(String key) {
        synchronized (seen) {
            return seen.get(key);
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) treats the digest as positive, and %032x left-pads with zeros, so a
        // digest starting with a 0x0a byte still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void getPostUploadFilesAnd401AgainstLoopbackServer() throws Exception {
        // BASE_URL is fixed to the backend's port: take the port over with this test's server.
        backend.stop();
        String base = System.getProperty("doghan.baseUrl");
        // Takes the digits after the last colon: a base ending in ":8089" gives port 8089.
        int port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A resCode of 200 in the body is reported to the callback as code 1.
        String okJson = "{\"resCode\":200,\"resStatus\":\"好\",\"data\":{\"v\":7}}";
        answer(server, "/g", 200, okJson);
        answer(server, "/p", 200, okJson);
        answer(server, "/up", 200, okJson);
        answer(server, "/files", 200, "done");
        answer(server, "/401", 200, "{\"resCode\":401}");
        answer(server, "/500", 500, "");
        server.start();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("page", "2");
            params.put("type", "3");
            got = null;
            HttpUtils.getInstance().GET("/g", params, callBack);
            waitFor(() -> got != null);
            // LinkedHashMap keeps insertion order, so the query reads page before type.
            assertEquals("page=2&type=3", seen("/g"));
            assertEquals(1, got[0]);
            assertEquals(7, ((JSONObject) got[2]).getInt("v"));

            assertEquals(1, post("/p")[0]);
            JSONObject body = new JSONObject(seen("/p"));
            // A missing uuid is compared as the string "null", which is what String.valueOf gives
            // for a null UUID.
            String uuid = body.has("uuid") ? body.getString("uuid") : "null";
            assertEquals(String.valueOf(MyApplication.UUID), uuid);
            assertEquals("YOUR_APP_KEY", body.getString("appKey"));
            assertEquals("181746383171", body.getString("str"));
            // The sign is the MD5 hex of appKey, timestamp, secret key, str and uuid joined in
            // that order.
            assertEquals(md5("YOUR_APP_KEY" + body.getString("timestamp") + "YOUR_APP_SECRET_KEY" + "181746383171" + uuid),
                    body.getString("sign"));

            File file = File.createTempFile("pic", ".png");
            Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
            got = null;
            HttpUtils.getInstance().uploadImage("/up", file.getPath(), "42", callBack);
            waitFor(() -> got != null);
            assertEquals(1, got[0]);
            String multipart = seen("/up");
            assertTrue(seen("/up#type").startsWith("multipart/form-data"));
            assertTrue(multipart.contains("name=\"id\""));
            // The id field's value, 42, sits between the part headers' blank line and the CRLF
            // that ends the part.
            assertTrue(multipart.contains("\r\n\r\n42\r\n"));
            // The image part's filename is the full path as passed in.
            assertTrue(multipart.contains("name=\"imagePath\"; filename=\"" + file.getPath() + "\""));
            assertTrue(multipart.contains("PNGDATA"));

            Hawk.put("loginToken", "tok1");
            String[] files = new String[1];
            HttpUtils.getInstance().OkGoFiles(app(), "/files", Collections.singletonList(file), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    files[0] = response.body();
                }
            });
            waitFor(() -> files[0] != null);
            assertEquals("done", files[0]);
            // The login token from Hawk is sent as the AuthorizeCode header.
            assertEquals("tok1", seen("/files#auth"));
            // The files part carries only the file name, not the full path.
            assertTrue(seen("/files").contains("name=\"file\"; filename=\"" + file.getName() + "\""));
            assertTrue(seen("/files").contains("PNGDATA"));

            got = null;
            HttpUtils.getInstance().POST("/500", new HashMap<>(), callBack);
            waitFor(() -> got != null);
            assertEquals(0, got[0]);
            // On HTTP 500 the callback gets code 0 with the status text as its message, and a
            // server-error toast is shown.
            assertEquals("Internal Server Error", got[1]);
            assertEquals("服务器异常", lastToast());

            got = null;
            HttpUtils.getInstance().GET("/401", null, callBack);
            Intent[] login = new Intent[1];
            waitFor(() -> (login[0] = nextStarted()) != null);
            assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
            // A resCode of 401 starts LoginActivity as a new task from the application context.
            assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            settle(0);
            // Even after the looper runs, the callback has not been called for the 401.
            assertNull(got);
        } finally {
            server.stop(0);
            // Restores the stub backend on the port the server just released.
            backend = StubBackend.startForApp();
        }
    }
}
