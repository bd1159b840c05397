/*
 * Part of the backend stand-in (stands for the app's servers, see BackendServer): one HTTP request with its
 * parameters read from the query string, a url-encoded form, a JSON body or a multipart body.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Req {

    /** A business error (-1) or an unknown token (999), answered in the wrapper. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final String method, path, token, ip;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    JsonObject json = new JsonObject();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        // The raw target, not getRawPath(): java.net.URI reads "//api/..." as a host name.
        String p = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        token = ex.getRequestHeaders().getFirst("token");
        ip = ex.getRemoteAddress().getAddress().getHostAddress();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type, body);
        } else {
            parseForm(new String(body, UTF_8));
        }
    }

    void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    void parseMultipart(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName != null) {
                files.put(name, content.getBytes(ISO_8859_1));
                fileNames.put(name, fileName);
            } else {
                params.put(name, new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A parameter from the query, the form or the JSON body; null when absent or JSON null. */
    String str(String key) {
        if (params.containsKey(key)) return params.get(key);
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    int num(String key, int def) {
        String s = str(key);
        return s == null || s.isBlank() ? def : (int) Double.parseDouble(s.trim());
    }

    /** A required parameter: missing or blank answers -1 with the given message. */
    String need(String key, String message) {
        String s = str(key);
        if (s == null || s.isBlank()) throw new Fail(-1, message);
        return s.trim();
    }
}
