// Stand-in for the app's backend server, used by tests and the start command; not the real server.
// Reports, computed on each request from the stored sales, purchases, expenses and stock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.Biz;
import stubserver.Model.User;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.J.a;
import static stubserver.J.blank;
import static stubserver.J.d;
import static stubserver.J.money;
import static stubserver.J.obj;
import static stubserver.J.s;
import static stubserver.J.t;

/**
 * Builds each report's JSON on request from one business's stored sales, purchases, expenses,
 * credit invoices and stock ledger; nothing is cached between calls. Many reports first test a bit
 * of the user's reports mask, or the auth mask for the dashboard, and answer 401 when it is unset.
 * They then turn the from/to parameters into an ordered, inclusive day range of at most MAX_DAYS.
 * Records are kept by the calendar day of their stored date, and their amounts are summed per key
 * in Agg, which lists the largest sum first with money text. Stock figures replay the ledger
 * through Biz.levels(), and debtor figures use the balances from Biz.invoices().
 */
final class Reports {
    // ReportType bits (SystemUser.reportsAuthorizationCode) and the dashboard's Permission bit.
    static final long SALES_PER_PRODUCT = 1, SALES_PER_CUSTOMER = 2, SALES_PER_LOCATION = 4, SALES_PER_PAYMENT_METHOD = 8,
            MPESA = 16, SALES_PER_USER = 32, GP_SALE = 65536, GP_PRODUCT = 131072, GP_USER = 262144, GP_LOCATION = 524288,
            PURCHASE_PER_PRODUCT = 2097152, PURCHASE_PER_SUPPLIER = 4194304, VIEW_DASHBOARD = 64;
    static final int MAX_DAYS = 3660;
    private final SuperiorServer server;

    Reports(SuperiorServer server) {
        this.server = server;
    }

    // ------------------------------------------------------------------ helpers

    private static void allow(SuperiorServer.Req r, long reportBit) {
        if ((r.user.reports & reportBit) == 0) throw new J.HttpError(401, "You do not have access to this report.");
    }

    /** The inclusive day range of {from}/{to} (yyyy-MM-dd); reversed ranges are put in order. */
    private static String[] range(String from, String to) {
        LocalDate f = J.param("date0", from), t = J.param("date1", to);
        if (f.isAfter(t)) {
            LocalDate x = f;
            f = t;
            t = x;
        }
        if (ChronoUnit.DAYS.between(f, t) > MAX_DAYS) throw J.bad("The date range is too long.");
        return new String[]{f.toString(), t.toString()};
    }

    private static String[] range(SuperiorServer.Req r) {
        return range(r.p("from"), r.p("to"));
    }

    private static boolean in(String date, String[] rg) {
        String day = J.dayOf(date);
        return day != null && (rg[0] == null || day.compareTo(rg[0]) >= 0) && (rg[1] == null || day.compareTo(rg[1]) <= 0);
    }

