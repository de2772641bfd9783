// Stand-in for the app's backend server, used by tests and the start command; not the real server.
// The in-memory state: businesses, users, and each business's records and stock ledger.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    /** A user who can log in. Users belong to one business; the one who registered it is its owner. */
    static final class User {
        int id;
        String bizId;
        String phone;
        String email = "";
        String first = "";
        String last = "";
        String digest;
        String locId = "";
        long auth;
        long reports;
        boolean owner;

        String name() {
            return (first + " " + last).trim();
        }
    }

    /** One stock movement: qty added (or, when set, the level counted) for product/variant/location. */
    record Move(String src, String pid, String var, String loc, double qty, boolean set) {
    }

    /** One business and everything stored for it. Maps keep insertion order (oldest first). */
    static final class Biz {
        final String id;
        String name;
        String email;
        String phone;
        String poBox = "";
        String address = "";
        String motto = "";
        String kraPin = "";
        boolean confirmed;
        String confirmCode;
        final Map<String, JsonObject> products = new LinkedHashMap<>();
        final Map<String, JsonObject> categories = new LinkedHashMap<>();
        final Map<String, JsonObject> units = new LinkedHashMap<>();
        final Map<String, JsonObject> groups = new LinkedHashMap<>();
        final Map<String, JsonObject> locations = new LinkedHashMap<>();
        final Map<String, JsonObject> customers = new LinkedHashMap<>();
        final Map<String, JsonObject> suppliers = new LinkedHashMap<>();
        final Map<String, JsonObject> expenseTypes = new LinkedHashMap<>();
        final Map<String, JsonObject> expenses = new LinkedHashMap<>();
        /** Sales by receipt id: id, date, orderNumber, customerId, loc_id, user_id, items[], payments[]. */
        final Map<String, JsonObject> sales = new LinkedHashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        /** Purchases by id, each with rows[] (one per product line, as getPurchases lists them). */
        final Map<String, JsonObject> purchases = new LinkedHashMap<>();
        final Map<String, JsonObject> transfers = new LinkedHashMap<>();
        final List<JsonObject> returns = new ArrayList<>();
        final List<JsonObject> counts = new ArrayList<>();
        final List<JsonObject> deposits = new ArrayList<>();
        final Map<String, JsonObject> settlements = new LinkedHashMap<>();
        final List<JsonObject> debtPayments = new ArrayList<>();
        /** Amount paid so far on each credit invoice (by receipt id). */
        final Map<String, Double> invoicePaid = new HashMap<>();
        /** Each customer's unallocated deposit (the "running balance"). */
        final Map<String, Double> depositBalance = new HashMap<>();
        final List<Move> ledger = new ArrayList<>();
        private final Map<String, Integer> seq = new HashMap<>();

        Biz(String id) {
            this.id = id;
        }

        /** The next number of a kind of record, counted per kind from 1. */
        int nextInt(String kind) {
            return seq.merge(kind, 1, Integer::sum);
        }

        String next(String prefix) {
            return prefix + nextInt(prefix);
        }

        // ---- stock ----
        static String var(String v) {
            return J.blank(v) || v.trim().equalsIgnoreCase("none") ? "none" : v.trim();
        }

        void move(String src, String pid, String var, String loc, double qty) {
            ledger.add(new Move(src, pid, var(var), loc, qty, false));
        }

        void setLevel(String src, String pid, String var, String loc, double qty) {
            ledger.add(new Move(src, pid, var(var), loc, qty, true));
        }

        void dropMoves(String srcPrefix) {
            ledger.removeIf(m -> m.src().equals(srcPrefix) || m.src().startsWith(srcPrefix + ":"));
        }

        static String key(String pid, String var, String loc) {
            return pid + "\u0001" + var + "\u0001" + loc;
        }

        /** Current levels by key(pid, variant, location), replaying the ledger in order. */
        Map<String, Double> levels() {
            Map<String, Double> m = new LinkedHashMap<>();
            for (Move mv : ledger) {
                String k = key(mv.pid(), mv.var(), mv.loc());
                m.put(k, mv.set() ? mv.qty() : m.getOrDefault(k, 0.0) + mv.qty());
            }
            return m;
        }

        double level(Map<String, Double> lv, String pid, String var, String loc) {
            return lv.getOrDefault(key(pid, var(var), loc), 0.0);
        }

        /** Stock over all locations of a product (variant null) or of one variant. */
        double total(Map<String, Double> lv, String pid, String var) {
            double t = 0;
            String p = pid + "\u0001" + (var == null ? "" : var(var) + "\u0001");
            for (Map.Entry<String, Double> e : lv.entrySet()) if (e.getKey().startsWith(p)) t += e.getValue();
            return t;
        }

        // ---- look-ups ----
        JsonObject product(String pid) {
            if (J.blank(pid)) throw J.bad("A product id is required.");
            JsonObject p = products.get(pid.trim());
            if (p == null) throw J.bad("Unknown product '" + pid + "'.");
            return p;
        }

        String productName(String pid) {
            JsonObject p = pid == null ? null : products.get(pid);
            return p == null ? null : J.t(p, "name");
        }

        String locationName(String id) {
            JsonObject l = id == null ? null : locations.get(id);
            return l == null ? (J.blank(id) ? "Unassigned" : id) : J.t(l, "name");
        }

        /** A location id from the request, else the user's, else the first location. */
        String location(String asked, User u) {
            if (!J.blank(asked)) {
                String a = asked.trim();
                if (locations.containsKey(a)) return a;
                for (JsonObject l : locations.values()) if (a.equalsIgnoreCase(J.t(l, "name"))) return J.t(l, "id");
                throw J.bad("Unknown location '" + asked + "'.");
            }
            if (u != null && locations.containsKey(u.locId)) return u.locId;
            if (!locations.isEmpty()) return locations.keySet().iterator().next();
            throw J.bad("The business has no location.");
        }

        /** Customer name for an id; the app sometimes sends a name where the id goes. */
        String customerName(String id) {
            if (J.blank(id)) return "Walk-in Customer";
            JsonObject c = customers.get(id);
            return c == null ? id : J.t(c, "name");
        }

        JsonObject customerJson(String id) {
            if (J.blank(id)) return null;
            JsonObject c = customers.get(id);
            return c == null ? null : customerOut(c);
        }

        static JsonObject customerOut(JsonObject c) {
            String phone = J.t(c, "phone", "phone_number");
            return J.obj("id", J.t(c, "id"), "name", J.t(c, "name"), "phone", phone, "phone_number", phone,
                    "email", J.t(c, "email"), "status", J.s(c, "status") == null ? "S" : J.s(c, "status"));
        }

        // ---- sales arithmetic ----
        static double lineValue(JsonObject line) {
            return line.get("qty").getAsDouble() * line.get("price").getAsDouble();
        }

        static double lineProfit(JsonObject line) {
            return line.get("qty").getAsDouble() * (line.get("price").getAsDouble() - line.get("cost").getAsDouble());
        }

        static double saleTotal(JsonObject sale) {
            double t = 0;
            for (JsonElement e : sale.getAsJsonArray("items")) t += lineValue(e.getAsJsonObject());
            return t;
        }

        static double paid(JsonObject sale, boolean credit) {
            double t = 0;
            for (JsonElement e : sale.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject();
                if ("r".equals(J.t(p, "type")) == credit) t += p.get("amount").getAsDouble();
            }
            return t;
        }

        /** Credit invoices: sales with a customer and a credit ("r") payment, oldest first. */
        List<JsonObject> invoices(String customerId) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : sales.values()) {
                String c = J.t(s, "customerId");
                double credit = paid(s, true);
                if (credit <= 0 || J.blank(c) || (customerId != null && !customerId.equals(c))) continue;
                double balance = credit - invoicePaid.getOrDefault(J.t(s, "id"), 0.0);
                out.add(J.obj("receipt_id", J.t(s, "id"), "customer_id", c, "date", J.t(s, "date"),
                        "order_number", J.s(s, "orderNumber") == null ? "" : J.s(s, "orderNumber"),
                        "amount", credit, "balance", Math.max(0, J.round(balance))));
            }
            out.sort((x, y) -> J.t(x, "date").compareTo(J.t(y, "date")));
            return out;
        }

        JsonArray variantsOut(JsonObject product, Map<String, Double> lv) {
            JsonArray out = new JsonArray();
            for (JsonElement e : J.a(product, "variants")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("stock", J.round(total(lv, J.t(product, "id"), J.t(v, "variation_id"))));
                out.add(v);
            }
            return out;
        }
    }
}
