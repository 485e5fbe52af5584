// Stand-in for the back end's member, take-away delivery and shift-handover endpoints.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.StatisticsRoutes.Refused;
import static backend.StatisticsRoutes.cash;
import static backend.StatisticsRoutes.newest;
import static backend.StatisticsRoutes.num;
import static backend.StatisticsRoutes.page;
import static backend.StatisticsRoutes.range;
import static backend.StatisticsRoutes.route;
import static backend.StatisticsRoutes.rows;
import static backend.StatisticsRoutes.secs;
import static backend.StatisticsRoutes.store;
import static backend.StatisticsRoutes.str;
import static backend.StatisticsRoutes.takeaway;
import static backend.StatisticsRoutes.within;

public class MdsRoutes {

    private static final String[] RATES = {"copper_rate", "silver_rate", "platinum_rate", "diamond_rate"};
    private static final String[] UPGRADES = {"silver_upgrade", "platinum_upgrade", "diamond_upgrade"};

    static void register(BackendServer s) {
        route(s, "hzVip/getVipInfo", req -> {
            String number = req.get("number", "").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows(s, "members", store(s, req), null, null)) {
                if (str(m, "phone").contains(number) || str(m, "id").equals(number)) {
                    list.add(member(s, m));
                }
            }
            return ok(page(list, req, "page", null, 10));
        });

        route(s, "hzVip/getWxQrCode", req -> ok("https://api.shop.example/vip/bind?store_id=" + store(s, req)));

