// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: form fields (CMS, some .ashx) or a JSON body (EMS), read through the same {@link #f}. */
public class Req {
    public final String name;                       // last path segment, e.g. "get_teacher_timetable"
    public final String raw;                        // body text
    public final JsonElement body;                  // parsed JSON body (JsonNull for a form body); may be an array
    public final JsonObject json;                   // the body as an object (empty when it is not one)
    public final Map<String, String> form = new LinkedHashMap<>();

    public Req(String name, String raw, String query) {
        this.name = name;
        this.raw = raw == null ? "" : raw;
        String t = this.raw.trim();
        JsonElement b = JsonNull.INSTANCE;
        if (t.startsWith("{") || t.startsWith("[")) {
            try { b = JsonParser.parseString(t); } catch (RuntimeException e) { b = JsonNull.INSTANCE; }
        } else parseForm(t);
        if (query != null) parseForm(query);
        body = b;
        json = b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    private void parseForm(String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            form.putIfAbsent(k, v);
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** First of the names present as a form field or JSON key (exact spelling first, then ignoring case); else null. */
    public String f(String... names) {
        for (String n : names) {
            if (form.containsKey(n)) return form.get(n);
            if (json.has(n)) return str(json.get(n));
        }
        for (String n : names) {
            for (Map.Entry<String, String> e : form.entrySet()) if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
            for (String k : json.keySet()) if (k.equalsIgnoreCase(n)) return str(json.get(k));
        }
        return null;
    }

    /** A field or key as a JSON value (ignoring case); null when absent. */
    public JsonElement el(String name) {
        for (String k : json.keySet()) if (k.equalsIgnoreCase(name)) return json.get(k);
        return null;
    }

    /** A field holding a joined list: `["a","b"]`, `[a, b]` or `a,b`; empty for null, "" or "[]". */
    public List<String> list(String name) { return split(f(name)); }

    public static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isBlank()) return out;
        String t = v.trim();
        if (t.startsWith("[")) {
            try {
                for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) out.add(str(e) == null ? "null" : str(e).trim());
                return out;
            } catch (RuntimeException e) {
                t = t.substring(1, t.endsWith("]") ? t.length() - 1 : t.length());
                out.clear();
            }
        }
        if (t.isBlank()) return out;
        for (String p : t.split(",", -1)) out.add(p.trim().replaceAll("^\"|\"$", "").trim());
        return out;
    }

    /** A date field in any of the app's forms (see {@link Db#parseDate}); null when absent or unreadable. */
    public LocalDate date(String... names) {
        try { return Db.parseDate(f(names)); } catch (RuntimeException e) { return null; }
    }

    /** A field with any "@domain" suffix cut off (the app appends several to user names). */
    public String user(String... names) {
        String u = f(names);
        if (u == null) return null;
        int at = u.indexOf('@');
        return (at < 0 ? u : u.substring(0, at)).trim();
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonElement e) { return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
}
