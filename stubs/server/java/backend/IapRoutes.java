// Stand-in for the back end's in-store purchase endpoints: home, warehouses and their goods, activities, cart, orders, consignee addresses.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.StatisticsRoutes.Refused;
import static backend.StatisticsRoutes.format;
import static backend.StatisticsRoutes.money;
import static backend.StatisticsRoutes.nextId;
import static backend.StatisticsRoutes.num;
import static backend.StatisticsRoutes.page;
import static backend.StatisticsRoutes.range;
import static backend.StatisticsRoutes.route;
import static backend.StatisticsRoutes.rows;
import static backend.StatisticsRoutes.secs;
import static backend.StatisticsRoutes.store;
import static backend.StatisticsRoutes.str;

public class IapRoutes {

    static void register(BackendServer s) {
        route(s, "purchase/mainInfo", req -> {
            JsonObject i = new JsonObject();
            List<JsonObject> ads = rows(s, "iap_banners", null, null, null);
            ads.sort(Comparator.comparingInt(o -> o.get("index").getAsInt()));
            i.add("big_ad", BackendServer.GSON.toJsonTree(ads));
            JsonArray info = new JsonArray();
            for (JsonObject section : rows(s, "iap_sections", null, null, null)) {
                JsonObject o = section.deepCopy();
                JsonArray data = new JsonArray();
                for (JsonObject g : rows(s, "iap_goods", null, null, null)) {
                    if (g.get("type").equals(section.get("type")) && g.get("state").getAsInt() == 1 && data.size() < 6) {
                        data.add(item(g));
                    }
                }
                o.add("data", data);
                info.add(o);
            }
            i.add("info", info);
            return ok(i);
        });

        route(s, "purchase/get_warehouse_list", req -> {
            String keyword = req.get("keyword", "").trim();
            int c = req.getInt("c", 20);
            JsonArray list = new JsonArray();
            for (JsonObject w : rows(s, "warehouses", null, null, null)) {
                if (str(w, "name").contains(keyword) && list.size() < c) {
                    JsonObject o = new JsonObject();
                    o.add("warehouse_id", w.get("id"));
                    o.add("warehouse_name", w.get("name"));
                    o.add("warehouse_logo", w.get("logo"));
                    o.addProperty("is_own", 0);
                    list.add(o);
                }
            }
            return ok(list);
        });

        route(s, "purchase/get_warehouse_detail", req -> {
            JsonObject w = warehouse(s, req.get("warehouse_id", ""));
            List<JsonObject> goods = goods(s, req, w);
            JsonObject i = page(goods, req, "page", "c", 10);
            i.add("warehouse_logo", w.get("logo"));
            i.add("warehouse_name", w.get("name"));
            i.add("warehouse_notice", w.get("notice"));
            for (String key : new String[]{"delivery_price", "freight", "freight_limit", "phone"}) {
                i.add(key, w.get(key));
            }
            return ok(i);
        });

        BackendServer.Route goodsList = req -> {
            if (req.path.equals("purchase/get_goods_list") && req.get("type", "").isEmpty()) {
                throw new Refused("商品分类不正确");
            }
            String warehouse = req.get("warehouse_id", "");
            return ok(page(goods(s, req, warehouse.isEmpty() ? null : warehouse(s, warehouse)), req, "page", "c", 20));
        };
        route(s, "purchase/get_WareHouseGoodslist", goodsList);
        route(s, "purchase/get_goods_list", goodsList);

        route(s, "purchase/getActivityGoodsList", req -> {
            JsonObject act = find(s.table("iap_activities"), "aid", req.get("aid", ""));
            if (act == null) {
                throw new Refused("活动不存在");
            }
            JsonObject i = act.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement id : act.getAsJsonArray("goods_ids")) {
                goods.add(item(find(s.table("iap_goods"), "id", id.getAsString())));
            }
            i.remove("goods_ids");
            i.add("goods", goods);
            return ok(i);
        });

        route(s, "purchase/get_goods_detail", req -> {
            JsonObject g = goods(s, req.get("goods_id", ""));
            JsonObject i = g.deepCopy();
            i.add("logoUrl", g.get("logo"));
            i.add("detailLogoUrl", g.get("logo"));
            JsonObject w = warehouse(s, str(g, "wid"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"logo", "name", "freight", "delivery_price", "freight_limit"}) {
                data.add(key, w.get(key));
            }
            i.add("warehouse_data", data);
            return ok(i);
        });

