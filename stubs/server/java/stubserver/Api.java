package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** JSON and paging helpers shared by the stand-in server's handler groups. */
class Api {
    /** Rows per page where the app sends a page number (its lists assume 10). */
    static final int PAGE = 10;

    /** An object from key/value pairs; values may be JSON, strings, numbers, booleans or collections. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(json(x)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }
    static JsonArray arr(Object... items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(json(x)); return a; }

    /** {success, messege, ...}. */
    static JsonObject r(int success, String messege, Object... kv) {
        JsonObject o = o(kv);
        JsonObject out = o("success", success, "messege", messege);
        for (String k : o.keySet()) out.add(k, o.get(k));
        return out;
    }

    /** Rows offset..offset+limit (SQL LIMIT offset,limit). */
    static <T> List<T> slice(List<T> l, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, l.size())), to = limit < 0 ? l.size() : Math.max(from, Math.min(l.size(), from + limit));
        return new ArrayList<>(l.subList(from, to));
    }

    /** The 1-based page number the app sends under the page-size key. */
    static int page(StubServer.Req q) {
        return Math.max(1, q.has("pageSize") ? q.i("pageSize", 1) : q.has("PAGESIZE") ? q.i("PAGESIZE", 1)
                : q.has("page_size") ? q.i("page_size", 1) : q.has("page") ? q.i("page", 1) : q.i("Offset", 1));
    }

    /** A page of rows under key: 1 with rows, 0 when there are none at all, "more" code past the end. */
    static JsonObject paged(List<JsonObject> rows, int page, String key, int more, String noneMsg) {
        if (rows.isEmpty()) return r(0, noneMsg, key, new JsonArray());
        List<JsonObject> l = slice(rows, (page - 1) * PAGE, PAGE);
        if (l.isEmpty()) return r(more, "No more data", key, new JsonArray());
        return r(1, "Data found", key, l);
    }
}
