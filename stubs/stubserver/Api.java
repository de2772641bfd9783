// Stand-in for the app's backend server, used by tests and the start command; not the real server.
// The record endpoints: catalogue, people, expenses, sales and receipts, returns, orders,
// purchases, stock counts and transfers, credit. Each stores what is posted and answers from it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.Biz;
import stubserver.Model.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.J.a;
import static stubserver.J.bad;
import static stubserver.J.blank;
import static stubserver.J.d;
import static stubserver.J.money;
import static stubserver.J.notFound;
import static stubserver.J.o;
import static stubserver.J.obj;
import static stubserver.J.qty;
import static stubserver.J.s;
import static stubserver.J.t;

final class Api {
    static final int PAGE_SIZE = 20;
    private final SuperiorServer server;

    Api(SuperiorServer server) {
        this.server = server;
    }

    // ------------------------------------------------------------------ helpers

    /** Stores rec under its id (or a new one), replacing a record with the same id; 201 when new. */
    private static JsonObject upsert(SuperiorServer.Req r, Map<String, JsonObject> map, JsonObject rec, String prefix) {
        String id = t(rec, "id");
        if (id.isEmpty() || id.equals("0")) id = r.biz.next(prefix);
        rec.addProperty("id", id);
        if (!map.containsKey(id)) r.status = 201;
        map.put(id, rec);
        return rec;
    }

    /** Stores {id, name (or title), keys...} under its id (categories, suppliers, expense types). */
    static JsonObject saveNamed(SuperiorServer.Req r, Map<String, JsonObject> map, String prefix, String what, String... keys) {
        JsonObject in = r.json();
        JsonObject rec = obj("id", t(in, "id"), "name", required(in, what, "name", "title"));
        for (String k : keys) rec.addProperty(k, t(in, k));
        return upsert(r, map, rec, prefix).deepCopy();
    }

    private static String required(JsonObject in, String what, String... keys) {
        String v = t(in, keys);
        if (v.isEmpty()) throw bad("'" + keys[0] + "' (" + what + ") is required.");
        return v;
    }

    private static String dateOr(String given, String field) {
        if (blank(given)) return J.nowStamp();
        if (J.dayOf(given) == null) throw bad("Invalid date '" + given + "' for '" + field + "'.");
        return given.trim();
    }

