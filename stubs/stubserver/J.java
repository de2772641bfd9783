// Stand-in for the app's backend server, used by tests and the start command; not the real server.
// JSON tree helpers, date handling and the error type shared by the server's classes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class J {
    private J() {
    }

    /** An HTTP error answered as {"detail": message} (or with the given body). */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        HttpError(int status, String message) {
            this(status, obj("detail", message));
        }

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static HttpError bad(String message) {
        return new HttpError(400, message);
    }

    static HttpError notFound(String what) {
        return new HttpError(404, what + " not found.");
    }

    /** Builds an object from key, value pairs; a null value becomes JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) return new JsonPrimitive(round(((Number) v).doubleValue()));
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The first of the keys that holds a non-null value, as text (numbers as written). */
    static String s(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    /** Like s(), but "" for a missing value, trimmed. */
    static String t(JsonObject o, String... keys) {
        String v = s(o, keys);
        return v == null ? "" : v.trim();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.trim().equalsIgnoreCase("null");
    }

    /** A number from a number or numeric text; dflt when missing. Non-numeric text is an error. */
    static double d(JsonObject o, double dflt, String... keys) {
        String v = s(o, keys);
        if (blank(v) || v.trim().equalsIgnoreCase("none")) return dflt;
        try {
            return Double.parseDouble(v.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            throw bad("'" + keys[0] + "' must be a number, got '" + v + "'.");
        }
    }

    static JsonObject o(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray a(JsonObject o, String... keys) {
        if (o != null) for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        }
        return new JsonArray();
    }

    static double round(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) return 0;
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money/quantity as text with two decimals, e.g. "150.00"; the app parses these with Float.valueOf. */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round(v));
    }

    /** Quantities as compact text: "3" for whole numbers, "2.5" otherwise. */
    static String qty(double v) {
        double r = round(v);
        if (r == Math.rint(r) && Math.abs(r) < 1e15) return String.valueOf((long) r);
        return BigDecimal.valueOf(r).stripTrailingZeros().toPlainString();
    }

    // ---- dates ----
    static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final String[] DAY_PATTERNS = {"yyyy/MM/dd", "dd/MM/yyyy", "dd-MM-yyyy", "d/M/yyyy", "d-M-yyyy"};

    /**
     * The calendar day of a stored record's date. Records carry the date the app wrote, e.g.
     * "2021-03-04T10:11:12+0300"; its own day part counts (the client's local day).
     */
    static String dayOf(String date) {
        if (date == null) return null;
        String v = date.trim();
        LocalDate d = v.length() >= 10 ? tryDay(v.substring(0, 10)) : null;
        if (d == null) d = tryDay(v);
        return d == null ? null : d.toString();
    }

    private static LocalDate tryDay(String v) {
        try {
            return LocalDate.parse(v, DAY);
        } catch (Exception ignored) {
        }
        for (String p : DAY_PATTERNS) {
            try {
                return LocalDate.parse(v, DateTimeFormatter.ofPattern(p, Locale.ROOT));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** A date parameter of a report: yyyy-MM-dd (also yyyy/MM/dd, dd/MM/yyyy, dd-MM-yyyy, or a timestamp). */
    static LocalDate param(String name, String v) {
        if (blank(v)) throw bad("Missing date '" + name + "' (expected yyyy-MM-dd).");
        String day = dayOf(v);
        if (day == null) throw bad("Invalid date '" + v + "' for '" + name + "' (expected yyyy-MM-dd).");
        return LocalDate.parse(day, DAY);
    }

    /** Now as the app writes timestamps: yyyy-MM-dd'T'HH:mm:ssZ in the JVM's zone. */
    static String nowStamp() {
        return java.time.ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String title(String code) {
        return code == null || code.isEmpty() ? "" : code.substring(0, 1).toUpperCase(Locale.ROOT) + code.substring(1);
    }
}
