// Stand-in for the back end's statistics endpoints: overview, trade log, trend, cash, life-service and take-away records, goods ranking, net-profit settings, stock-in bills.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.fail;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;

public class StatisticsRoutes {

    /** A refused request: answered as fail(1001, message). */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static void register(BackendServer s) {
        route(s, "statistic/storeTotal", req -> {
            String store = store(s, req);
            long[] range = closed(req, "startDate", "endDate");
            double[] cash = new double[2];
            for (JsonObject o : sales(s, store, range)) {
                cash[0] += num(o, "realTotalPrice");
                cash[1] += num(o, "profit");
            }
            double[] life = succeeded(rows(s, "life_services", store, "created_at", range));
            double[] wm = new double[2];
            for (JsonObject o : rows(s, "mobile_orders", store, "created_at", range)) {
                if (o.get("state").getAsInt() == 400) {
                    JsonObject v = takeaway(o);
                    wm[0] += num(v, "totalPrice");
                    wm[1] += num(v, "profit");
                }
            }
            double within = 0;
            for (JsonObject o : stockIns(s, store, range)) {
                within += num(o, "totalPurPrice");
            }
            double turnover = cash[0] + life[0] + wm[0];
            double profit = cash[1] + life[1] + wm[1];
            long days = (range[1] + 1 - range[0]) / 86400;
            JsonObject o = answer();
            o.add("cashTotal", totals(cash));
            o.add("lsTotal", totals(life));
            o.add("wmTotal", totals(wm));
            o.addProperty("netProfit", round(profit - spending(s, store) * days / 30));
            o.addProperty("withinTotal", round(within));
            o.addProperty("avgProfit", money(turnover == 0 ? 0 : profit / turnover * 100) + "%");
            return o;
        });

        route(s, "statistic/storeStockTotal", req -> {
            String store = store(s, req);
            range(req, "startDate", "endDate");
            double total = 0;
            for (JsonObject g : rows(s, "goods", store, null, null)) {
                total += g.has("deleted_time") ? 0 : num(g, "stock") / (num(g, "goods_type") == 1 ? 1000 : 1) * num(g, "purchase_price");
            }
            JsonObject o = answer();
            o.addProperty("goods_price_total", money(total));
            return o;
        });

        route(s, "tradeLog/getLogList", req -> {
            String store = store(s, req);
            long[] range = range(req, "startDate", "endDate");
            int payType = req.getInt("payType", 0);
            if (payType < 0 || payType > 2) {
                throw new Refused("收支类型不正确");
            }
            List<JsonObject> log = rows(s, "trade_log", store, "time", null);
            log.sort(Comparator.comparing(o -> str(o, "time")));
            double balance = 0;
            double income = 0;
            double spending = 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : log) {
                boolean in = o.get("pay_type").getAsInt() == 2;
                balance += in ? num(o, "amount") : -num(o, "amount");
                if (!within(range, str(o, "time"))) {
                    continue;
                }
                if (in) {
                    income += num(o, "amount");
                } else {
                    spending += num(o, "amount");
                }
                if (payType == 0 || payType == o.get("pay_type").getAsInt()) {
                    JsonObject v = o.deepCopy();
                    v.addProperty("after", money(balance));
                    v.addProperty("pay_type_name", in ? "收入" : "支出");
                    v.addProperty("trade_time", secs(str(o, "time")));
                    list.add(0, v);
                }
            }
            JsonObject o = pageAnswer(list, req);
            o.addProperty("balance", money(balance));
            o.addProperty("incomeTotal", money(income));
            o.addProperty("spendingTotal", money(spending));
            return o;
        });