    static JsonArray list(Iterable<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o.deepCopy());
        return out;
    }

    // ------------------------------------------------------------------ business

    JsonElement businessDetails(SuperiorServer.Req r) {
        Biz b = r.biz;
        return obj("name", b.name, "email", b.email, "phone", b.phone, "confirmed", b.confirmed, "po_box", b.poBox,
                "address", b.address, "motto", b.motto, "kra_pin", b.kraPin);
    }

    // ------------------------------------------------------------------ products

    private static final String[] PRICE_KEYS = {"purchase_price", "retail_price", "wholesale_price", "base_selling_price"};

    private void normalizeVariants(JsonObject p, String pid) {
        JsonArray vs = new JsonArray();
        int n = 0;
        for (JsonElement e : a(p, "variants")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            n++;
            if (blank(s(v, "variation_id"))) v.addProperty("variation_id", pid + "-v" + n);
            if (blank(s(v, "variation_name"))) throw bad("Each variant needs a 'variation_name'.");
            for (String k : new String[]{"purchase_price", "retail_price", "base_selling_price"}) v.addProperty(k, money(d(v, 0, k)));
            v.remove("stock");
            vs.add(v);
        }
        p.add("variants", vs);
    }

    /** POST {v}/product[?id=]: BasicProduct (or the app's Product shape). Without ?id an unknown id creates. */
    JsonElement saveProduct(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String qid = r.q("id");
        String id = !blank(qid) ? qid.trim() : t(in, "id");
        // Edits go to a copy, stored only once every check has passed.
        JsonObject p = id.isEmpty() || !b.products.containsKey(id) ? null : b.products.get(id).deepCopy();
        if (!blank(qid) && p == null) throw notFound("Product '" + qid + "'");
        for (String k : PRICE_KEYS) d(in, 0, k);
        d(in, 0, "minimum_required");
        d(in, 0, "stock");
        boolean create = p == null;
        if (create) {
            required(in, "product name", "name");
            if (id.isEmpty()) id = b.next("prod");
            p = obj("id", id, "created", J.nowStamp());
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("stock") || e.getValue().isJsonNull()) continue;
            p.add(k.equals("image_urls") ? "img_urls" : k, e.getValue().deepCopy());
        }
        String cat = t(in, "category_id", "category");
        if (!cat.isEmpty() && !b.categories.containsKey(cat)) throw bad("Unknown category '" + cat + "'.");
        if (!cat.isEmpty()) p.addProperty("category_id", cat);
        if (in.has("variants") || create) normalizeVariants(p, id);
        if (t(p, "name").isEmpty()) throw bad("'name' (product name) is required.");
        b.products.put(id, p);
        if (create) {
            r.status = 201;
            String loc = b.locations.isEmpty() ? null : b.location(null, r.user);
            JsonArray posted = a(in, "variants");
            JsonArray stored = a(p, "variants");
            for (int i = 0; loc != null && i < posted.size(); i++) {
                double st = d(posted.get(i).getAsJsonObject(), 0, "stock");
                if (st != 0) b.move("init:" + id, id, t(stored.get(i).getAsJsonObject(), "variation_id"), loc, st);
            }
            double st = d(in, 0, "stock");
            if (loc != null && posted.size() == 0 && st != 0) b.move("init:" + id, id, "none", loc, st);
        }
        return productOut(b, p, b.levels());
    }

    /** BasicProduct as the app reads it, with the stock computed from the ledger. */
    static JsonObject productOut(Biz b, JsonObject p, Map<String, Double> lv) {
        String id = t(p, "id");
        JsonObject o = obj("id", id, "name", t(p, "name"), "purchase_price", money(d(p, 0, "purchase_price")),
                "retail_price", money(d(p, 0, "retail_price")), "wholesale_price", money(d(p, 0, "wholesale_price")),
                "base_selling_price", money(d(p, 0, "base_selling_price")),
                "minimum_required", qty(d(p, 0, "minimum_required")), "sku", t(p, "sku"), "tax", t(p, "tax"),
                "discount", t(p, "discount"), "description", t(p, "description", "notes"),
                "uom_id", (int) d(p, 0, "uom_id", "unit_id"), "category_id", t(p, "category_id"),
                "stock", b.total(lv, id, null));
        o.add("variants", b.variantsOut(p, lv));
        o.add("variations", a(p, "variations").deepCopy());
        o.add("img_urls", a(p, "img_urls").deepCopy());
        return o;
    }

    JsonElement getProduct(SuperiorServer.Req r) {
        JsonObject p = r.biz.products.get(r.p("id"));
        if (p == null) throw notFound("Product '" + r.p("id") + "'");
        return productOut(r.biz, p, r.biz.levels());
    }

    JsonElement deleteProduct(SuperiorServer.Req r) {
        if (r.biz.products.remove(r.p("id")) == null) throw notFound("Product '" + r.p("id") + "'");
        r.status = 204;
        return null;
    }

    /** GET v1/products: BasicProduct plus the Products keys (category = category id, variation "1" with variants). */
    JsonElement products(SuperiorServer.Req r) {
        Map<String, Double> lv = r.biz.levels();
        JsonArray out = new JsonArray();
        for (JsonObject p : r.biz.products.values()) {
            JsonObject o = productOut(r.biz, p, lv);
            o.addProperty("label", t(p, "product_type").isEmpty() ? "product" : t(p, "product_type"));
            o.addProperty("category", t(p, "category_id"));
            o.addProperty("variation", a(p, "variants").size() > 0 ? "1" : "0");
            o.add("product_image", com.google.gson.JsonNull.INSTANCE);
            out.add(o);
        }
        return out;
    }

    /** POST v1/product-image: raw image bytes or multipart/form-data; stored and served under media/. */
    JsonElement uploadImage(SuperiorServer.Req r) {
        String ct = r.headers.getFirst("Content-Type");
        byte[] data = r.raw;
        String type = ct == null ? "application/octet-stream" : ct.split(";")[0].trim();
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String[] part = firstPart(r.raw, ct);
            data = part == null ? new byte[0] : part[1].getBytes(StandardCharsets.ISO_8859_1);
            type = part == null || part[0] == null ? "application/octet-stream" : part[0];
        }
        if (data.length == 0) throw bad("No image data was sent.");
        String ext = type.contains("png") ? "png" : type.contains("jpeg") || type.contains("jpg") ? "jpg"
                : type.contains("gif") ? "gif" : type.contains("webp") ? "webp" : "bin";
        String name = "img" + (server.images.size() / 4 + 1) + "_" + Integer.toHexString(server.random.nextInt());
        String[] files = {name + "." + ext, name + "_square." + ext, name + "_portrait." + ext, name + "_landscape." + ext};
        for (String f : files) {
            server.images.put(f, data);
            server.imageTypes.put(f, type.startsWith("image/") ? type : "application/octet-stream");
        }
        r.status = 201;
        return obj("base", "http://" + r.host + "/HJYBCFRB/media/product-images", "image", files[0],
                "square", files[1], "portrait", files[2], "landscape", files[3]);
    }

    /** {content type, content as ISO-8859-1 text} of the first file part (else the first part). */
    private static String[] firstPart(byte[] raw, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return null;
        String boundary = "--" + ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String[] found = null;
        int pos = body.indexOf(boundary);
        while (pos >= 0) {
            int headStart = pos + boundary.length();
            if (body.startsWith("--", headStart)) break;
            int headEnd = body.indexOf("\r\n\r\n", headStart);
            int next = body.indexOf("\r\n" + boundary, headEnd < 0 ? headStart : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = body.substring(headStart, headEnd).toLowerCase(Locale.ROOT);
            String type = null;
            for (String line : head.split("\r\n")) if (line.startsWith("content-type:")) type = line.substring(13).trim();
            String[] part = {type, body.substring(headEnd + 4, next)};
            if (head.contains("filename=") || (type != null && type.startsWith("image/"))) return part;
            if (found == null) found = part;
            pos = next + 2;
        }
        return found;
    }

    // ------------------------------------------------------------------ groups and units (categories, suppliers and expense types: saveNamed)

    /** POST {v}/groups: GroupsResults; the server numbers groups (the app always sends id 1). */
    JsonElement saveGroup(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String name = required(in, "group name", "name");
        String cat = t(in, "category_id");
        if (!cat.isEmpty() && !b.categories.containsKey(cat)) throw bad("Unknown category '" + cat + "'.");
        String unit = t(in, "unit_id");
        for (String k : new String[]{"purchase_price", "retail_price", "wholesale_price", "minimum_required"}) d(in, 0, k);
        int id = b.nextInt("group");
        JsonObject g = obj("id", id, "name", name, "category_id", cat, "unit_id", unit,
                "purchase_price", money(d(in, 0, "purchase_price")), "retail_price", money(d(in, 0, "retail_price")),
                "wholesale_price", money(d(in, 0, "wholesale_price")), "minimum_required", qty(d(in, 0, "minimum_required")));
        b.groups.put(String.valueOf(id), g);
        r.status = 201;
        return g;
    }

    /** POST {v}/units/: UnitResults{id, unit}; the server numbers units. */
    JsonElement saveUnit(SuperiorServer.Req r) {
        String unit = required(r.json(), "unit name", "unit", "name");
        int id = r.biz.nextInt("unit");
        JsonObject u = obj("id", id, "unit", unit);
        r.biz.units.put(String.valueOf(id), u);
        r.status = 201;
        return u.deepCopy();
    }

    // ------------------------------------------------------------------ locations, customers, suppliers

    JsonElement saveLocation(SuperiorServer.Req r) {
        JsonObject in = r.json();
        String type = t(in, "type").isEmpty() ? "shop" : t(in, "type");
        JsonObject l = obj("id", t(in, "id"), "name", required(in, "location name", "name"), "address", t(in, "address"),
                "phone", t(in, "phone"), "email", t(in, "email"), "type", type);
        return upsert(r, r.biz.locations, l, "loc").deepCopy();
    }

    JsonElement saveCustomer(SuperiorServer.Req r) {
        JsonObject in = r.json();
        JsonObject c = obj("id", t(in, "id", "customer_id"), "name", required(in, "customer name", "name"),
                "phone", t(in, "phone", "phone_number"), "email", t(in, "email"), "status", "S");
        return Biz.customerOut(upsert(r, r.biz.customers, c, "cus"));
    }

    JsonElement customers(SuperiorServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.biz.customers.values()) out.add(Biz.customerOut(c));
        return out;
    }

    // ------------------------------------------------------------------ users

    private static long mask(JsonObject in, String key) {
        String v = t(in, key);
        if (v.isEmpty()) return 0;
        try {
            return Long.parseLong(v.contains(".") ? v.substring(0, v.indexOf('.')) : v);
        } catch (NumberFormatException e) {
            throw bad("'" + key + "' must be a whole number.");
        }
    }

    private User user(SuperiorServer.Req r, String id) {
        User u = id != null && id.trim().matches("\\d{1,9}") ? server.users.get(Integer.parseInt(id.trim())) : null;
        if (u == null || !u.bizId.equals(r.biz.id)) throw notFound("User '" + id + "'");
        return u;
    }

    private static JsonObject userOut(User u, boolean numeric) {
        return obj("id", numeric ? (Object) u.id : String.valueOf(u.id), "phone_number", u.phone, "first_name", u.first,
                "last_name", u.last, "passwordDigest", u.digest, "loc_id", u.locId,
                "authorizationCode", numeric ? (Object) u.auth : String.valueOf(u.auth), "reportsAuthorizationCode", u.reports);
    }

    /** POST {v}/user (create: SystemUser, the passwordDigest is the first password) or ?id= (update). */
    JsonElement saveUser(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String qid = r.q("id");
        String loc = t(in, "loc_id");
        if (!loc.isEmpty() && !b.locations.containsKey(loc)) throw bad("Unknown location '" + loc + "'.");
        if (blank(qid)) {
            String first = required(in, "first name", "first_name");
            String pw = s(in, "passwordDigest", "password");
            if (blank(pw)) throw bad("'passwordDigest' (the first password) is required.");
            User u = server.newUser(b, required(in, "phone number", "phone_number"));
            u.first = first;
            u.last = t(in, "last_name");
            u.digest = server.digest(pw);
            u.locId = loc;
            u.auth = mask(in, "authorizationCode");
            u.reports = mask(in, "reportsAuthorizationCode");
            r.status = 201;
            return userOut(u, false);
        }
        User u = user(r, qid);
        String phone = t(in, "phone_number");
        if (!phone.isEmpty() && !SuperiorServer.normPhone(phone).equals(SuperiorServer.normPhone(u.phone))) {
            if (server.userByPhone(phone) != null) throw bad("A user with phone number " + phone + " already exists.");
            u.phone = phone;
        }
        if (!t(in, "first_name").isEmpty()) u.first = t(in, "first_name");
        if (in.has("last_name")) u.last = t(in, "last_name");
        String pw = s(in, "passwordDigest");
        if (!blank(pw) && !pw.equals(u.digest)) u.digest = server.digest(pw);
        if (!loc.isEmpty()) u.locId = loc;
        if (in.has("authorizationCode")) u.auth = mask(in, "authorizationCode");
        if (in.has("reportsAuthorizationCode")) u.reports = mask(in, "reportsAuthorizationCode");
        return userOut(u, true);
    }

    JsonElement users(SuperiorServer.Req r) {
        JsonArray out = new JsonArray();
        for (User u : server.users.values()) if (u.bizId.equals(r.biz.id)) out.add(userOut(u, false));
        return out;
    }

    JsonElement deleteUser(SuperiorServer.Req r) {
        User u = user(r, r.p("id"));
        if (u.owner) throw bad("The business owner cannot be deleted.");
        if (u == r.user) throw bad("You cannot delete yourself.");
        server.users.remove(u.id);
        r.status = 204;
        return null;
    }

    // ------------------------------------------------------------------ expenses

    /** POST {v}/expense: Expense{id, date, amount, location_id, narration, expenseTypeId}. */
    JsonElement saveExpense(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String type = t(in, "expenseTypeId", "expense_type_id", "type_id");
        if (type.isEmpty() || !b.expenseTypes.containsKey(type)) throw bad("Unknown expense type '" + type + "'.");
        double amount = d(in, -1, "amount");
        if (amount <= 0) throw bad("'amount' must be a positive number.");
        JsonObject e = obj("id", t(in, "id"), "date", dateOr(s(in, "date"), "date"), "amount", money(amount),
                "location_id", b.location(s(in, "location_id"), r.user), "narration", t(in, "narration"),
                "expenseTypeId", type, "name", t(b.expenseTypes.get(type), "name"), "user_id", r.user.id);
        return upsert(r, b.expenses, e, "exp").deepCopy();
    }

    // ------------------------------------------------------------------ sales

    private static double unitCost(JsonObject product, String var) {
        for (JsonElement e : a(product, "variants")) {
            JsonObject v = e.getAsJsonObject();
            if (t(v, "variation_id").equals(var)) return d(v, d(product, 0, "purchase_price"), "purchase_price");
        }
        return d(product, 0, "purchase_price");
    }

    private static void checkVariant(JsonObject product, String var) {
        if (var.equals("none")) return;
        for (JsonElement e : a(product, "variants")) if (t(e.getAsJsonObject(), "variation_id").equals(var)) return;
        throw bad("Unknown variant '" + var + "' of product '" + t(product, "id") + "'.");
    }

    private static void applySaleMoves(Biz b, JsonObject sale) {
        String src = "sale:" + t(sale, "id");
        b.dropMoves(src);
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            b.move(src, t(l, "product_id"), t(l, "variant_id"), t(l, "location_id"), -l.get("qty").getAsDouble());
        }
    }

    /** POST {v}/sale: NewCustomerSale{customerSale: SalesItem, loc_id}. A re-posted receipt id replaces the sale. */
    JsonElement createSale(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        JsonObject cs = o(in, "customerSale") != null ? o(in, "customerSale") : o(in, "customersale");
        if (cs == null) throw bad("'customerSale' is required.");
        String id = t(cs, "id");
        if (id.isEmpty()) id = b.next("rcpt");
        String loc = b.location(s(in, "loc_id"), r.user);
        JsonArray products = a(cs, "products", "particulars");
        if (products.size() == 0) throw bad("A sale needs at least one product.");
        JsonArray items = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            JsonObject product = b.product(t(p, "product_id"));
            String var = Biz.var(s(p, "variant_id"));
            checkVariant(product, var);
            double q = d(p, 0, "qty", "units");
            if (q <= 0) throw bad("'qty' must be positive for product '" + t(product, "id") + "'.");
            double price = d(p, d(product, 0, "retail_price"), "total", "price");
            if (price < 0) throw bad("A price cannot be negative.");
            items.add(obj("id", b.next("ln"), "product_id", t(product, "id"), "name", t(product, "name"), "variant_id", var,
                    "qty", q, "price", price, "cost", unitCost(product, var), "location_id", loc));
        }
        JsonArray payments = new JsonArray();
        for (JsonElement e : a(cs, "payments")) {
            JsonObject p = e.getAsJsonObject();
            String type = t(p, "type").toLowerCase(Locale.ROOT);
            if (type.isEmpty()) throw bad("Each payment needs a 'type' (c, m, b or r).");
            double amount = d(p, 0, "amount");
            if (amount < 0) throw bad("A payment amount cannot be negative.");
            payments.add(obj("id", t(p, "id").isEmpty() ? b.next("pay") : t(p, "id"), "type", type, "amount", amount,
                    "transaction_id", t(p, "transaction_id")));
        }
        String customer = t(cs, "customerId", "customer", "customer_id");
        JsonObject sale = obj("id", id, "date", dateOr(s(cs, "date"), "date"), "orderNumber", s(cs, "orderNumber", "order_number"),
                "customerId", customer.isEmpty() ? null : customer, "loc_id", loc, "user_id", r.user.id, "items", items,
                "payments", payments);
        if (Biz.paid(sale, true) > 0 && customer.isEmpty()) throw bad("A credit sale needs a customer.");
        r.status = b.sales.containsKey(id) ? 200 : 201;
        b.sales.put(id, sale);
        applySaleMoves(b, sale);
        return in;
    }

    JsonObject sale(Biz b, String id) {
        JsonObject s = id == null ? null : b.sales.get(id.trim());
        if (s == null) throw notFound("Receipt '" + id + "'");
        return s;
    }

    private static JsonArray soldItems(JsonObject sale) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            out.add(obj("qty", qty(l.get("qty").getAsDouble()), "total", money(l.get("price").getAsDouble()),
                    "product_id", t(l, "product_id"), "name", t(l, "name"), "variant_id", t(l, "variant_id")));
        }
        return out;
    }

    private static JsonArray paymentsOut(JsonObject sale) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sale.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            out.add(obj("id", t(p, "id"), "type", t(p, "type"), "amount", money(p.get("amount").getAsDouble()),
                    "transaction_id", t(p, "transaction_id")));
        }
        return out;
    }

    /** SalesResult: {id, date, orderNumber, customerId, products[{qty,total(unit price),product_id,name}], payments}. */
    static JsonObject saleResult(JsonObject sale) {
        JsonObject o = obj("id", t(sale, "id"), "date", t(sale, "date"), "orderNumber", s(sale, "orderNumber"),
                "customerId", s(sale, "customerId"), "location_id", t(sale, "loc_id"), "total", money(Biz.saleTotal(sale)));
        o.add("products", soldItems(sale));
        o.add("payments", paymentsOut(sale));
        return o;
    }

    /** SalesResults: the receipt shape with served_by, payed (non-credit payments) and the customer. */
    JsonObject receiptOut(Biz b, JsonObject sale) {
        User u = server.users.get(sale.get("user_id").getAsInt());
        JsonObject servedBy = u == null ? null : obj("username", u.phone, "first_name", u.first, "last_name", u.last);
        JsonObject o = obj("id", t(sale, "id"), "date", t(sale, "date"), "total", money(Biz.saleTotal(sale)),
                "served_by", servedBy, "payed", money(Biz.paid(sale, false)), "customer", b.customerJson(s(sale, "customerId")),
                "customer_id", s(sale, "customerId"), "order_number", s(sale, "orderNumber"),
                "location_id", t(sale, "loc_id"));
        o.add("products", soldItems(sale));
        return o;
    }

    private static List<JsonObject> newestFirst(Iterable<JsonObject> sales) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sales) out.add(s);
        out.sort(Comparator.comparing((JsonObject s) -> t(s, "date")).reversed());
        return out;
    }

    /** GET v1/list-sales[?date0=&date1=] (yyyy-MM-dd, inclusive), newest first. */
    JsonElement listSales(SuperiorServer.Req r) {
        String from = blank(r.q("date0")) ? null : J.param("date0", r.q("date0")).toString();
        String to = blank(r.q("date1")) ? null : J.param("date1", r.q("date1")).toString();
        JsonArray out = new JsonArray();
        for (JsonObject s : newestFirst(r.biz.sales.values())) {
            String day = J.dayOf(t(s, "date"));
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) out.add(saleResult(s));
        }
        return out;
    }

    /** GET v1/sales/receipts/web/?page=N: {count, next, previous, results}, 20 a page, newest first. */
    JsonElement receiptsPage(SuperiorServer.Req r) {
        int page;
        try {
            page = blank(r.q("page")) ? 1 : Integer.parseInt(r.q("page").trim());
        } catch (NumberFormatException e) {
            throw bad("'page' must be a whole number.");
        }
        if (page < 1) throw bad("'page' starts at 1.");
        List<JsonObject> all = newestFirst(r.biz.sales.values());
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) results.add(receiptOut(r.biz, all.get(i)));
        String base = "http://" + r.host + "/HJYBCFRB/v1/sales/receipts/web/?page=";
        return obj("count", all.size(), "next", page * PAGE_SIZE < all.size() ? base + (page + 1) : null,
                "previous", page > 1 ? base + (page - 1) : null, "results", results);
    }

    /** PUT {v}/sales/receipts/web/{receipt}/: UpdateReceipt{date, order_number, customer_id}. */
    JsonElement updateReceipt(SuperiorServer.Req r) {
        JsonObject in = r.json();
        JsonObject sale = sale(r.biz, r.p("receipt"));
        if (!blank(s(in, "date"))) sale.addProperty("date", dateOr(s(in, "date"), "date"));
        if (in.has("order_number") && !in.get("order_number").isJsonNull()) sale.addProperty("orderNumber", t(in, "order_number"));
        if (!blank(s(in, "customer_id"))) sale.addProperty("customerId", t(in, "customer_id"));
        return receiptOut(r.biz, sale);
    }

    private static JsonObject particularOut(Biz b, JsonObject l) {
        return obj("id", t(l, "id"), "product", obj("id", t(l, "product_id"), "name", t(l, "name")),
                "units", qty(l.get("qty").getAsDouble()), "price", money(l.get("price").getAsDouble()),
                "total", money(Biz.lineValue(l)), "variant_id", t(l, "variant_id"),
                "location", obj("id", t(l, "location_id"), "name", b.locationName(t(l, "location_id"))));
    }

    JsonElement receiptParticulars(SuperiorServer.Req r) {
        JsonObject sale = sale(r.biz, r.q("receipt"));
        JsonArray out = new JsonArray();
        for (JsonElement e : sale.getAsJsonArray("items")) out.add(particularOut(r.biz, e.getAsJsonObject()));
        return obj("results", out);
    }

    /** Finds {sale, element} for a line or payment id, preferring the receipt named in the body. */
    private JsonObject[] find(Biz b, String arr, String id, String receiptHint) {
        List<JsonObject> candidates = new ArrayList<>();
        if (!blank(receiptHint) && b.sales.containsKey(receiptHint.trim())) candidates.add(b.sales.get(receiptHint.trim()));
        candidates.addAll(b.sales.values());
        for (JsonObject s : candidates) {
            for (JsonElement e : s.getAsJsonArray(arr)) if (t(e.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{s, e.getAsJsonObject()};
        }
        throw notFound(arr.equals("items") ? "Receipt item '" + id + "'" : "Receipt payment '" + id + "'");
    }

    /** PUT {v}/sales/receipts-particulars/web/{id}/: UpdateReceiptItem{units, price, product_id, receipt_id, location_id}. */
    JsonElement updateReceiptItem(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        JsonObject[] f = find(b, "items", r.p("item"), s(in, "receipt_id"));
        JsonObject sale = f[0], line = f[1];
        double q = d(in, line.get("qty").getAsDouble(), "units", "qty");
        double price = d(in, line.get("price").getAsDouble(), "price");
        if (q <= 0) throw bad("'units' must be positive.");
        if (price < 0) throw bad("A price cannot be negative.");
        String pid = t(in, "product_id");
        if (!pid.isEmpty() && !pid.equals(t(line, "product_id"))) {
            JsonObject product = b.product(pid);
            line.addProperty("product_id", pid);
            line.addProperty("name", t(product, "name"));
            line.addProperty("variant_id", "none");
            line.addProperty("cost", unitCost(product, "none"));
        }
        if (!blank(s(in, "location_id"))) line.addProperty("location_id", b.location(s(in, "location_id"), r.user));
        line.addProperty("qty", q);
        line.addProperty("price", price);
        applySaleMoves(b, sale);
        return obj("units", qty(q), "price", money(price), "product_id", t(line, "product_id"), "receipt_id", t(sale, "id"),
                "location_id", t(line, "location_id"));
    }

    private static JsonObject paymentUpdateOut(JsonObject sale, JsonObject p) {
        return obj("id", t(p, "id"), "type", t(p, "type"), "amount", p.get("amount").getAsDouble(),
                "transaction_id", t(p, "transaction_id"), "receipt_id", t(sale, "id"));
    }

    JsonElement receiptPayments(SuperiorServer.Req r) {
        JsonObject sale = sale(r.biz, r.q("receipt"));
        JsonArray out = new JsonArray();
        for (JsonElement e : sale.getAsJsonArray("payments")) out.add(paymentUpdateOut(sale, e.getAsJsonObject()));
        return out;
    }

    /** PUT {v}/sales/receipts-payments/web/{id}/: UpdateSalesReceiptPayment{type, amount, transaction_id, id, receipt_id}. */
    JsonElement updateReceiptPayment(SuperiorServer.Req r) {
        JsonObject in = r.json();
        JsonObject[] f = find(r.biz, "payments", r.p("item"), s(in, "receipt_id"));
        JsonObject sale = f[0], p = f[1];
        String type = t(in, "type").toLowerCase(Locale.ROOT);
        double amount = d(in, p.get("amount").getAsDouble(), "amount");
        if (amount < 0) throw bad("A payment amount cannot be negative.");
        if (type.equals("r") && blank(s(sale, "customerId"))) throw bad("A credit payment needs a customer on the receipt.");
        if (!type.isEmpty()) p.addProperty("type", type);
        p.addProperty("amount", amount);
        if (in.has("transaction_id") && !in.get("transaction_id").isJsonNull()) p.addProperty("transaction_id", t(in, "transaction_id"));
        return paymentUpdateOut(sale, p);
    }

    private static double returned(Biz b, String receipt, String pid) {
        double q = 0;
        for (JsonObject x : b.returns) if (t(x, "receipt_id").equals(receipt) && t(x, "product_id").equals(pid)) q += x.get("units").getAsDouble();
        return q;
    }

    /** GET v1/sales/search-items/?receipt_id= | ?order_number=: one row per sold line, units still returnable. */
    JsonElement searchItems(SuperiorServer.Req r) {
        String receipt = r.q("receipt_id"), order = r.q("order_number");
        if (blank(receipt) && blank(order)) throw bad("Give 'receipt_id' or 'order_number'.");
        Biz b = r.biz;
        JsonArray out = new JsonArray();
        for (JsonObject s : b.sales.values()) {
            boolean hit = !blank(receipt) ? t(s, "id").equals(receipt.trim()) : order.trim().equals(t(s, "orderNumber"));
            if (!hit) continue;
            String cid = s(s, "customerId");
            for (JsonElement e : s.getAsJsonArray("items")) {
                JsonObject l = e.getAsJsonObject();
                double left = l.get("qty").getAsDouble() - returned(b, t(s, "id"), t(l, "product_id"));
                out.add(obj("product__name", t(l, "name"), "product__id", t(l, "product_id"), "price", l.get("price").getAsDouble(),
                        "units", Math.max(0, J.round(left)), "receipt__customer__name", blank(cid) ? null : b.customerName(cid),
                        "receipt__customer__id", cid, "location__name", b.locationName(t(l, "location_id")),
                        "location__id", t(l, "location_id"), "receipt_id", t(s, "id")));
            }
        }
        return out;
    }

    /** POST {v}/sales/returns/: ReturnsItems{units, state G(ood, back to stock)|B(ad), date, product_id, receipt_id, location_id}. */
    JsonElement salesReturn(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        JsonObject sale = sale(b, s(in, "receipt_id"));
        String pid = required(in, "product", "product_id");
        double units = d(in, 0, "units");
        if (units <= 0) throw bad("'units' must be positive.");
        String state = t(in, "state").toUpperCase(Locale.ROOT);
        if (!state.equals("G") && !state.equals("B")) throw bad("'state' must be G (good) or B (bad).");
        JsonObject line = null;
        double sold = 0;
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            if (t(l, "product_id").equals(pid)) {
                sold += l.get("qty").getAsDouble();
                line = l;
            }
        }
        if (line == null) throw bad("Product '" + pid + "' is not on receipt '" + t(sale, "id") + "'.");
        if (returned(b, t(sale, "id"), pid) + units > sold + 1e-9) throw bad("More units returned than were sold on this receipt.");
        String loc = blank(s(in, "location_id")) ? t(line, "location_id") : b.location(s(in, "location_id"), r.user);
        JsonObject ret = obj("id", b.next("ret"), "units", units, "state", state, "date", dateOr(s(in, "date"), "date"),
                "product_id", pid, "receipt_id", t(sale, "id"), "location_id", loc, "value", units * line.get("price").getAsDouble());
        b.returns.add(ret);
        if (state.equals("G")) b.move("return:" + t(ret, "id"), pid, t(line, "variant_id"), loc, units);
        r.status = 201;
        return in;
    }

    // ------------------------------------------------------------------ orders

    private static String orderState(String s) {
        String v = s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
        switch (v) {
            case "": case "new": case "n": case "u": case "unfulfilled": case "unfullfilled": return "u";
            case "f": case "fulfilled": case "fullfilled": return "f";
            case "c": case "cancelled": case "canceled": case "cancel": case "cancled": return "c";
            default: return v;
        }
    }

    private JsonObject storeOrder(SuperiorServer.Req r, JsonObject in, JsonArray rawItems, String qtyKey, String varKey) {
        Biz b = r.biz;
        JsonArray items = new JsonArray();
        for (JsonElement e : rawItems) {
            JsonObject it = e.getAsJsonObject();
            JsonObject product = b.product(t(it, "product_id"));
            double q = d(it, 0, qtyKey);
            if (q <= 0) throw bad("Each order item needs a positive quantity.");
            items.add(obj("product_id", t(product, "id"), "variant_id", Biz.var(s(it, varKey)), "quantity", qty(q),
                    "product_name", t(product, "name")));
        }
        String cid = t(in, "customer_id");
        String cname = b.customers.containsKey(cid) ? b.customerName(cid) : t(in, "customer_name", "customer");
        JsonObject order = obj("id", t(in, "id"), "date_of_delivery", t(in, "date_of_delivery"), "state", orderState(s(in, "state")),
                "placed_on", dateOr(s(in, "placed_on"), "placed_on"), "customer_id", cid, "customer_name", cname,
                "narration", t(in, "narration"), "items", items, "user_id", r.user.id);
        JsonObject old = b.orders.get(t(in, "id"));
        if (old != null) for (String k : new String[]{"fulfilling_receipt_id", "fulfilling_date"}) if (old.has(k)) order.add(k, old.get(k));
        return upsert(r, b.orders, order, "ord");
    }

    private static JsonObject orderOut(JsonObject o) {
        JsonObject out = obj("id", t(o, "id"), "date_of_delivery", t(o, "date_of_delivery"), "state", t(o, "state"),
                "placed_on", t(o, "placed_on"), "customer_id", obj("id", t(o, "customer_id"), "name", t(o, "customer_name")),
                "narration", t(o, "narration"), "fulfilling_receipt_id", s(o, "fulfilling_receipt_id"),
                "fulfilling_date", s(o, "fulfilling_date"));
        out.add("items", a(o, "items").deepCopy());
        return out;
    }

    private JsonObject order(Biz b, String id) {
        JsonObject o = blank(id) ? null : b.orders.get(id.trim());
        if (o == null) throw notFound("Order '" + id + "'");
        return o;
    }

    /** POST {v}/sale-order: a CustomerOrder creates; with ?id= (or an OrderState body) it changes the state. */
    JsonElement saleOrder(SuperiorServer.Req r) {
        JsonObject in = r.json();
        if (!blank(r.q("id")) || (!in.has("items") && !in.has("placed_on"))) {
            JsonObject o = order(r.biz, blank(r.q("id")) ? s(in, "id") : r.q("id"));
            String state = required(in, "order state", "state");
            o.addProperty("state", orderState(state));
            return orderOut(o);
        }
        return orderOut(storeOrder(r, in, a(in, "items"), "quantity", "variant_id"));
    }

    JsonElement orders(SuperiorServer.Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>(r.biz.orders.values());
        all.sort(Comparator.comparing((JsonObject o) -> t(o, "placed_on")).reversed());
        for (JsonObject o : all) out.add(orderOut(o));
        return out;
    }

    /** POST {v}/orders/sync/: PostOrders{id, customer_id, date_of_delivery, state, placed_on, items[OrderItems]}. */
    JsonElement syncOrder(SuperiorServer.Req r) {
        JsonObject in = r.json();
        storeOrder(r, in, a(in, "items"), "units", "product_var_id");
        return in;
    }

    JsonElement cancelOrder(SuperiorServer.Req r) {
        JsonObject in = r.json();
        JsonObject o = order(r.biz, s(in, "order", "id"));
        if (t(o, "state").equals("f")) throw bad("A fulfilled order cannot be cancelled.");
        o.addProperty("state", "c");
        return obj("order", t(o, "id"));
    }

    /** POST {v}/orders/full-fill-order/: FullFillOrder{id, order, receipt, date}. */
    JsonElement fulfilOrder(SuperiorServer.Req r) {
        JsonObject in = r.json();
        JsonObject o = order(r.biz, s(in, "order"));
        if (t(o, "state").equals("c")) throw bad("A cancelled order cannot be fulfilled.");
        o.addProperty("state", "f");
        o.addProperty("fulfilling_receipt_id", t(in, "receipt"));
        o.addProperty("fulfilling_date", blank(s(in, "date")) ? J.nowStamp() : t(in, "date"));
        return in;
    }

    // ------------------------------------------------------------------ purchases

    private static void updatePrices(JsonObject product, String var, double buy, double retail, double wholesale, double base) {
        JsonObject target = product;
        for (JsonElement e : a(product, "variants")) if (t(e.getAsJsonObject(), "variation_id").equals(var)) target = e.getAsJsonObject();
        if (buy > 0) target.addProperty("purchase_price", money(buy));
        if (retail > 0) target.addProperty("retail_price", money(retail));
        if (base > 0) target.addProperty("base_selling_price", money(base));
        if (wholesale > 0 && target == product) product.addProperty("wholesale_price", money(wholesale));
    }

    private JsonObject purchaseRow(Biz b, JsonObject p, String qtyKey, String loc, String supplier, String invoice, String date) {
        JsonObject product = b.product(t(p, "product_id"));
        String var = Biz.var(s(p, "variant_id"));
        checkVariant(product, var);
        double q = d(p, 0, qtyKey);
        if (q <= 0) throw bad("'" + qtyKey + "' must be positive for product '" + t(product, "id") + "'.");
        double buy = d(p, unitCost(product, var), "buying_price");
        double retail = d(p, 0, "retail_price"), wholesale = d(p, 0, "wholesale_price"), base = d(p, 0, "base_price");
        if (buy < 0) throw bad("A buying price cannot be negative.");
        updatePrices(product, var, buy, retail, wholesale, base);
        return obj("id", b.nextInt("purchase-row"), "product_id", t(product, "id"), "product_name", t(product, "name"), "location_id", loc,
                "quantity", (int) Math.round(q), "units", q, "buying_price", money(buy), "base_price", money(base),
                "retail_price", money(retail), "wholesale_price", money(wholesale),
                "amount_paid", money(d(p, q * buy, "amount_paid", "total")), "variant_id", var, "supplier_id", supplier,
                "invoice_number", invoice, "date_received", date);
    }

    private static String supplier(Biz b, String id) {
        if (blank(id)) return "";
        if (!b.suppliers.containsKey(id.trim())) throw bad("Unknown supplier '" + id + "'.");
        return id.trim();
    }

    private static void applyPurchase(Biz b, JsonObject purchase) {
        String src = "purchase:" + t(purchase, "id");
        b.dropMoves(src);
        for (JsonElement e : a(purchase, "rows")) {
            JsonObject row = e.getAsJsonObject();
            b.move(src, t(row, "product_id"), t(row, "variant_id"), t(row, "location_id"), row.get("units").getAsDouble());
        }
    }

    /** POST {v}/purchase: one PurchaseItem received into stock. */
    JsonElement savePurchase(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String loc = b.location(s(in, "location_id"), r.user);
        String date = dateOr(s(in, "date_received"), "date_received");
        String sup = supplier(b, s(in, "supplier_id"));
        JsonObject row = purchaseRow(b, in, "quantity", loc, sup, t(in, "invoice_number"), date);
        String id = b.next("pur");
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject purchase = obj("id", id, "date", date, "supplier_id", sup, "loc_id", loc, "via", "single",
                "amount_paid", row.get("amount_paid"), "rows", rows, "user_id", r.user.id);
        b.purchases.put(id, purchase);
        applyPurchase(b, purchase);
        r.status = 201;
        JsonObject out = row.deepCopy();
        out.remove("units");
        return out;
    }

    /** POST {v}/purchase_multi_product: PurchaseItemsPost{purchase{id, date, supplierId, via, payments, products}, loc_id}; 201. */
    JsonElement savePurchaseMulti(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        JsonObject p = o(in, "purchase");
        if (p == null) throw bad("'purchase' is required.");
        String id = t(p, "id").isEmpty() ? b.next("pur") : t(p, "id");
        String loc = b.location(s(in, "loc_id"), r.user);
        String date = dateOr(s(p, "date"), "date");
        String sup = supplier(b, s(p, "supplierId", "supplier_id"));
        JsonArray lines = a(p, "products");
        if (lines.size() == 0) throw bad("A purchase needs at least one product.");
        JsonArray rows = new JsonArray();
        for (JsonElement e : lines) rows.add(purchaseRow(b, e.getAsJsonObject(), "qty", loc, sup, id, date));
        double paid = 0;
        JsonArray pays = new JsonArray();
        for (JsonElement e : a(p, "payments")) {
            JsonObject x = e.getAsJsonObject();
            double amount = d(x, 0, "amount");
            paid += amount;
            pays.add(obj("type", t(x, "type"), "amount", amount, "transaction_id", t(x, "transaction_id")));
        }
        JsonObject purchase = obj("id", id, "date", date, "supplier_id", sup, "loc_id", loc, "via", t(p, "via"),
                "amount_paid", money(paid), "payments", pays, "rows", rows, "user_id", r.user.id);
        b.purchases.put(id, purchase);
        applyPurchase(b, purchase);
        r.status = 201;
        return obj("id", id);
    }

    /** GET v1/purchases: every received line (PurchaseItem), newest first. */
    JsonElement purchases(SuperiorServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.biz.purchases.values()) for (JsonElement e : a(p, "rows")) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparing((JsonObject x) -> t(x, "date_received")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = row.deepCopy();
            o.remove("units");
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ stock

    /** POST {v}/stock-count: StockCount{item, location, new_count, variant_id} sets the counted level. */
    JsonElement stockCount(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        JsonObject product = b.product(t(in, "item", "product_id"));
        String var = Biz.var(s(in, "variant_id"));
        checkVariant(product, var);
        double count = d(in, -1, "new_count");
        if (count < 0) throw bad("'new_count' must be zero or more.");
        String loc = b.location(s(in, "location"), r.user);
        String id = b.next("cnt");
        b.counts.add(obj("id", id, "product_id", t(product, "id"), "variant_id", var, "location_id", loc, "new_count", count,
                "date", J.nowStamp(), "user_id", r.user.id));
        b.setLevel("count:" + id, t(product, "id"), var, loc, count);
        r.status = 201;
        return obj("id", id, "item", t(product, "id"), "location", loc, "new_count", qty(count), "variant_id", var);
    }

    private static JsonObject productByIdOrName(Biz b, String v) {
        if (!blank(v) && b.products.containsKey(v.trim())) return b.products.get(v.trim());
        for (JsonObject p : b.products.values()) if (t(p, "name").equalsIgnoreCase(v == null ? "" : v.trim())) return p;
        throw bad("Unknown product '" + v + "'.");
    }

    /** POST {v}/transfer: StockTransfer{transfer{date, reason, quantity, product, variant_id, destination, origin}}. */
    JsonElement transfer(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        JsonObject tr = o(in, "transfer") != null ? o(in, "transfer") : in;
        JsonObject product = productByIdOrName(b, s(tr, "product", "product_id"));
        String pid = t(product, "id"), var = Biz.var(s(tr, "variant_id"));
        checkVariant(product, var);
        double q = d(tr, 0, "quantity");
        if (q <= 0) throw bad("'quantity' must be positive.");
        if (blank(s(tr, "origin")) || blank(s(tr, "destination"))) throw bad("'origin' and 'destination' are required.");
        String from = b.location(s(tr, "origin"), r.user), to = b.location(s(tr, "destination"), r.user);
        if (from.equals(to)) throw bad("The origin and the destination are the same location.");
        double have = b.level(b.levels(), pid, var, from);
        if (have + 1e-9 < q) throw bad("Only " + qty(have) + " of '" + t(product, "name") + "' at " + b.locationName(from) + ".");
        int id = b.nextInt("transfer");
        b.transfers.put(String.valueOf(id), obj("id", id, "date", dateOr(s(tr, "date"), "date"), "reason", t(tr, "reason"),
                "quantity", q, "product_id", pid, "product_name", t(product, "name"), "variant_id", var, "origin", from,
                "destination", to, "status", "in_transit", "user_id", r.user.id));
        b.move("transfer:" + id + ":out", pid, var, from, -q);
        r.status = 201;
        return obj("transfer", tr.deepCopy(), "id", id);
    }

    /** GET {v}/confirm_transfer/{id}: the destination receives the goods. */
    JsonElement confirmTransfer(SuperiorServer.Req r) {
        Biz b = r.biz;
        JsonObject tr = b.transfers.get(r.p("id"));
        if (tr == null) throw notFound("Transfer '" + r.p("id") + "'");
        if (!t(tr, "status").equals("in_transit")) throw bad("Transfer " + r.p("id") + " was already received.");
        tr.addProperty("status", "received");
        tr.addProperty("received_on", J.nowStamp());
        tr.addProperty("received_by", r.user.id);
        b.move("transfer:" + r.p("id") + ":in", t(tr, "product_id"), t(tr, "variant_id"), t(tr, "destination"),
                tr.get("quantity").getAsDouble());
        return obj("detail", "Transfer " + r.p("id") + " received.");
    }

    JsonElement inTransit(SuperiorServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject tr : r.biz.transfers.values()) {
            if (!t(tr, "status").equals("in_transit")) continue;
            out.add(obj("id", tr.get("id").getAsInt(), "date", t(tr, "date"), "reason", t(tr, "reason"),
                    "quantity", (int) Math.round(tr.get("quantity").getAsDouble()), "product_name", t(tr, "product_name"),
                    "product_id", t(tr, "product_id"), "destination", t(tr, "destination"), "origin", t(tr, "origin"),
                    "variant_id", t(tr, "variant_id")));
        }
        return out;
    }

    /** Per product: one entry per location and variant ("none" without variants). */
    private static JsonArray stockLocations(Biz b, Map<String, Double> lv, JsonObject p) {
        JsonArray out = new JsonArray();
        String pid = t(p, "id");
        JsonArray vars = a(p, "variants");
        for (JsonObject l : b.locations.values()) {
            String loc = t(l, "id");
            if (vars.size() == 0) {
                out.add(obj("id", loc, "variant", "none", "variant_name", "none", "name", t(l, "name"),
                        "total", b.level(lv, pid, "none", loc)));
            }
            for (JsonElement e : vars) {
                JsonObject v = e.getAsJsonObject();
                out.add(obj("id", loc, "variant", t(v, "variation_id"), "variant_name", t(v, "variation_name"),
                        "name", t(l, "name"), "total", b.level(lv, pid, t(v, "variation_id"), loc)));
            }
        }
        return out;
    }

    /**
     * GET v1/stock (MyStock{product{name,id}, total, locations[], minimumRequired}) and, with
     * inventory set, GET v1/inventory/stock (Stock{id, product (name), product_id, total, minimum_required, locations[]}).
     */
    JsonElement stock(SuperiorServer.Req r, boolean inventory) {
        Biz b = r.biz;
        Map<String, Double> lv = b.levels();
        JsonArray out = new JsonArray();
        for (JsonObject p : b.products.values()) {
            double total = b.total(lv, t(p, "id"), null), min = d(p, 0, "minimum_required");
            JsonObject o = inventory ? obj("id", out.size() + 1, "product", t(p, "name"), "product_id", t(p, "id"), "total", total,
                    "minimum_required", min) : obj("product", obj("name", t(p, "name"), "id", t(p, "id")), "total", qty(total),
                    "minimumRequired", (int) Math.round(min));
            o.add("locations", stockLocations(b, lv, p));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ credit

    private static void knownCustomer(Biz b, String id) {
        if (blank(id) || (!b.customers.containsKey(id.trim()) && b.invoices(id.trim()).isEmpty())) throw notFound("Customer '" + id + "'");
    }

    /** POST {v}/settlement: SettleCustomerDebt{customer_id, invoice_id, amount_paid}, paid from the customer's deposit. */
    JsonElement settleDebt(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String cid = t(in, "customer_id"), inv = t(in, "invoice_id");
        knownCustomer(b, cid);
        JsonObject invoice = null;
        for (JsonObject x : b.invoices(cid)) if (t(x, "receipt_id").equals(inv)) invoice = x;
        if (invoice == null) throw notFound("Invoice '" + inv + "' of customer '" + cid + "'");
        double amount = d(in, 0, "amount_paid", "amount");
        double balance = invoice.get("balance").getAsDouble(), deposit = b.depositBalance.getOrDefault(cid, 0.0);
        if (amount <= 0) throw bad("'amount_paid' must be positive.");
        if (amount > balance + 0.005) throw bad("The invoice balance is only " + money(balance) + ".");
        if (amount > deposit + 0.005) throw bad("The customer's deposit is only " + money(deposit) + ".");
        b.invoicePaid.merge(inv, amount, Double::sum);
        b.depositBalance.put(cid, deposit - amount);
        b.debtPayments.add(obj("customer_id", cid, "invoice_id", inv, "amount", amount, "date", J.nowStamp(), "via", "deposit"));
        return obj("customer_id", cid, "invoice_id", inv, "amount_paid", money(amount), "balance", money(balance - amount),
                "running_balance", money(deposit - amount));
    }

    /** POST {v}/sales/customer-deposits/: CreditSettlement pays the oldest invoices first; the rest becomes deposit. */
    JsonElement creditSettlement(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String id = t(in, "id");
        if (!id.isEmpty() && b.settlements.containsKey(id)) return in; // the app re-sends settlements it could not mark
        String cid = t(in, "customer_id");
        knownCustomer(b, cid);
        double amount = d(in, 0, "amount");
        if (amount <= 0) throw bad("'amount' must be positive.");
        double left = amount;
        for (JsonObject inv : b.invoices(cid)) {
            double pay = Math.min(left, inv.get("balance").getAsDouble());
            if (pay <= 0) continue;
            b.invoicePaid.merge(t(inv, "receipt_id"), pay, Double::sum);
            b.debtPayments.add(obj("customer_id", cid, "invoice_id", t(inv, "receipt_id"), "amount", pay,
                    "date", dateOr(s(in, "date"), "date"), "via", t(in, "via")));
            left -= pay;
        }
        if (left > 0) b.depositBalance.merge(cid, left, Double::sum);
        JsonObject rec = in.deepCopy();
        if (id.isEmpty()) id = b.next("set");
        rec.addProperty("id", id);
        b.settlements.put(id, rec);
        r.status = 201;
        return rec;
    }

    /** POST {v}/deposit/{customer_id}: CustomerDeposit adds to the customer's running balance. */
    JsonElement deposit(SuperiorServer.Req r) {
        JsonObject in = r.json();
        Biz b = r.biz;
        String cid = r.p("customer_id");
        knownCustomer(b, cid);
        double amount = d(in, 0, "amount");
        if (amount <= 0) throw bad("'amount' must be positive.");
        b.deposits.add(obj("customer_id", cid, "amount", amount, "paymentMethod", t(in, "paymentMethod"),
                "transaction_id", t(in, "transaction_id"), "date", J.nowStamp(), "user_id", r.user.id));
        double bal = b.depositBalance.merge(cid, amount, Double::sum);
        r.status = 201;
        return obj("customer_id", cid, "amount", money(amount), "running_balance", money(bal));
    }
}