        route(s, "hzVip/updateVipInfo", req -> {
            JsonObject m = member(s, req.get("MemberNumber"));
            String phone = req.get("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new Refused("手机号码格式不正确");
            }
            int level = req.getInt("level", 0);
            if (level < 1 || level > 4) {
                throw new Refused("会员等级不正确");
            }
            if (level < m.get("level").getAsInt()) {
                throw new Refused("不能降低会员等级");
            }
            String state = req.get("isNormal", "");
            if (!state.matches("[01]")) {
                throw new Refused("会员状态不正确");
            }
            String birthday = req.get("birthday", "");
            if (!birthday.isEmpty()) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
                    f.setLenient(false);
                    f.parse(birthday);
                } catch (ParseException e) {
                    throw new Refused("生日格式不正确");
                }
            }
            String qq = req.get("qqNumber", "0");
            if (!qq.matches("\\d{1,9}")) {
                throw new Refused("QQ号码格式不正确");
            }
            m.addProperty("phone", Long.parseLong(phone));
            m.addProperty("level", level);
            m.addProperty("state", Integer.parseInt(state));
            m.addProperty("birthday", birthday);
            m.addProperty("qq", Integer.parseInt(qq));
            for (String key : new String[]{"email", "address", "remark", "name"}) {
                m.addProperty(key, req.get(key, ""));
            }
            return ok("修改成功");
        });

        route(s, "hzVip/getVipRecharge", req -> {
            JsonObject m = member(s, req.get("MemberNumber"));
            long[] range = range(req, "startDate", "endDate");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : recharges(s, m)) {
                if (within(range, str(r, "time"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", r.get("id"));
                    o.addProperty("rechargeTime", secs(str(r, "time")));
                    o.add("price", r.get("price"));
                    o.add("payWay", r.get("payWay"));
                    o.add("casher", r.get("casher"));
                    list.add(0, o);
                }
            }
            return ok(page(list, req, "page", null, 10));
        });

        route(s, "hzVip/getVipExpense", req -> {
            JsonObject m = member(s, req.get("MemberNumber"));
            long[] range = range(req, "startDate", "endDate");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : expenses(s, m)) {
                if (within(range, str(c, "orderTime"))) {
                    JsonObject o = new JsonObject();
                    o.add("oid", c.get("oid"));
                    o.addProperty("spentTime", String.valueOf(secs(str(c, "orderTime")) * 1000));
                    o.add("vipRemainPay", c.get("vipRemainPay"));
                    o.add("price", c.get("realTotalPrice"));
                    o.add("casher", c.get("casher"));
                    list.add(0, o);
                }
            }
            return ok(page(list, req, "page", null, 10));
        });

        route(s, "hzVip/getVipLevelInfo", req -> {
            JsonObject row = levels(s, store(s, req));
            JsonObject i = new JsonObject();
            JsonObject o = new JsonObject();
            i.add("id", row.get("id"));
            i.add("store_id", row.get("store_id"));
            for (String key : RATES) {
                i.add(key, row.get(key));
            }
            o.add("id", row.get("id"));
            o.add("cid", row.get("cid"));
            for (String key : UPGRADES) {
                o.add(key, row.get(key));
            }
            JsonObject a = ok(i);
            a.add("o", o);
            return a;
        });

        route(s, "hzVip/setVipLevel", req -> {
            JsonObject row = levels(s, store(s, req));
            JsonObject set = new JsonObject();
            for (String key : RATES) {
                String v = req.get(key, "");
                if (!v.matches("\\d{1,3}") || Integer.parseInt(v) < 1 || Integer.parseInt(v) > 100) {
                    throw new Refused("折扣率须为1到100之间的整数");
                }
                set.addProperty(key, v);
            }
            double last = 0;
            for (String key : UPGRADES) {
                double v;
                try {
                    v = Double.parseDouble(req.get(key, ""));
                } catch (NumberFormatException e) {
                    throw new Refused("请填写升级金额");
                }
                if (v <= last) {
                    throw new Refused("升级金额须大于0且逐级递增");
                }
                last = v;
                set.addProperty(key, req.get(key));
            }
            set.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            return ok("保存成功");
        });

        route(s, "mobileOrder/getMobiOrder", req -> {
            int state = req.getInt("state", 0);
            if (state != 0 && (state % 100 != 0 || state < 100 || state > 500)) {
                throw new Refused("订单状态不正确");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows(s, "mobile_orders", store(s, req), "created_at", range(req, "startTime", "endTime"))) {
                if (state == 0 || o.get("state").getAsInt() == state) {
                    JsonObject v = new JsonObject();
                    for (String key : new String[]{"id", "order_id", "receiverName", "receiverPhone", "source", "state", "payWay", "created_at"}) {
                        v.add(key, o.get(key));
                    }
                    list.add(v);
                }
            }
            return ok(page(newest(list, "created_at"), req, "page", "c", 10));
        });

        route(s, "mobileOrder/getMobiOrderDetail", req -> ok(order(s, req)));

        route(s, "getMobiOrderById", req -> ok(order(s, req)));

        route(s, "bill/getValuableInventoryList", req -> {
            long[] range = range(req, "startTime", "endTime");
            String keyword = req.get("keyword", "").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : valuables(s, store(s, req))) {
                JsonObject plan = find(s.table("stock_plans"), "id", str(b, "plan_id"));
                if (!within(range, str(b, "created_at")) || !(str(plan, "plan_name").contains(keyword) || str(b, "id").equals(keyword))) {
                    continue;
                }
                JsonObject o = b.deepCopy();
                List<JsonObject> counted = counted(s, b);
                o.addProperty("is_valuable", 1);
                o.addProperty("checked_at", b.get("state").getAsInt() == 100 ? "0000-00-00 00:00:00" : str(b, "updated_at"));
                o.addProperty("check_staff", str(b, "check_staff"));
                o.addProperty("goods_total", counted.size());
                o.addProperty("diff_total", (int) counted.stream().filter(r -> num(r, "num") != num(r, "begin_stock")).count());
                o.addProperty("start_time", secs(str(b, "created_at")));
                list.add(o);
            }
            list.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
            return ok(page(list, req, "page", "c", 20));
        });

        route(s, "bill/valuableInventoryDetail", req -> {
            String store = store(s, req);
            JsonObject b = null;
            JsonObject prev = null;
            for (JsonObject v : valuables(s, store)) {
                if (str(v, "id").equals(req.get("bill_id", ""))) {
                    b = v;
                } else if (b == null && v.get("state").getAsInt() != 100) {
                    prev = v;
                }
            }
            if (b == null) {
                throw new Refused("交接盘点单不存在");
            }
            JsonObject plan = find(s.table("stock_plans"), "id", str(b, "plan_id"));
            boolean record = "1".equals(req.get("inventory_state"));
            int isDiff = req.getInt("is_diff", -1);
            long to = secs(str(b, "created_at"));
            long from = prev == null ? to - 86400 : secs(str(prev, "created_at"));
            List<JsonObject> goods = new ArrayList<>();
            if (record) {
                for (JsonObject row : counted(s, b)) {
                    JsonObject g = find(s.table("goods"), "id", str(row, "goods_id"));
                    if (g != null) {
                        goods.add(g);
                    }
                }
            } else {
                goods = scope(s, plan);
            }
            double[] sums = new double[4];
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                JsonObject row = row(s, b, g);
                int check = row == null ? 0 : (int) num(row, "num");
                int stock = row == null ? (int) num(g, "stock") : (int) num(row, "begin_stock");
                double price = num(row == null ? g : row, "purchase_price");
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("goods_id", g.get("id"));
                for (String key : new String[]{"name", "barcode", "goods_type", "price", "unit"}) {
                    o.add(key, g.get(key));
                }
                o.addProperty("purchase_price", StatisticsRoutes.money(price));
                o.addProperty("stock", stock);
                o.addProperty("check_stock", check);
                int err = check - stock;
                if (record) {
                    JsonObject last = prev == null ? null : row(s, prev, g);
                    int in = logged(s, g, 1, from, to);
                    int sale = logged(s, g, 2, from, to);
                    int handed = last == null ? stock - in + sale : (int) num(last, "num");
                    o.addProperty("last_stock", handed);
                    o.addProperty("in_stock", in);
                    o.addProperty("sale_num", sale);
                    o.addProperty("change_stock", stock - handed - in + sale);
                    o.addProperty("error_total", err);
                    double money = StatisticsRoutes.round(err / (num(g, "goods_type") == 1 ? 1000.0 : 1) * price);
                    o.addProperty("error_price", money);
                    sums[err > 0 ? 0 : 2] += Math.abs(err);
                    sums[err > 0 ? 1 : 3] += Math.abs(money);
                }
                if (record && isDiff != -1 && (err != 0) != (isDiff == 1)) {
                    continue;
                }
                list.add(o);
            }
            JsonObject i = page(list, req, "page", "c", 20);
            i.add("plan_id", plan.get("id"));
            i.add("state", b.get("state"));
            i.addProperty("count", goods.size());
            i.addProperty("remark", str(b, "remark"));
            i.addProperty("more_total", sums[0]);
            i.addProperty("more_price", StatisticsRoutes.round(sums[1]));
            i.addProperty("less_total", sums[2]);
            i.addProperty("less_price", StatisticsRoutes.round(sums[3]));
            return ok(i);
        });
    }

    /** The store's valuables counts (bills of type 8, the goods part's tables) whose plan is a valuables plan, oldest first. */
    private static List<JsonObject> valuables(BackendServer s, String store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : rows(s, "bills", store, null, null)) {
            JsonObject plan = b.get("type").getAsInt() == 8 ? find(s.table("stock_plans"), "id", str(b, "plan_id")) : null;
            if (plan != null && plan.get("is_valuable").getAsInt() == 1) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingInt(b -> b.get("id").getAsInt()));
        return list;
    }

    /** The counted rows of a bill. */
    private static List<JsonObject> counted(BackendServer s, JsonObject bill) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(s, "bill_goods", null, null, null)) {
            if (row.get("bill_id").equals(bill.get("id"))) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject row(BackendServer s, JsonObject bill, JsonObject goods) {
        for (JsonObject row : counted(s, bill)) {
            if (row.get("goods_id").equals(goods.get("id"))) {
                return row;
            }
        }
        return null;
    }

    /** The goods a plan covers: all the store's goods for a whole-store plan, else its listed ones. */
    private static List<JsonObject> scope(BackendServer s, JsonObject plan) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows(s, "goods", str(plan, "store_id"), null, null)) {
            if (!g.has("deleted_time") && (num(plan, "is_whole") == 1 || plan.getAsJsonArray("goods").contains(g.get("id")))) {
                list.add(g);
            }
        }
        return list;
    }

    /** Stock a goods gained (mode 1, stock-in) or lost (mode 2, sales) in its change log within [from, to]. */
    private static int logged(BackendServer s, JsonObject goods, int mode, long from, long to) {
        int sum = 0;
        for (JsonObject l : rows(s, "goods_log", null, null, null)) {
            if (l.get("gid").equals(goods.get("id")) && num(l, "mode") == mode && num(l, "time") >= from && num(l, "time") <= to) {
                sum += Math.abs((int) (num(l, "now_stock") - num(l, "last_stock")));
            }
        }
        return sum;
    }

    /** A member row with its balance, spending and score computed from its recharges and member-paid cash orders. */
    private static JsonObject member(BackendServer s, JsonObject m) {
        JsonObject o = m.deepCopy();
        double remain = 0;
        for (JsonObject r : recharges(s, m)) {
            remain += num(r, "price");
        }
        double spent = 0;
        for (JsonObject c : expenses(s, m)) {
            remain -= num(c, "vipRemainPay");
            spent += num(c, "realTotalPrice");
        }
        o.addProperty("remain", StatisticsRoutes.money(remain));
        o.addProperty("spent", StatisticsRoutes.money(spent));
        o.addProperty("score", (int) spent);
        o.addProperty("createTime", secs(str(m, "created")));
        return o;
    }

    private static JsonObject member(BackendServer s, String id) {
        JsonObject m = id == null ? null : find(s.table("members"), "id", id);
        if (m == null) {
            throw new Refused("会员不存在");
        }
        return m;
    }

    private static List<JsonObject> recharges(BackendServer s, JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("vip_recharges")) {
            if (e.getAsJsonObject().get("member_id").equals(m.get("id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(o -> str(o, "time")));
        return list;
    }

    private static List<JsonObject> expenses(BackendServer s, JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows(s, "cash_orders", null, null, null)) {
            if (c.has("vid") && c.get("vid").equals(m.get("id"))) {
                list.add(cash(c));
            }
        }
        list.sort(Comparator.comparing(o -> str(o, "orderTime")));
        return list;
    }

    /** The store's level settings, a default row added when it has none. */
    private static JsonObject levels(BackendServer s, String store) {
        JsonObject row = find(s.table("vip_levels"), "store_id", store);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", StatisticsRoutes.nextId(s.table("vip_levels"), "id"));
            row.addProperty("store_id", Integer.parseInt(store));
            row.addProperty("cid", 1);
            for (String key : RATES) {
                row.addProperty(key, "100");
            }
            row.addProperty("silver_upgrade", "1000");
            row.addProperty("platinum_upgrade", "3000");
            row.addProperty("diamond_upgrade", "5000");
            s.table("vip_levels").add(row);
        }
        return row;
    }

    /** A take-away order of the store by id, with its totals and its store's name, phone and address. */
    private static JsonObject order(BackendServer s, BackendServer.Req req) {
        JsonObject raw = find(s.table("mobile_orders"), "id", req.get("id", ""));
        if (raw == null || !str(raw, "store_id").equals(store(s, req))) {
            throw new Refused("订单不存在");
        }
        JsonObject o = takeaway(raw);
        double goods = num(o, "totalPrice") - num(o, "carriage");
        o.addProperty("price", StatisticsRoutes.money(goods));
        JsonObject device = find(s.table("devices"), "id", str(raw, "store_id"));
        o.add("store_name", device.get("company"));
        o.add("store_phone", device.get("phone"));
        o.add("store_address", device.get("address"));
        return o;
    }
}