        route(s, "statistic/cashData", req -> {
            String store = store(s, req);
            long[] range = closed(req, "startDate", "endDate");
            if (range[1] - range[0] > 366 * 86400L) {
                throw new Refused("查询范围不能超过一年");
            }
            Map<String, double[]> days = new LinkedHashMap<>();
            for (long day = range[0]; day < range[1]; day += 86400) {
                days.put(format("yyyy-MM-dd", day), new double[3]);
            }
            // goodsType empty: all sales; 1 / 2: only the lines of counted / weighed goods
            int type = req.getInt("goodsType", 0);
            for (JsonObject o : sales(s, store, range)) {
                double[] d = days.get(str(o, "orderTime").substring(0, 10));
                d[2]++;
                if (type == 0) {
                    d[0] += num(o, "realTotalPrice");
                    d[1] += num(o, "profit");
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject();
                    if (line.get("type").getAsInt() == type - 1) {
                        d[0] += num(line, "realUnitPrice") * qty(line, type == 2);
                        d[1] += (num(line, "realUnitPrice") - num(line, "purPrice")) * qty(line, type == 2);
                    }
                }
            }
            JsonObject o = answer();
            JsonArray dates = new JsonArray();
            JsonArray money = new JsonArray();
            JsonArray profit = new JsonArray();
            JsonArray count = new JsonArray();
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                dates.add(e.getKey());
                money.add(money(e.getValue()[0]));
                profit.add(money(e.getValue()[1]));
                count.add((int) e.getValue()[2]);
            }
            o.add("dateTimeList", dates);
            o.add("cashMoneyTotalList", money);
            o.add("cashProfitTotalList", profit);
            o.add("cashNumTotalList", count);
            return o;
        });

        route(s, "cashOrder/cashOrderList", req -> {
            String store = store(s, req);
            long[] range = range(req, "startTime", "endTime");
            Map<String, Double> pay = new LinkedHashMap<>();
            for (String key : new String[]{"red_price", "total_money", "total_profit", "money", "vip_fee", "vip_money", "alipay", "alipay_self", "weixin", "weixin_self"}) {
                pay.put(key, 0.0);
            }
            double[] back = new double[2];
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject raw : rows(s, "cash_orders", store, "orderTime", range)) {
                JsonObject o = cash(raw);
                list.add(0, o);
                String way = str(o, "payWay");
                if (way.equals("退货")) {
                    back[0] += num(o, "realTotalPrice");
                    back[1] += num(o, "profit");
                    continue;
                }
                pay.merge("red_price", num(o, "red_price"), Double::sum);
                pay.merge("total_money", num(o, "realTotalPrice"), Double::sum);
                pay.merge("total_profit", num(o, "profit"), Double::sum);
                String key = way.equals("现金") ? "money" : way.equals("会员支付") ? "vip_money"
                        : way.contains("微信") ? (way.contains("自有") ? "weixin_self" : "weixin")
                        : way.contains("支付宝") ? (way.contains("自有") ? "alipay_self" : "alipay") : null;
                if (key != null) {
                    pay.merge(key, num(o, "realTotalPrice"), Double::sum);
                }
            }
            for (JsonObject r : rows(s, "vip_recharges", store, "time", range)) {
                pay.merge("vip_fee", num(r, "price"), Double::sum);
            }
            JsonObject o = pageAnswer(newest(list, "orderTime"), req);
            JsonObject payment = new JsonObject();
            pay.forEach((k, v) -> payment.addProperty(k, money(v)));
            o.add("paymentTotal", payment);
            JsonObject returns = new JsonObject();
            returns.addProperty("total", money(back[0]));
            returns.addProperty("profit", money(back[1]));
            o.add("totalReturn", returns);
            return o;
        });

        route(s, "lifeService/getOrderData", req -> {
            String store = store(s, req);
            List<JsonObject> list = rows(s, "life_services", store, "created_at", range(req, "startTime", "endTime"));
            double[] sum = succeeded(list);
            JsonObject o = pageAnswer(newest(list, "created_at"), req);
            o.addProperty("total_price", money(sum[0]));
            o.addProperty("store_profit", money(sum[1]));
            return o;
        });

        route(s, "waimai/getOldOrderData", req -> {
            String store = store(s, req);
            List<JsonObject> list = new ArrayList<>();
            double[] sum = new double[2];
            for (JsonObject raw : rows(s, "mobile_orders", store, "created_at", range(req, "startTime", "endTime"))) {
                int state = raw.get("state").getAsInt();
                if (state < 400) {
                    continue;
                }
                JsonObject o = takeaway(raw);
                list.add(o);
                if (state == 400) {
                    sum[0] += num(o, "totalPrice");
                    sum[1] += num(o, "profit");
                }
            }
            JsonObject o = pageAnswer(newest(list, "created_at"), req);
            o.addProperty("totalPrice", money(sum[0]));
            o.addProperty("totalProfit", money(sum[1]));
            return o;
        });

        route(s, "statistic/cashGoodsListData", req -> {
            String store = store(s, req);
            long[] range = range(req, "startDate", "endDate");
            int type = req.getInt("goodsType", 1);
            String orderBy = req.get("orderBy", "money");
            if (type != 1 && type != 2) {
                throw new Refused("商品类型不正确");
            }
            if (!orderBy.matches("money|num|profit")) {
                throw new Refused("排序方式不正确");
            }
            String name = req.get("name", "").trim();
            Map<String, JsonObject> ranks = new LinkedHashMap<>();
            for (JsonObject o : sales(s, store, range)) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject();
                    if (line.get("type").getAsInt() != type - 1 || !str(line, "name").contains(name)) {
                        continue;
                    }
                    JsonObject rank = ranks.computeIfAbsent(str(line, "barCode"), code -> {
                        JsonObject r = new JsonObject();
                        r.addProperty("barcode", code);
                        JsonObject goods = new JsonObject();
                        goods.addProperty("barcode", code);
                        goods.add("name", line.get("name"));
                        JsonObject sg = line.getAsJsonObject("store_goods");
                        goods.add("directory", sg.get("directory"));
                        goods.add("logo", sg.get("logo"));
                        goods.add("logoUrl", sg.get("logo"));
                        r.add("goods", goods);
                        return r;
                    });
                    double qty = qty(line, type == 2);
                    rank.addProperty("num", num(rank, "num") + num(line, "count"));
                    rank.addProperty("money", round(num(rank, "money") + num(line, "realUnitPrice") * qty));
                    rank.addProperty("profit", round(num(rank, "profit") + (num(line, "realUnitPrice") - num(line, "purPrice")) * qty));
                }
            }
            List<JsonObject> list = new ArrayList<>(ranks.values());
            list.sort(Comparator.comparingDouble((JsonObject o) -> num(o, orderBy)).reversed());
            for (JsonObject o : list) {
                o.addProperty("num", trim(num(o, "num")));
                o.addProperty("money", money(num(o, "money")));
                o.addProperty("profit", money(num(o, "profit")));
            }
            return pageAnswer(list, req);
        });

        route(s, "bill/getBillOrderData", req -> {
            String store = store(s, req);
            return pageAnswer(newest(stockIns(s, store, range(req, "startTime", "endTime")), "created_at"), req);
        });

        route(s, "statistic/getStoreSpendingInfo", req -> {
            JsonObject row = find(s.table("spending"), "store_id", store(s, req));
            JsonObject o = answer();
            if (row == null) {
                o.add("spending", new JsonArray());
            } else {
                JsonObject v = row.deepCopy();
                // the added expenses as JSON text, null when there are none
                v.addProperty("other", row.getAsJsonArray("other").size() == 0 ? null : row.get("other").toString());
                o.add("spending", v);
            }
            return o;
        });

        route(s, "statistic/updateStoreSpending", req -> {
            String store = store(s, req);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"staff_wage", "electricity_bill", "water_bill", "shop_rent"}) {
                row.addProperty(key, amount(req.get(key, ""), "请填写工资、电费、水费和房租"));
            }
            JsonArray other = new JsonArray();
            for (int i = 0; req.get("auto_name[" + i + "]") != null; i++) {
                String name = req.get("auto_name[" + i + "]").trim();
                if (name.isEmpty()) {
                    throw new Refused("费用名称不能为空");
                }
                JsonObject item = new JsonObject();
                item.addProperty("n", name);
                item.addProperty("v", amount(req.get("auto_fee[" + i + "]", ""), "请填写" + name + "的金额"));
                other.add(item);
            }
            row.add("other", other);
            JsonObject old = find(s.table("spending"), "store_id", store);
            String now = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() / 1000);
            if (old == null) {
                old = new JsonObject();
                old.addProperty("id", nextId(s.table("spending"), "id"));
                old.addProperty("store_id", Integer.parseInt(store));
                old.addProperty("created_at", now);
                s.table("spending").add(old);
            }
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                old.add(e.getKey(), e.getValue());
            }
            old.addProperty("updated_at", now);
            return ok("保存成功");
        });
    }

    // ---- this part's rows ----

    /** Cash sales (not returns) of the store in the range, each with its computed totals. */
    private static List<JsonObject> sales(BackendServer s, String store, long[] range) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(s, "cash_orders", store, "orderTime", range)) {
            if (!"退货".equals(str(o, "payWay"))) {
                list.add(cash(o));
            }
        }
        return list;
    }

    /** A cash order with totalPrice, realTotalPrice (less the red packet), profit, updateTime and totalCount. */
    static JsonObject cash(JsonObject raw) {
        JsonObject o = raw.deepCopy();
        double total = 0;
        double real = 0;
        double profit = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            double qty = qty(line, line.get("type").getAsInt() == 1);
            total += num(line, "unitPrice") * qty;
            real += num(line, "realUnitPrice") * qty;
            profit += (num(line, "realUnitPrice") - num(line, "purPrice")) * qty;
        }
        o.addProperty("totalPrice", money(total));
        o.addProperty("realTotalPrice", money(real - num(o, "red_price")));
        o.addProperty("profit", money(profit - num(o, "red_price")));
        o.add("updateTime", o.get("orderTime"));
        o.addProperty("totalCount", o.getAsJsonArray("goods").size());
        return o;
    }

    /** A take-away order with each line's price, totalPrice (with carriage), profit, totalCount and stateName. */
    static JsonObject takeaway(JsonObject raw) {
        JsonObject o = raw.deepCopy();
        double total = 0;
        double profit = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            double qty = qty(line, line.getAsJsonObject("store_goods").get("type").getAsInt() != 0);
            line.addProperty("price", money(num(line, "unitPrice") * qty));
            total += num(line, "unitPrice") * qty;
            profit += (num(line, "unitPrice") - num(line, "purPrice")) * qty;
        }
        o.addProperty("totalPrice", money(total + num(o, "carriage")));
        o.addProperty("profit", round(profit));
        o.addProperty("totalCount", o.getAsJsonArray("goods").size());
        int state = o.get("state").getAsInt();
        o.addProperty("stateName", state == 100 ? "新订单" : state == 200 ? "待配送" : state == 300 ? "配送中" : state == 400 ? "已完成" : "已取消");
        return o;
    }

    /** The labels of a stock-in bill's way, as the goods part's stock records name them (index = way; others 自定义供应商). */
    private static final String[] WAYS = {"自定义供应商", "内购", "手动新建", "二维码供应商", "文件导入", "账户导入", "货架商圈导入", "逐条入库", "盘点计划"};

    /**
     * The store's completed stock-in bills in the range (the goods part's bills of type 1, state 300), each
     * with its goods lines (goods1: the goods with the line's arrived_num and purchase_price and the bill's
     * time), counted pieces, weight (kg), purchase total, way and source names and the store owner as staff.
     */
    private static List<JsonObject> stockIns(BackendServer s, String store, long[] range) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : rows(s, "bills", store, "created_at", range)) {
            if (num(b, "type") == 1 && num(b, "state") == 300) {
                list.add(bill(s, b));
            }
        }
        return list;
    }

    private static JsonObject bill(BackendServer s, JsonObject raw) {
        JsonObject o = raw.deepCopy();
        int pieces = 0;
        double weight = 0;
        double price = 0;
        JsonArray goods1 = new JsonArray();
        for (JsonObject row : rows(s, "bill_goods", null, null, null)) {
            if (num(row, "bill_id") != num(raw, "id")) {
                continue;
            }
            JsonObject line = find(s.table("goods"), "id", row.get("goods_id")).deepCopy();
            boolean weighed = line.get("goods_type").getAsInt() == 1;
            line.add("arrived_num", row.get("num"));
            line.add("purchase_price", row.get("purchase_price"));
            line.add("bill_id", raw.get("id"));
            line.add("created_at", raw.get("created_at"));
            if (weighed) {
                weight += num(line, "arrived_num") / 1000;
            } else {
                pieces += (int) num(line, "arrived_num");
            }
            price += qty(line, "arrived_num", weighed) * num(line, "purchase_price");
            goods1.add(line);
        }
        int way = (int) num(raw, "way");
        JsonObject supplier = find(s.table("suppliers"), "id", raw.get("supplier_id"));
        JsonObject staff = new JsonObject();
        staff.add("username", s.store.getAsJsonObject("chain").get("username"));
        o.add("goods1", goods1);
        o.addProperty("wayName", way > 0 && way < WAYS.length ? WAYS[way] : WAYS[0]);
        o.addProperty("sourceName", supplier == null ? "未知供应商" : str(supplier, "name"));
        o.add("staff", staff);
        o.addProperty("total_number", pieces);
        o.addProperty("total_weight", round(weight));
        o.addProperty("totalPurPrice", round(price));
        return o;
    }

    /** The store's monthly expenses: the four fixed ones and the added ones. */
    private static double spending(BackendServer s, String store) {
        JsonObject row = find(s.table("spending"), "store_id", store);
        if (row == null) {
            return 0;
        }
        double sum = num(row, "staff_wage") + num(row, "electricity_bill") + num(row, "water_bill") + num(row, "shop_rent");
        for (JsonElement e : row.getAsJsonArray("other")) {
            sum += num(e.getAsJsonObject(), "v");
        }
        return sum;
    }

    /** The money and the store's profit of the successful life-service orders. */
    private static double[] succeeded(List<JsonObject> lifeServices) {
        double[] sum = new double[2];
        for (JsonObject o : lifeServices) {
            if ("成功".equals(str(o, "stateName"))) {
                sum[0] += num(o, "deduct_price");
                sum[1] += num(o, "store_profit");
            }
        }
        return sum;
    }

    /** One page of ten rows as a list answer, "r":1000 after the page's fields. */
    private static JsonObject pageAnswer(List<JsonObject> rows, BackendServer.Req req) {
        JsonObject o = page(rows, req, "page", null, 10);
        o.addProperty("r", 1000);
        return o;
    }

    private static JsonObject totals(double[] sum) {
        JsonObject o = new JsonObject();
        o.addProperty("total_money", round(sum[0]));
        o.addProperty("total_profit", round(sum[1]));
        return o;
    }

    private static String amount(String text, String message) {
        try {
            double v = Double.parseDouble(text.trim());
            if (v < 0) {
                throw new Refused("金额不能为负数");
            }
            return money(v);
        } catch (NumberFormatException e) {
            throw new Refused(message);
        }
    }

    // ---- helpers shared with the other routes of this stand-in ----

    /** The tables of these routes whose data-file times are relative to today. */
    private static final String[] DATED = {"cash_orders", "life_services", "trade_log", "spending",
            "iap_orders", "members", "vip_recharges", "mobile_orders"};

    /** Registers a route whose Refused becomes fail(1001, message); the store's relative times are dated first. */
    static void route(BackendServer s, String path, BackendServer.Route route) {
        s.route(path, req -> {
            for (String table : DATED) {
                dated(s.table(table));
            }
            try {
                return route.handle(req);
            } catch (Refused e) {
                return fail(1001, e.getMessage());
            }
        });
    }

    /** {"r":1000} to add a top-level answer's fields to. */
    static JsonObject answer() {
        JsonObject o = new JsonObject();
        o.addProperty("r", 1000);
        return o;
    }

    /**
     * The request's store: its store_id (kept on the session row for requests that don't send
     * it), else the one the session chose before, else the account's own store.
     */
    static String store(BackendServer s, BackendServer.Req req) {
        JsonObject session = req.session == null ? null : find(s.table("sessions"), "session", req.session);
        String store = req.get("store_id", "");
        if (!store.isEmpty() && find(s.table("devices"), "id", store) == null) {
            throw new Refused("店铺不存在");
        }
        if (!store.isEmpty()) {
            if (session != null) {
                session.addProperty("store_id", store);
            }
            return store;
        }
        if (session != null && session.has("store_id")) {
            return session.get("store_id").getAsString();
        }
        JsonObject user = req.session == null ? null : CoreRoutes.user(s, req);
        if (user != null && user.has("store_id")) {
            return user.get("store_id").getAsString();
        }
        throw new Refused("请先选择店铺");
    }

    /** The store's rows of a table (all rows when store is null), those in the range by their time field. */
    static List<JsonObject> rows(BackendServer s, String table, String store, String timeField, long[] range) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if ((store == null || str(o, "store_id").equals(store)) && (range == null || within(range, str(o, timeField)))) {
                list.add(o);
            }
        }
        return list;
    }

    /** As range, both dates required. */
    static long[] closed(BackendServer.Req req, String fromKey, String toKey) {
        if (req.get(fromKey, "").isEmpty() || req.get(toKey, "").isEmpty()) {
            throw new Refused("请选择日期");
        }
        return range(req, fromKey, toKey);
    }

    /**
     * The range [from, to] in epoch seconds from two params, each a date "yyyy-MM-dd" (the whole
     * day) or epoch seconds; an empty or absent param leaves that side open.
     */
    static long[] range(BackendServer.Req req, String fromKey, String toKey) {
        long[] range = {Long.MIN_VALUE / 2, Long.MAX_VALUE / 2};
        String from = req.get(fromKey, "");
        String to = req.get(toKey, "");
        if (!from.isEmpty()) {
            range[0] = from.matches("\\d+") ? Long.parseLong(from) : day(from);
        }
        if (!to.isEmpty()) {
            range[1] = to.matches("\\d+") ? Long.parseLong(to) : day(to) + 86399;
        }
        if (range[0] > range[1]) {
            throw new Refused("开始日期不能晚于结束日期");
        }
        return range;
    }

    private static long day(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            throw new Refused("日期格式不正确");
        }
    }

    static boolean within(long[] range, String time) {
        long t = secs(time);
        return t >= range[0] && t <= range[1];
    }

    /** Epoch seconds of a "yyyy-MM-dd HH:mm:ss" time. */
    static long secs(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalStateException(time);
        }
    }

    static String format(String pattern, long secs) {
        return new SimpleDateFormat(pattern).format(secs * 1000);
    }

    private static final Pattern RELATIVE = Pattern.compile("D-(\\d+) (\\d\\d:\\d\\d:\\d\\d)");

    /**
     * Turns the data file's times relative to today, "D-n HH:mm:ss" (n days ago), into
     * "yyyy-MM-dd HH:mm:ss".
     */
    private static void dated(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(StatisticsRoutes::dated);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                Matcher m = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? RELATIVE.matcher(v.getAsString()) : null;
                if (m != null && m.matches()) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(m.group(1)));
                    entry.setValue(new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + m.group(2)));
                } else {
                    dated(v);
                }
            }
        }
    }

    /**
     * One page of rows as the paginator the app's list entities read: total, per_page,
     * current_page, last_page, from, to, next_page_url (null on the last page), data. The page
     * size is the sizeKey param when given, else dflt.
     */
    static JsonObject page(List<JsonObject> rows, BackendServer.Req req, String pageKey, String sizeKey, int dflt) {
        int page = req.getInt(pageKey, 1);
        int size = sizeKey == null ? dflt : req.getInt(sizeKey, dflt);
        if (page < 1 || size < 1) {
            throw new Refused("分页参数不正确");
        }
        int last = Math.max(1, (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("per_page", size);
        o.addProperty("current_page", page);
        o.addProperty("last_page", last);
        o.addProperty("from", from + 1);
        o.addProperty("to", to);
        if (page < last) {
            o.addProperty("next_page_url", req.path + "?" + pageKey + "=" + (page + 1));
        }
        if (page > 1) {
            o.addProperty("prev_page_url", req.path + "?" + pageKey + "=" + (page - 1));
        }
        o.add("data", BackendServer.GSON.toJsonTree(rows.subList(from, to)));
        return o;
    }

    /** The rows sorted newest first by a "yyyy-MM-dd HH:mm:ss" field. */
    static List<JsonObject> newest(List<JsonObject> rows, String timeField) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, timeField)).reversed());
        return rows;
    }

    /** A line's quantity: count pieces, or count grams as kg when weighed. */
    static double qty(JsonObject line, boolean weighed) {
        return qty(line, "count", weighed);
    }

    private static double qty(JsonObject line, String key, boolean weighed) {
        return num(line, key) / (weighed ? 1000 : 1);
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement e : rows) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A number without a needless ".0": 3.0 → "3", 2.5 → "2.5". */
    static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