        route(s, "purchaseCart/goodsCount", req -> ok(String.valueOf(rows(s, "carts", store(s, req), null, null).size())));

        route(s, "purchaseCart/addToCard", req -> {
            String store = store(s, req);
            String[] ids = req.get("goods_id", "").split(",");
            String[] qtys = req.get("quantity", "").split(",");
            if (ids.length != qtys.length) {
                throw new Refused("商品与数量不匹配");
            }
            Map<JsonObject, Integer> adds = new LinkedHashMap<>();
            for (int n = 0; n < ids.length; n++) {
                JsonObject g = goods(s, ids[n]);
                JsonObject line = line(s, store, ids[n]);
                adds.put(g, check(g, quantity(qtys[n]) + (line == null ? 0 : line.get("quantity").getAsInt())));
            }
            adds.forEach((g, qty) -> {
                JsonObject line = line(s, store, str(g, "id"));
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("store_id", Integer.parseInt(store));
                    line.add("goods_id", g.get("id"));
                    s.table("carts").add(line);
                }
                line.addProperty("quantity", qty);
            });
            return ok("已加入购物车");
        });

        route(s, "purchaseCart/getGoodsInCart", req -> {
            String store = store(s, req);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject line : rows(s, "carts", store, null, null)) {
                JsonObject g = find(s.table("iap_goods"), "id", str(line, "goods_id"));
                JsonObject group = groups.computeIfAbsent(str(g, "wid"), wid -> {
                    JsonObject w = find(s.table("warehouses"), "id", wid);
                    JsonObject o = new JsonObject();
                    o.add("warehouse_id", w.get("id"));
                    o.add("warehouse_name", w.get("name"));
                    for (String key : new String[]{"delivery_price", "freight", "freight_limit"}) {
                        o.add(key, w.get(key));
                    }
                    o.add("goods_list", new JsonArray());
                    return o;
                });
                JsonObject o = item(g);
                o.add("logoUrl", g.get("logo"));
                o.add("quantity", line.get("quantity"));
                o.addProperty("state", g.get("state").getAsInt() == 1 && g.get("stock").getAsInt() >= line.get("quantity").getAsInt() ? 3 : 2);
                o.addProperty("store_stock", storeStock(s, store, str(g, "barCode")));
                o.addProperty("sales_count", weekSales(s, store, str(g, "barCode")));
                group.getAsJsonArray("goods_list").add(o);
            }
            return ok(new ArrayList<>(groups.values()));
        });

        route(s, "purchaseCart/updateCartGoods", req -> {
            JsonObject line = line(s, store(s, req), req.get("goods_id", ""));
            if (line == null) {
                throw new Refused("购物车中没有该商品");
            }
            line.addProperty("quantity", check(goods(s, str(line, "goods_id")), quantity(req.get("quantity", ""))));
            return ok("修改成功");
        });

        route(s, "purchaseCart/del_Goods_InCart", req -> {
            String store = store(s, req);
            List<JsonObject> lines = new ArrayList<>();
            for (String id : req.get("goods_id", "").split(",")) {
                JsonObject line = line(s, store, id);
                if (line == null) {
                    throw new Refused("购物车中没有该商品");
                }
                lines.add(line);
            }
            lines.forEach(s.table("carts")::remove);
            return ok("删除成功");
        });

        route(s, "purchaseOrder/addToWithinOrder", req -> {
            String store = store(s, req);
            Map<JsonObject, Integer> buy = new LinkedHashMap<>();
            for (String pair : req.get("data", "").split(";")) {
                String[] gq = pair.split(":");
                if (gq.length != 2) {
                    throw new Refused("请选择要结算的商品");
                }
                JsonObject g = goods(s, gq[0]);
                buy.put(g, quantity(gq[1]));
            }
            StringBuilder short_ = new StringBuilder();
            for (Map.Entry<JsonObject, Integer> e : buy.entrySet()) {
                if (e.getValue() > e.getKey().get("stock").getAsInt() || e.getKey().get("state").getAsInt() != 1) {
                    short_.append(short_.length() == 0 ? "" : "，").append(str(e.getKey(), "name"));
                }
            }
            if (short_.length() > 0) {
                throw new Refused("部分商品库存不足：" + short_);
            }
            Map<String, List<JsonObject>> byWarehouse = new LinkedHashMap<>();
            for (Map.Entry<JsonObject, Integer> e : buy.entrySet()) {
                JsonObject g = e.getKey();
                check(g, e.getValue());
                JsonObject item = item(g);
                item.add("id", g.get("id"));
                item.add("name", g.get("name"));
                item.add("logoUrl", g.get("logo"));
                item.addProperty("goods_num", e.getValue());
                item.addProperty("original_goods_num", e.getValue());
                item.addProperty("goodsPrice", StatisticsRoutes.round(num(g, "purPrice") * e.getValue()));
                byWarehouse.computeIfAbsent(str(g, "wid"), w -> new ArrayList<>()).add(item);
            }
            JsonArray orders = new JsonArray();
            StringBuilder ids = new StringBuilder();
            double price = 0;
            double freight = 0;
            long now = System.currentTimeMillis() / 1000;
            for (Map.Entry<String, List<JsonObject>> e : byWarehouse.entrySet()) {
                JsonObject w = warehouse(s, e.getKey());
                if (sum(e.getValue()) < num(w, "delivery_price")) {
                    throw new Refused(str(w, "name") + "起送价为" + str(w, "delivery_price") + "元");
                }
            }
            for (Map.Entry<String, List<JsonObject>> e : byWarehouse.entrySet()) {
                JsonObject w = warehouse(s, e.getKey());
                double sum = sum(e.getValue());
                for (JsonObject item : e.getValue()) {
                    JsonObject g = find(s.table("iap_goods"), "id", str(item, "id"));
                    g.addProperty("stock", g.get("stock").getAsInt() - item.get("goods_num").getAsInt());
                    s.table("carts").remove(line(s, store, str(item, "id")));
                }
                double carriage = sum >= num(w, "freight_limit") ? 0 : num(w, "freight");
                int oid = nextId(s.table("iap_orders"), "oid");
                JsonObject order = new JsonObject();
                order.addProperty("oid", oid);
                order.addProperty("orderId", "NG" + format("yyyyMMdd", now) + oid);
                order.addProperty("store_id", Integer.parseInt(store));
                order.add("wid", w.get("id"));
                order.addProperty("state", 9);
                order.addProperty("time", format("yyyy-MM-dd HH:mm:ss", now));
                order.addProperty("carriage", money(carriage));
                order.addProperty("carriageRemark", carriage == 0 ? "满" + str(w, "freight_limit") + "元免运费" : "运费" + money(carriage) + "元");
                order.add("goodsItem", BackendServer.GSON.toJsonTree(e.getValue()));
                s.table("iap_orders").add(order);
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(oid));
                o.add("orderId", order.get("orderId"));
                o.add("name", w.get("name"));
                o.addProperty("num", String.valueOf(e.getValue().size()));
                o.addProperty("price", money(sum));
                o.addProperty("total", money(sum + carriage));
                o.addProperty("freight", money(carriage));
                o.add("carriageRemark", order.get("carriageRemark"));
                o.add("wid", w.get("id"));
                o.add("goodsItem", order.get("goodsItem"));
                orders.add(o);
                ids.append(ids.length() == 0 ? "" : ",").append(oid);
                price += sum;
                freight += carriage;
            }
            JsonObject i = new JsonObject();
            i.addProperty("balance", money(balance(s, store)));
            i.add("coin", s.store.getAsJsonObject("chain").get("coin"));
            JsonObject consignee = null;
            for (JsonObject c : rows(s, "consignees", store, null, null)) {
                if (c.get("is_default").getAsInt() == 1) {
                    consignee = consignee(c);
                }
            }
            if (consignee != null) {
                i.add("consignee", consignee);
            }
            i.addProperty("freight_total", money(freight));
            i.addProperty("price_total", money(price));
            i.addProperty("payWay", "1");
            i.addProperty("isUseCoin", "0");
            i.addProperty("id", ids.toString());
            i.add("order", orders);
            return ok(i);
        });

        route(s, "purchaseOrder/payForWithinOrder", req -> {
            String store = store(s, req);
            JsonObject c = find(s.table("consignees"), "id", req.get("consigneeId", ""));
            if (c == null || !str(c, "store_id").equals(store)) {
                throw new Refused("请选择收货地址");
            }
            List<JsonObject> orders = new ArrayList<>();
            double total = 0;
            for (String id : req.get("id", "").split(",")) {
                JsonObject o = order(s, store, id);
                if (o.get("state").getAsInt() != 9) {
                    throw new Refused("订单" + str(o, "orderId") + "不是待付款状态");
                }
                orders.add(o);
                total += num(view(s, o), "originalPrice");
            }
            JsonObject chain = s.store.getAsJsonObject("chain");
            int coin = chain.get("coin").getAsInt();
            int used = "1".equals(req.get("useCoin")) ? (int) Math.min(coin, Math.round(total * 100)) : 0;
            double pay = StatisticsRoutes.round(total - used / 100.0);
            if (pay > balance(s, store) + 0.001) {
                throw new Refused("余额不足，请先充值");
            }
            chain.addProperty("coin", coin - used);
            String now = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() / 1000);
            for (JsonObject o : orders) {
                o.addProperty("state", 0);
                o.addProperty("pay_time", now);
                o.addProperty("payWay", req.getInt("payWay", 1));
                o.add("consigneeId", c.get("id"));
                o.add("receiverName", c.get("consigneeName"));
                o.add("receiverPhone", c.get("mobile"));
                o.add("receiverAddress", c.get("fullAddress"));
            }
            orders.get(0).addProperty("coin", used);
            if (pay > 0) {
                JsonObject log = new JsonObject();
                log.addProperty("oid", "P" + orders.get(0).get("oid").getAsString());
                log.addProperty("store_id", Integer.parseInt(store));
                log.addProperty("amount", money(pay));
                log.addProperty("pay_type", 1);
                log.addProperty("pay_way", "内购支付");
                log.addProperty("time", now);
                s.table("trade_log").add(log);
            }
            return ok("支付成功");
        });

        route(s, "purchaseOrder/getWithinOrderList", req -> {
            String store = store(s, req);
            int state = req.getInt("state", 10);
            if (!String.valueOf(state).matches("10|9|0|2|3|4")) {
                throw new Refused("订单状态不正确");
            }
            long[] range = range(req, "startTime", "endTime");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows(s, "iap_orders", store, "time", range)) {
                if (state == 10 || o.get("state").getAsInt() == state) {
                    list.add(view(s, o));
                }
            }
            list.sort(Comparator.comparingInt((JsonObject o) -> o.get("orderTime").getAsInt()).reversed());
            return ok(page(list, req, "page", "c", 20).get("data"));
        });

        route(s, "purchaseOrder/setFailByWarehouse", req -> {
            JsonObject o = order(s, store(s, req), req.get("id", ""));
            if (o.get("state").getAsInt() != 9) {
                throw new Refused("只有待付款的订单可以取消");
            }
            o.addProperty("state", 4);
            for (JsonElement e : o.getAsJsonArray("goodsItem")) {
                JsonObject g = find(s.table("iap_goods"), "id", str(e.getAsJsonObject(), "id"));
                g.addProperty("stock", g.get("stock").getAsInt() + e.getAsJsonObject().get("goods_num").getAsInt());
            }
            return ok("订单已取消");
        });

        route(s, "purchaseConsignee/getAllConsigneeList", req -> {
            List<JsonObject> list = rows(s, "consignees", store(s, req), null, null);
            list.sort(Comparator.comparingInt((JsonObject c) -> c.get("is_default").getAsInt()).reversed());
            return ok(list);
        });

        route(s, "purchaseConsignee/setDefaultConsigneeById", req -> {
            String store = store(s, req);
            JsonObject c = consignee(s, store, req.get("consigneeId", ""));
            rows(s, "consignees", store, null, null).forEach(o -> o.addProperty("is_default", 0));
            c.addProperty("is_default", 1);
            return ok("设置成功");
        });

        route(s, "purchaseConsignee/delConsigneeById", req -> {
            String store = store(s, req);
            JsonObject c = consignee(s, store, req.get("consigneeId", ""));
            s.table("consignees").remove(c);
            List<JsonObject> rest = rows(s, "consignees", store, null, null);
            if (c.get("is_default").getAsInt() == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("is_default", 1);
            }
            return ok("删除成功");
        });

        route(s, "purchaseConsignee/addNewConsignee", req -> {
            String store = store(s, req);
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.table("consignees"), "id"));
            c.addProperty("store_id", Integer.parseInt(store));
            c.addProperty("created_at", format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() / 1000));
            fill(s, store, c, req);
            s.table("consignees").add(c);
            if (rows(s, "consignees", store, null, null).size() == 1) {
                c.addProperty("is_default", 1);
            }
            return BackendServer.fail(1, "添加成功");
        });

        route(s, "purchaseConsignee/editConsigneeById", req -> {
            String store = store(s, req);
            fill(s, store, consignee(s, store, req.get("consigneeId", "")), req);
            return ok("修改成功");
        });
    }

    /** A goods row in the list shape: goods_id, goods_name, goods_logo and the buying fields. */
    private static JsonObject item(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("goods_id", g.get("id"));
        o.add("goods_name", g.get("name"));
        o.add("goods_logo", g.get("logo"));
        o.addProperty("fid", 0);
        o.addProperty("is_own", 0);
        for (String key : new String[]{"wid", "directory", "purPrice", "rePrice", "original_price", "unit", "stock", "rates",
                "minBuyNum", "maxBuyNum", "norm", "brand", "barCode", "proPlace"}) {
            o.add(key, g.get(key));
        }
        return o;
    }

    /** Goods on sale of a warehouse (or all), filtered by the request's keyword/goods_name, brand, price range, type and categories. */
    private static List<JsonObject> goods(BackendServer s, BackendServer.Req req, JsonObject warehouse) {
        String name = req.get("keyword", req.get("goods_name", "")).trim();
        String brand = req.get("brand", "").trim();
        double min;
        double max;
        try {
            min = Double.parseDouble(req.get("min_price", "0"));
            max = Double.parseDouble(req.get("max_price", "1e9"));
        } catch (NumberFormatException e) {
            throw new Refused("价格格式不正确");
        }
        if (min > max) {
            throw new Refused("最低价不能高于最高价");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows(s, "iap_goods", null, null, null)) {
            if (g.get("state").getAsInt() == 1
                    && (warehouse == null || g.get("wid").equals(warehouse.get("id")))
                    && str(g, "name").contains(name) && str(g, "brand").contains(brand)
                    && num(g, "purPrice") >= min && num(g, "purPrice") <= max
                    && req.get("type", str(g, "type")).equals(str(g, "type"))
                    && req.get("category_id1", str(g, "category_id1")).equals(str(g, "category_id1"))
                    && req.get("category_sub", str(g, "category_sub")).equals(str(g, "category_sub"))) {
                list.add(item(g));
            }
        }
        return list;
    }

    private static double sum(List<JsonObject> items) {
        double sum = 0;
        for (JsonObject item : items) {
            sum += num(item, "goodsPrice");
        }
        return sum;
    }

    private static JsonObject goods(BackendServer s, String id) {
        JsonObject g = find(s.table("iap_goods"), "id", id.trim());
        if (g == null) {
            throw new Refused("商品不存在");
        }
        return g;
    }

    private static JsonObject warehouse(BackendServer s, String id) {
        JsonObject w = find(s.table("warehouses"), "id", id);
        if (w == null) {
            throw new Refused("仓库不存在");
        }
        return w;
    }

    private static JsonObject line(BackendServer s, String store, String goodsId) {
        for (JsonObject line : rows(s, "carts", store, null, null)) {
            if (str(line, "goods_id").equals(goodsId.trim())) {
                return line;
            }
        }
        return null;
    }

    private static int quantity(String text) {
        try {
            int q = Integer.parseInt(text.trim());
            if (q > 0) {
                return q;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused("购买数量不正确");
    }

    /** The quantity when the goods' buying rules allow it: on sale, min/max (0 = none), multiple of rates, in stock. */
    private static int check(JsonObject g, int qty) {
        String name = str(g, "name");
        int min = g.get("minBuyNum").getAsInt();
        int max = g.get("maxBuyNum").getAsInt();
        int rates = g.get("rates").getAsInt();
        if (g.get("state").getAsInt() != 1) {
            throw new Refused(name + "已下架");
        }
        if (min != 0 && qty < min) {
            throw new Refused(name + "最小购买数为" + min);
        }
        if (max != 0 && qty > max) {
            throw new Refused(name + "最大购买数为" + max);
        }
        if (qty % rates != 0) {
            throw new Refused(name + "购买数应该为" + rates + "的倍数");
        }
        if (qty > g.get("stock").getAsInt()) {
            throw new Refused(name + "库存不足");
        }
        return qty;
    }

    /** The store's own stock of a barcode, from the goods table. */
    private static int storeStock(BackendServer s, String store, String barcode) {
        for (JsonObject g : rows(s, "goods", store, null, null)) {
            if (str(g, "barcode").equals(barcode) && !g.has("deleted_time")) {
                return (int) num(g, "stock");
            }
        }
        return 0;
    }

    /** Pieces of a barcode the store sold at the register in the last seven days. */
    private static int weekSales(BackendServer s, String store, String barcode) {
        long now = System.currentTimeMillis() / 1000;
        int sum = 0;
        for (JsonObject o : rows(s, "cash_orders", store, "orderTime", new long[]{now - 7 * 86400, now})) {
            for (JsonElement e : o.getAsJsonArray("goods")) {
                if (str(e.getAsJsonObject(), "barCode").equals(barcode) && !"退货".equals(str(o, "payWay"))) {
                    sum += (int) num(e.getAsJsonObject(), "count");
                }
            }
        }
        return sum;
    }

    /** The store's account balance: its trade log's income less its spending. */
    private static double balance(BackendServer s, String store) {
        double sum = 0;
        for (JsonObject o : rows(s, "trade_log", store, null, null)) {
            sum += o.get("pay_type").getAsInt() == 2 ? num(o, "amount") : -num(o, "amount");
        }
        return sum;
    }

    private static JsonObject order(BackendServer s, String store, String id) {
        JsonObject o = find(s.table("iap_orders"), "oid", id.trim());
        if (o == null || !str(o, "store_id").equals(store)) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    /** An order in the list shape: times in seconds, counts, prices, receiver and warehouse. */
    private static JsonObject view(BackendServer s, JsonObject raw) {
        JsonObject o = raw.deepCopy();
        JsonObject w = find(s.table("warehouses"), "id", str(raw, "wid"));
        double price = 0;
        int qty = 0;
        for (JsonElement e : raw.getAsJsonArray("goodsItem")) {
            price += num(e.getAsJsonObject(), "goodsPrice");
            qty += e.getAsJsonObject().get("goods_num").getAsInt();
        }
        o.addProperty("orderTime", secs(str(raw, "time")));
        o.addProperty("arrivedTime", raw.has("arrived_at") ? secs(str(raw, "arrived_at")) : 0);
        o.addProperty("pay_time", str(raw, "pay_time"));
        o.addProperty("comoQuantity", raw.getAsJsonArray("goodsItem").size());
        o.addProperty("originalQty", qty);
        o.addProperty("price", StatisticsRoutes.round(price + num(raw, "carriage")));
        o.addProperty("originalPrice", money(price + num(raw, "carriage")));
        o.addProperty("balance", money(balance(s, str(raw, "store_id"))));
        for (String key : new String[]{"receiverName", "receiverPhone", "receiverAddress"}) {
            o.addProperty(key, str(raw, key));
        }
        o.add("warehouse_name", w.get("name"));
        o.add("warehouse_phone", w.get("phone"));
        o.addProperty("coin", raw.get("state").getAsInt() == 9 ? s.store.getAsJsonObject("chain").get("coin").getAsInt() : (int) num(raw, "coin"));
        o.addProperty("payWay", (int) num(raw, "payWay"));
        o.remove("time");
        return o;
    }

    private static JsonObject consignee(BackendServer s, String store, String id) {
        JsonObject c = find(s.table("consignees"), "id", id);
        if (c == null || !str(c, "store_id").equals(store)) {
            throw new Refused("收货地址不存在");
        }
        return c;
    }

    private static JsonObject consignee(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("consigneeId", c.get("id"));
        for (String key : new String[]{"consigneeName", "fullAddress", "mobile", "latitude", "longitude"}) {
            o.add(key, c.get(key));
        }
        return o;
    }

    /** Writes an address's fields from the request after checking them; is_default 1 clears the store's other default. */
    private static void fill(BackendServer s, String store, JsonObject c, BackendServer.Req req) {
        String name = req.get("consigneeName", "").trim();
        String mobile = req.get("mobile", "").trim();
        String address = req.get("fullAddress", "").trim();
        if (name.isEmpty()) {
            throw new Refused("请填写收货人");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号码格式不正确");
        }
        if (address.isEmpty()) {
            throw new Refused("请选择收货地址");
        }
        boolean isDefault = "1".equals(req.get("is_default"));
        if (isDefault) {
            rows(s, "consignees", store, null, null).forEach(o -> o.addProperty("is_default", 0));
        }
        c.addProperty("consigneeName", name);
        c.addProperty("mobile", mobile);
        c.addProperty("fullAddress", address);
        c.addProperty("consigneeAddress", address);
        c.addProperty("latitude", req.get("latitude", ""));
        c.addProperty("longitude", req.get("longitude", ""));
        c.addProperty("is_default", isDefault ? 1 : c.has("is_default") ? c.get("is_default").getAsInt() : 0);
        c.addProperty("updated_at", format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() / 1000));
    }
}