    private static List<JsonObject> sales(Biz b, String[] rg) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : b.sales.values()) if (in(t(s, "date"), rg)) out.add(s);
        return out;
    }

    private static List<JsonObject> lines(JsonObject sale) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : sale.getAsJsonArray("items")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Sums per key, remembering each key's item object ({id, name, ...}). */
    private static final class Agg {
        final Map<String, JsonObject> items = new LinkedHashMap<>();
        final Map<String, Double> sums = new LinkedHashMap<>();
        double total;

        void add(String id, JsonObject item, double v) {
            items.putIfAbsent(id, item);
            sums.merge(id, v, Double::sum);
            total += v;
        }

        /** {data: [{keyName: item, valueName: "0.00"}], total: "0.00"}, largest first. */
        JsonObject table(String keyName, String valueName) {
            List<String> ids = new ArrayList<>(sums.keySet());
            ids.sort((x, y) -> Double.compare(sums.get(y), sums.get(x)));
            JsonArray data = new JsonArray();
            for (String id : ids) data.add(obj(keyName, items.get(id), valueName, money(sums.get(id))));
            return obj("data", data, "total", money(total));
        }
    }

    private static JsonObject item(String id, String name) {
        return obj("id", id, "name", name);
    }

    private JsonObject userItem(int id) {
        User u = server.users.get(id);
        return item(String.valueOf(id), u == null ? "User " + id : u.name());
    }

    // ------------------------------------------------------------------ sales and gross profit

    /** The key a sold line is grouped under: {id, name}. */
    interface By {
        JsonObject of(Biz b, JsonObject sale, JsonObject line);
    }

    /**
     * {data: [{keyName: {id, name}, sales|profit: "0.00"}], total} over the lines sold in the range.
     * Sales are qty x price; gross profit is qty x (price - unit cost when sold).
     */
    static JsonObject byLine(SuperiorServer.Req r, long bit, String keyName, boolean profit, By by) {
        allow(r, bit);
        Agg agg = new Agg();
        for (JsonObject s : sales(r.biz, range(r))) for (JsonObject l : lines(s)) {
            JsonObject key = by.of(r.biz, s, l);
            agg.add(t(key, "id"), key, profit ? Biz.lineProfit(l) : Biz.lineValue(l));
        }
        return agg.table(keyName, profit ? "profit" : "sales");
    }

    static JsonObject product(Biz b, JsonObject s, JsonObject l) {
        return item(t(l, "product_id"), t(l, "name"));
    }

    static JsonObject location(Biz b, JsonObject s, JsonObject l) {
        return item(t(l, "location_id"), b.locationName(t(l, "location_id")));
    }

    JsonObject user(Biz b, JsonObject s, JsonObject l) {
        return userItem(s.get("user_id").getAsInt());
    }

    static JsonObject customer(Biz b, JsonObject s, JsonObject l) {
        String cid = s(s, "customerId");
        return item(blank(cid) ? "walk-in" : cid, b.customerName(cid));
    }

    /** The sale itself: {id, name (receipt no.), date, receipt_no, customer}. */
    static JsonObject sale(Biz b, JsonObject s, JsonObject l) {
        return obj("id", t(s, "id"), "name", t(s, "id"), "date", t(s, "date"), "receipt_no", t(s, "id"),
                "customer", b.customerName(s(s, "customerId")));
    }

    static String methodName(String code) {
        switch (code) {
            case "c": return "Cash";
            case "m": return "M-Pesa";
            case "r": return "Credit";
            case "b": return "Bank";
            default: return J.title(code);
        }
    }

    /** Rows {method: {id: code, code, name}, sales}; codes c (cash), m (M-Pesa), r (credit), b (bank). */
    JsonElement salesPerPaymentMethod(SuperiorServer.Req r) {
        allow(r, SALES_PER_PAYMENT_METHOD);
        Agg agg = new Agg();
        for (JsonObject s : sales(r.biz, range(r))) for (JsonElement e : s.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            String code = t(p, "type");
            agg.add(code, obj("id", code, "code", code, "name", methodName(code)), p.get("amount").getAsDouble());
        }
        return agg.table("method", "sales");
    }

    /** Rows {transaction_id, amount, customer (name)} for each M-Pesa ("m") payment, oldest first. */
    JsonElement mpesa(SuperiorServer.Req r) {
        allow(r, MPESA);
        JsonArray data = new JsonArray();
        double total = 0;
        List<JsonObject> list = sales(r.biz, range(r));
        list.sort((x, y) -> t(x, "date").compareTo(t(y, "date")));
        for (JsonObject s : list) for (JsonElement e : s.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (!t(p, "type").equals("m")) continue;
            double amount = p.get("amount").getAsDouble();
            total += amount;
            data.add(obj("transaction_id", t(p, "transaction_id"), "amount", money(amount),
                    "customer", r.biz.customerName(s(s, "customerId")), "receipt_id", t(s, "id"), "date", t(s, "date")));
        }
        return obj("data", data, "total", money(total));
    }

    // ------------------------------------------------------------------ purchases

    private static List<JsonObject> purchaseRows(Biz b, String[] rg) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : b.purchases.values()) for (JsonElement e : a(p, "rows")) {
            JsonObject row = e.getAsJsonObject();
            if (in(t(row, "date_received"), rg)) out.add(row);
        }
        return out;
    }

    private static double rowValue(JsonObject row) {
        return row.get("units").getAsDouble() * d(row, 0, "buying_price");
    }

    JsonElement purchasesPerSupplier(SuperiorServer.Req r) {
        allow(r, PURCHASE_PER_SUPPLIER);
        Agg agg = new Agg();
        for (JsonObject row : purchaseRows(r.biz, range(r))) {
            String sid = t(row, "supplier_id");
            JsonObject sup = r.biz.suppliers.get(sid);
            agg.add(sid, item(sid, sup == null ? "No supplier" : t(sup, "name")), rowValue(row));
        }
        return agg.table("supplier", "purchase");
    }

    JsonElement purchasesPerProduct(SuperiorServer.Req r) {
        allow(r, PURCHASE_PER_PRODUCT);
        Agg agg = new Agg();
        for (JsonObject row : purchaseRows(r.biz, range(r))) {
            agg.add(t(row, "product_id"), item(t(row, "product_id"), t(row, "product_name")), rowValue(row));
        }
        return agg.table("product", "purchase");
    }

    // ------------------------------------------------------------------ day by day

    private static List<String> days(String[] rg) {
        List<String> out = new ArrayList<>();
        for (LocalDate d = LocalDate.parse(rg[0]); !d.isAfter(LocalDate.parse(rg[1])); d = d.plusDays(1)) out.add(d.toString());
        return out;
    }

    /**
     * One row per day of the range over all lines (pid null: DailySales {day, total, total_gross_profit},
     * total_sales, total_profits) or one product's lines (DailyProductSales {day, total, units}, total_sales).
     */
    static JsonObject daily(SuperiorServer.Req r, String pid) {
        String[] rg = range(r);
        Map<String, double[]> by = new LinkedHashMap<>();
        for (String day : days(rg)) by.put(day, new double[3]);
        double[] sum = new double[3];
        for (JsonObject s : sales(r.biz, rg)) for (JsonObject l : lines(s)) {
            if (pid != null && !t(l, "product_id").equals(pid)) continue;
            double[] v = by.get(J.dayOf(t(s, "date"))), x = {Biz.lineValue(l), Biz.lineProfit(l), l.get("qty").getAsDouble()};
            for (int i = 0; i < 3; i++) {
                v[i] += x[i];
                sum[i] += x[i];
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            double[] v = e.getValue();
            data.add(pid == null ? obj("day", e.getKey(), "total", v[0], "total_gross_profit", v[1]) : obj("day", e.getKey(), "total", v[0], "units", v[2]));
        }
        JsonObject out = obj("data", data, "total_sales", obj("total_sale", sum[0]));
        if (pid == null) out.add("total_profits", obj("total_gross_profits", sum[1]));
        return out;
    }

    JsonElement dailyProductSales(SuperiorServer.Req r) {
        String pid = r.p("product_id");
        boolean known = r.biz.products.containsKey(pid);
        for (JsonObject s : r.biz.sales.values()) for (JsonObject l : lines(s)) known |= t(l, "product_id").equals(pid);
        if (!known) throw J.notFound("Product '" + pid + "'");
        return daily(r, pid);
    }

    /** ProductSalesReport: {data: [{product__id, total, product_name}], total_sales: {total_sale}}. */
    JsonElement productSales(SuperiorServer.Req r) {
        Agg agg = new Agg();
        for (JsonObject s : sales(r.biz, range(r))) for (JsonObject l : lines(s)) {
            agg.add(t(l, "product_id"), item(t(l, "product_id"), t(l, "name")), Biz.lineValue(l));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Double> e : agg.sums.entrySet()) {
            data.add(obj("product__id", e.getKey(), "total", e.getValue(), "product_name", t(agg.items.get(e.getKey()), "name")));
        }
        return obj("data", data, "total_sales", obj("total_sale", agg.total));
    }

    /** {base selling, retail, wholesale} price of a product or its variant; the sold price stands in for missing ones. */
    private static double[] listPrices(JsonObject p, String var, double sold) {
        if (p == null) return new double[]{sold, sold, sold};
        JsonObject v = p;
        for (JsonElement e : a(p, "variants")) if (t(e.getAsJsonObject(), "variation_id").equals(var)) v = e.getAsJsonObject();
        double retail = d(v, d(p, sold, "retail_price"), "retail_price");
        return new double[]{d(v, d(p, retail, "base_selling_price"), "base_selling_price"), retail, d(p, retail, "wholesale_price")};
    }

    /**
     * UserMargins for ?date0=&date1= (either may be left out): per user and product sold, the margin
     * over cost that the units sold carry at each list price: base_price = sum qty x (base selling
     * price - cost), retail = sum qty x (retail price - cost), wholesale = sum qty x (wholesale price - cost).
     */
    JsonElement userMargins(SuperiorServer.Req r) {
        String[] rg = {blank(r.q("date0")) ? null : J.param("date0", r.q("date0")).toString(),
                blank(r.q("date1")) ? null : J.param("date1", r.q("date1")).toString()};
        if (rg[0] != null && rg[1] != null && rg[0].compareTo(rg[1]) > 0) rg = new String[]{rg[1], rg[0]};
        Map<Integer, Map<String, double[]>> by = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        double[] totals = new double[3];
        for (JsonObject s : sales(r.biz, rg)) {
            Map<String, double[]> m = by.computeIfAbsent(s.get("user_id").getAsInt(), k -> new LinkedHashMap<>());
            for (JsonObject l : lines(s)) {
                String pid = t(l, "product_id");
                double q = l.get("qty").getAsDouble(), cost = l.get("cost").getAsDouble(), price = l.get("price").getAsDouble();
                double[] prices = listPrices(r.biz.products.get(pid), t(l, "variant_id"), price);
                double[] v = m.computeIfAbsent(pid, k -> new double[3]);
                for (int i = 0; i < 3; i++) {
                    v[i] += q * (prices[i] - cost);
                    totals[i] += q * (prices[i] - cost);
                }
                names.put(pid, t(l, "name"));
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, Map<String, double[]>> u : by.entrySet()) {
            JsonArray margins = new JsonArray();
            for (Map.Entry<String, double[]> e : u.getValue().entrySet()) {
                double[] v = e.getValue();
                margins.add(obj("product", item(e.getKey(), names.get(e.getKey())),
                        "margins", obj("base_price", money(v[0]), "retail", money(v[1]), "wholesale", money(v[2]))));
            }
            data.add(obj("user", userItem(u.getKey()), "margins", margins));
        }
        return obj("data", data, "total_margins", obj("base_price", money(totals[0]), "retail", money(totals[1]),
                "wholesale", money(totals[2])));
    }

    // ------------------------------------------------------------------ dashboard and stock

    /** Insights for today (the server's calendar day) and the seven days ending today. */
    JsonElement dashboard(SuperiorServer.Req r) {
        if ((r.user.auth & VIEW_DASHBOARD) == 0) throw new J.HttpError(401, "You do not have access to the dashboard.");
        Biz b = r.biz;
        String today = J.today();
        String weekStart = LocalDate.now().minusDays(6).toString();
        Map<String, Double> lv = b.levels();
        int in = 0, out = 0, below = 0;
        double units = 0;
        for (JsonObject p : b.products.values()) {
            double total = b.total(lv, t(p, "id"), null);
            if (total <= 0) out++;
            else if (total <= d(p, 0, "minimum_required")) below++;
            else in++;
            units += Math.max(0, total);
        }
        Map<String, Double> week = new LinkedHashMap<>();
        for (String day : days(new String[]{weekStart, today})) week.put(day, 0.0);
        Set<String> customers = new HashSet<>();
        double sales = 0, sold = 0, profit = 0, cash = 0, mpesa = 0, bank = 0, credit = 0, payed = 0;
        Map<String, Double> perProduct = new LinkedHashMap<>();
        for (JsonObject s : sales(b, new String[]{weekStart, today})) {
            String day = J.dayOf(t(s, "date"));
            week.merge(day, Biz.saleTotal(s), Double::sum);
            if (!blank(s(s, "customerId"))) customers.add(t(s, "customerId"));
            if (!day.equals(today)) continue;
            for (JsonObject l : lines(s)) {
                sales += Biz.lineValue(l);
                sold += l.get("qty").getAsDouble();
                profit += Biz.lineProfit(l);
                perProduct.merge(t(l, "name"), l.get("qty").getAsDouble(), Double::sum);
            }
            for (JsonElement e : s.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject();
                double amount = p.get("amount").getAsDouble();
                switch (t(p, "type")) {
                    case "c": cash += amount; break;
                    case "m": mpesa += amount; break;
                    case "b": bank += amount; break;
                    case "r": credit += amount; break;
                    default: break;
                }
                if (!t(p, "type").equals("r")) payed += amount;
            }
        }
        String top = "";
        double topUnits = 0;
        for (Map.Entry<String, Double> e : perProduct.entrySet()) {
            if (e.getValue() > topUnits) {
                top = e.getKey();
                topUnits = e.getValue();
            }
        }
        double expenses = 0;
        for (JsonObject e : b.expenses.values()) if (today.equals(J.dayOf(t(e, "date")))) expenses += d(e, 0, "amount");
        JsonArray last7 = new JsonArray();
        for (Map.Entry<String, Double> e : week.entrySet()) last7.add(obj("day", e.getKey(), "total", e.getValue()));
        return obj("total_customers_last_week", customers.size(), "total_expenses_today", (int) Math.round(expenses),
                "stock", obj("in_stock", in, "out_stock", out, "below", below, "total_stock_units", units),
                "products", obj("total_products", b.products.size(), "total_locations", b.locations.size(),
                        "total_categories", b.categories.size(), "total_brands", 0),
                "sales_last_7_days", last7,
                "today_sales", obj("total_sales", sales, "total_sold_units", sold, "top_selling_product", top,
                        "profits", profit, "total_mpesa", mpesa, "total_cash", cash, "total_bank_transfer", bank,
                        "total_payed", payed, "total_credit", credit));
    }

    /** GET v1/inventory/out-of-stock/: products whose stock over all locations is zero or less. */
    JsonElement outOfStock(SuperiorServer.Req r) {
        Map<String, Double> lv = r.biz.levels();
        JsonArray out = new JsonArray();
        for (JsonObject p : r.biz.products.values()) {
            if (r.biz.total(lv, t(p, "id"), null) <= 0) out.add(obj("product_name", t(p, "name"), "product_id", t(p, "id")));
        }
        return out;
    }

    // ------------------------------------------------------------------ debtors

    /** GET v1/debtors: customers owing on credit sales {customer_name, customer_id, total}. */
    JsonElement debtors(SuperiorServer.Req r) {
        Map<String, Double> owed = new LinkedHashMap<>();
        for (JsonObject inv : r.biz.invoices(null)) owed.merge(t(inv, "customer_id"), inv.get("balance").getAsDouble(), Double::sum);
        List<String> ids = new ArrayList<>(owed.keySet());
        ids.sort((x, y) -> Double.compare(owed.get(y), owed.get(x)));
        JsonArray out = new JsonArray();
        for (String id : ids) {
            if (owed.get(id) > 0.004) out.add(obj("customer_name", r.biz.customerName(id), "customer_id", id, "total", money(owed.get(id))));
        }
        return out;
    }

    /** GET v1/debtors/{id}: DebtorDetails with the unsettled invoices (balance > 0) and the deposit left. */
    JsonElement debtor(SuperiorServer.Req r) {
        Biz b = r.biz;
        String cid = r.p("id");
        List<JsonObject> invoices = b.invoices(cid);
        if (!b.customers.containsKey(cid) && invoices.isEmpty()) throw J.notFound("Customer '" + cid + "'");
        JsonArray open = new JsonArray();
        double required = 0;
        for (JsonObject inv : invoices) {
            double bal = inv.get("balance").getAsDouble();
            if (bal <= 0.004) continue;
            required += bal;
            open.add(obj("balance", money(bal), "date", t(inv, "date"), "receipt_id", t(inv, "receipt_id"),
                    "order_number", t(inv, "order_number"), "settled", false, "amount", money(inv.get("amount").getAsDouble())));
        }
        return obj("running_balance", money(b.depositBalance.getOrDefault(cid, 0.0)), "customer_name", b.customerName(cid),
                "customer_id", cid, "total_required", money(required), "unsettled_invoices", open);
    }
}
