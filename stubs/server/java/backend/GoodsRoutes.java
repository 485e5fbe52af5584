// Stand-in for the back end's goods endpoints: goods and categories, stock bills, stocktaking, returns, suppliers, replenishment, take-away audit.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.StatisticsRoutes.Refused;

public class GoodsRoutes {
    private static final String ZERO = "0000-00-00 00:00:00";
    private static final long DAY = 86400;
    private static final String[] TEXT = {"name", "name_en", "barcode", "price", "purchase_price", "price_copper", "price_silver",
            "price_platinum", "price_diamond", "brand", "production_place", "norm", "unit", "description", "big_barcode1",
            "big_barcode2", "big_price1", "big_price2"};
    private static final String[] INTS = {"goods_type", "category_id", "subclass_id", "conversion_number1", "conversion_number2",
            "production_date", "shelf_life", "stock_threshold", "takeaway", "replenish_usually"};

    private final BackendServer s;

    private GoodsRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        GoodsRoutes g = new GoodsRoutes(s);
        g.goodsRoutes();
        g.settingRoutes();
        g.billRoutes();
        g.stocktakingRoutes();
        g.refundRoutes();
        g.supplierRoutes();
        g.replenishRoutes();
    }

    // ---------------------------------------------------------------- goods

    private void goodsRoutes() {
        route("storeGoods", r -> {
            List<JsonObject> goods = live(store(r));
            String[] keys = {"count", "has_stock", "no_stock", "has_stock_no_sale", "no_stock_has_sale", "stock_warning"};
            JsonObject i = new JsonObject();
            for (int t = 0; t < keys.length; t++) {
                int n = count(goods, stockType(t));
                i.addProperty(keys[t], n);
                if (t > 0) {
                    i.addProperty(keys[t] + "_percent", percent(n, goods.size()));
                }
            }
            JsonObject v = find(s.table("invoicing_versions"), "store_id", store(r));
            i.addProperty("invoicing_version_time", v == null ? 0 : num(v, "invoicing_version_time"));
            return ok(i);
        });

        route("storeGoods/countByCate", r -> {
            List<JsonObject> goods = filter(live(store(r)), stockType(r.getInt("type", 0)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(all("categories"), c -> num(c, "pid") == 0)) {
                int n = count(goods, g -> num(g, "category_id") == num(c, "cid"));
                if (n > 0) {
                    JsonObject o = new JsonObject();
                    o.add("categoryName", c.get("categoryName"));
                    o.add("cid", c.get("cid"));
                    o.addProperty("count", n);
                    o.addProperty("count_percent", percent(n, goods.size()));
                    o.addProperty("plan_id", 0);
                    out.add(o);
                }
            }
            return ok(out);
        });

        route("storeGoods/countBySecondCate", r -> {
            List<JsonObject> goods = filter(live(store(r)), stockType(r.getInt("type", 0)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(all("categories"), c -> num(c, "pid") == r.getInt("cid", -1))) {
                int n = count(goods, g -> num(g, "subclass_id") == num(c, "cid"));
                if (n > 0) {
                    JsonObject o = new JsonObject();
                    o.add("categoryName", c.get("categoryName"));
                    o.addProperty("count", n);
                    o.add("subclass_id", c.get("cid"));
                    out.add(o);
                }
            }
            return ok(out);
        });

        route("storeGoods/get", r -> {
            List<JsonObject> goods = filter(live(store(r)), stockType(r.getInt("stock_type", 0)));
            goods = filter(goods, g -> matches(r, g)
                    && contains(g, "brand", r.get("brand", ""))
                    && contains(g, "production_place", r.get("production_place", ""))
                    && within(str(g, "purchase_price"), r.get("startPurchasePrice"), r.get("endPurchasePrice"))
                    && within(str(g, "price"), r.get("startPrice"), r.get("endPrice"))
                    && supplierName(num(g, "supplier_id")).contains(r.get("supplier_name", ""))
                    && (r.get("type", "").isEmpty() || num(g, "goods_type") == r.getInt("type", 0)));
            return ok(page(map(goods, this::goodsOut), r, 20));
        });

        route("storeGoods/getByBarcode", r -> ok(goodsOut(must(byBarcode(store(r), r.get("barcode", "")), "未找到该条码的商品"))));
        route("bill/searchStockInGoodsByBarcode", r -> ok(goodsOut(must(byBarcode(store(r), r.get("barcode", "")), "商品不存在，请填写商品信息"))));

        route("account/authAdmin", r -> {
            JsonObject account = must(find(s.table("accounts"), "username", r.get("username", "")), "帐号不存在");
            if (!md5(str(account, "password")).equals(r.get("password"))) {
                throw new Refused("密码错误");
            }
            if (num(account, "is_admin") != 1) {
                throw new Refused("该帐号不是管理员");
            }
            return ok("验证成功");
        });

        route("storeGoods/add", r -> {
            int id = r.getInt("id", r.getInt("goods_id", 0));
            JsonObject g = id == 0 ? null : must(liveGoods(store(r), id), "商品不存在");
            saveGoods(r, store(r), g, true);
            return ok("保存成功");
        });

        route("storeGoods/updateLogo", r -> {
            JsonObject g = must(liveGoods(store(r), r.getInt("id", 0)), "商品不存在");
            byte[] logo = must(r.files.get("logo"), "请选择商品图片");
            String name = "goods" + num(g, "id") + "_" + s.uploads.size() + ".jpg";
            g.addProperty("directory", "goods");
            g.addProperty("logo", name);
            s.uploads.put("goods/" + name, logo);
            return ok("上传成功");
        });

        for (String size : new String[]{"s", "m", "b"}) {
            s.route("upload/" + size + "/goods/", r -> {
                byte[] image = s.uploads.get(r.path.substring(("upload/" + size + "/").length()));
                return image == null ? fail(1008, "图片不存在") : image;
            });
        }

        route("storeGoods/delAll", r -> {
            for (JsonObject g : live(store(r))) {
                delete(r, g);
            }
            return ok("已清空所有商品");
        });

        route("storeGoods/batchDel", r -> {
            List<JsonObject> goods = byIds(store(r), r.get("id", ""));
            for (JsonObject g : goods) {
                delete(r, g);
            }
            return ok("删除成功");
        });

        route("storeGoods/batchUpdate", r -> {
            JsonObject changes;
            try {
                changes = JsonParser.parseString(r.get("i", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refused("修改内容格式不正确");
            }
            List<JsonObject> goods = "-1".equals(r.get("id")) ? live(store(r)) : byIds(store(r), r.get("id", ""));
            for (JsonObject g : goods) {
                JsonObject before = g.deepCopy();
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    if (g.has(e.getKey()) && g.get(e.getKey()).getAsJsonPrimitive().isNumber()) {
                        g.addProperty(e.getKey(), (int) dbl(e.getValue().getAsString()));
                    } else if (g.has(e.getKey())) {
                        g.addProperty(e.getKey(), e.getValue().getAsString());
                    }
                }
                takeawayAudit(g, before);
                log(r, before, g, 6, "批量修改");
            }
            return ok("修改成功");
        });

        route("storeGoods/getDeleted", r -> {
            List<JsonObject> deleted = filter(mine("goods", store(r)), g -> g.has("deleted_time"));
            long last = 0;
            for (JsonObject g : deleted) {
                last = Math.max(last, num(g, "deleted_time"));
            }
            long latest = last;
            deleted = filter(deleted, g -> "1".equals(r.get("lastTime")) ? num(g, "deleted_time") == latest
                    : inRange(num(g, "deleted_time"), r.get("startTime"), r.get("endTime")));
            deleted.sort(Comparator.comparingInt(g -> -num(g, "deleted_time")));
            return ok(page(map(deleted, this::goodsOut), r, 20));
        });

        route("storeGoods/emptyDel", r -> {
            List<String> ids = csv(r.get("goods_id", ""));
            remove("goods", g -> g.has("deleted_time") && str(g, "store_id").equals(store(r))
                    && (ids.isEmpty() || ids.contains(str(g, "id"))));
            return ok("清除成功");
        });

        route("storeGoods/recover", r -> {
            List<String> ids = csv(r.get("id", ""));
            List<JsonObject> goods = filter(mine("goods", store(r)), g -> g.has("deleted_time") && ids.contains(str(g, "id")));
            if (goods.isEmpty()) {
                throw new Refused("请选择要恢复的商品");
            }
            for (JsonObject g : goods) {
                if (byBarcode(store(r), str(g, "barcode")) != null) {
                    throw new Refused("条码" + str(g, "barcode") + "已存在，不能恢复");
                }
                JsonObject before = g.deepCopy();
                g.remove("deleted_time");
                g.add("stock", g.remove("del_stock"));
                log(r, before, g, 8, "恢复商品");
            }
            return ok("恢复成功");
        });

        route("storeGoods/getChangeLog", r -> {
            List<JsonObject> logs = filter(mine("goods_log", store(r)), l -> {
                JsonObject g = goods(num(l, "gid"));
                return inRange(num(l, "time"), r.get("startTime"), r.get("endTime"))
                        && (r.get("barcode", "").isEmpty() || str(l, "barCode").equals(r.get("barcode")))
                        && str(l, "name").contains(r.get("keyword", ""))
                        && wanted(r, "source", num(l, "source"))
                        && wanted(r, "supplier_id", num(g, "supplier_id"));
            });
            logs.sort(Comparator.comparingInt(l -> -num(l, "time")));
            return ok(page(map(logs, l -> {
                JsonObject o = l.deepCopy();
                o.addProperty("changeTime", format(num(l, "time")));
                o.add("type", l.get("goods_type"));
                return o;
            }), r, 20));
        });

        route("storeGoods/invoicing", r -> {
            long start = r.getInt("startTime", 0);
            long end = r.getInt("endTime", Integer.MAX_VALUE);
            List<JsonObject> goods = filter(live(store(r)), g -> matches(r, g)
                    && wanted(r, "supplier_id", num(g, "supplier_id")));
            return ok(page(map(goods, g -> {
                int in = 0, sale = 0, change = 0, sinceStart = 0, sinceEnd = 0;
                for (JsonObject l : filter(all("goods_log"), l -> num(l, "gid") == num(g, "id"))) {
                    int delta = num(l, "now_stock") - num(l, "last_stock");
                    long t = num(l, "time");
                    sinceStart += t >= start ? delta : 0;
                    sinceEnd += t > end ? delta : 0;
                    if (t >= start && t <= end) {
                        if (num(l, "mode") == 1) {
                            in += delta;
                        } else if (num(l, "mode") == 2) {
                            sale -= delta;
                        } else {
                            change += delta;
                        }
                    }
                }
                JsonObject o = new JsonObject();
                copy(o, g, "id", "name", "barcode", "goods_type");
                o.addProperty("category_first_name", cateName(num(g, "category_id")));
                o.addProperty("category_second_name", cateName(num(g, "subclass_id")));
                o.addProperty("category_third_name", "");
                o.addProperty("supplier_name", supplierName(num(g, "supplier_id")));
                int startStock = num(g, "stock") - sinceStart;
                int endStock = num(g, "stock") - sinceEnd;
                o.addProperty("in_stock_total", in);
                o.addProperty("sale_total", sale);
                o.addProperty("stock_change_total", change);
                o.addProperty("start_time_stock", startStock);
                o.addProperty("end_time_stock", endStock);
                o.addProperty("error_num", startStock + in - sale + change - endStock);
                return o;
            }), r, 10));
        });

        route("storeGoods/getBatch", r -> {
            JsonObject g = must(goods(r.getInt("goods_id", 0)), "商品不存在");
            List<JsonObject> batches = filter(all("batches"), b -> num(b, "goods_id") == num(g, "id")
                    && str(b, "purchase_price").startsWith(r.get("purchase_price", "")));
            batches.sort(Comparator.comparingInt(b -> -num(b, "id")));
            return ok(page(map(batches, b -> {
                JsonObject o = new JsonObject();
                copy(o, b, "created_at", "production_date", "purchase_price");
                o.addProperty("origin_stock", str(b, "origin_stock"));
                o.addProperty("supplier_name", supplierName(num(b, "supplier_id")));
                return o;
            }), r, 20));
        });

        route("waimai/getAuthorizeList", r -> {
            List<JsonObject> rows = filter(mine("takeaway_audits", store(r)), a -> num(a, "status") == r.getInt("status", 0)
                    && goods(num(a, "goods_id")) != null);
            rows.sort(Comparator.comparingInt(a -> -num(a, "id")));
            return ok(page(map(rows, a -> {
                JsonObject o = a.deepCopy();
                o.add("goods", goodsOut(goods(num(a, "goods_id"))));
                return o;
            }), r, 20));
        });

        route("waimai/syncGoodsImport", r -> {
            List<String> barcodes = csv(r.get("barcodes", ""));
            List<JsonObject> rows = filter(mine("takeaway_audits", store(r)), a -> barcodes.contains(str(goods(num(a, "goods_id")), "barcode")));
            if (rows.isEmpty()) {
                throw new Refused("请选择要同步的商品");
            }
            rows.forEach(a -> a.addProperty("is_add", 1));
            return ok("同步成功");
        });

        route("waimai/authorizeGoods", r -> {
            List<String> ids = csv(r.get("goods_ids", ""));
            List<JsonObject> rows = filter(mine("takeaway_audits", store(r)), a -> num(a, "status") == -1 && ids.contains(str(a, "goods_id")));
            if (rows.isEmpty()) {
                throw new Refused("请选择审核未通过的商品");
            }
            for (JsonObject a : rows) {
                a.addProperty("status", 0);
                a.addProperty("reason", "");
                a.addProperty("updated_at", format(now()));
            }
            return ok("已重新提交审核");
        });
    }

    // ---------------------------------------------------------------- categories, member rates, thresholds

    private void settingRoutes() {
        route("category/get", r -> ok(map(filter(all("categories"), c -> num(c, "pid") == 0), this::cateBean)));

        route("category/getSubclass", r -> ok(map(filter(all("categories"), c -> num(c, "pid") == r.getInt("cid", -1)), c -> {
            JsonObject o = cateBean(c);
            o.add("subclass", new JsonArray());
            return o;
        })));

        route("vip/getPriceRate", r -> {
            JsonObject c = firstCate(r.getInt("category_id", 0));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"copper_rate", "silver_rate", "platinum_rate", "diamond_rate"}) {
                o.addProperty(k, num(c, k));
            }
            return ok(o);
        });

        route("vip/updatePriceRate", r -> {
            JsonObject c = firstCate(r.getInt("id", 0));
            String[] keys = {"copper_rate", "silver_rate", "platinum_rate", "diamond_rate"};
            for (String k : keys) {
                String v = r.get(k, "0");
                if (!v.matches("\\d{1,3}") || Integer.parseInt(v) > 100) {
                    throw new Refused("会员折扣请输入0-100的整数");
                }
            }
            for (String k : keys) {
                c.addProperty(k, Integer.parseInt(r.get(k, "0")));
            }
            return ok("保存成功");
        });

        route("storeGoods/batchUpdateByCate", r -> {
            JsonObject c = firstCate(r.getInt("cid", 0));
            if (!"takeaway".equals(r.get("field")) || !r.get("field_value", "").matches("[01]")) {
                throw new Refused("外卖设置不正确");
            }
            for (JsonObject g : filter(live(store(r)), g -> num(g, "category_id") == num(c, "cid"))) {
                JsonObject before = g.deepCopy();
                g.addProperty("takeaway", r.getInt("field_value", 0));
                takeawayAudit(g, before);
            }
            return ok("保存成功");
        });

        route("storeGoods/getCategoryThreshold", r -> ok(str(firstCate(r.getInt("cid", 0)), "threshold")));

        route("storeGoods/setCategoryThreshold", r -> {
            JsonObject c = firstCate(r.getInt("cid", 0));
            if (!r.get("threshold", "").matches("\\d{1,6}")) {
                throw new Refused("请输入正确的库存预警值");
            }
            int t = Integer.parseInt(r.get("threshold"));
            c.addProperty("threshold", t);
            for (JsonObject g : filter(live(store(r)), g -> num(g, "category_id") == num(c, "cid"))) {
                g.addProperty("stock_threshold", num(g, "goods_type") == 1 ? t * 1000 : t);
            }
            return ok("保存成功");
        });
    }

    // ---------------------------------------------------------------- bills: stock-in (1), return (5), breakage (6)

    private void billRoutes() {
        route("bill/getGoods", r -> {
            JsonObject b = billOf(r);
            int type = num(b, "type");
            if (type == 3) {
                return ok(stocktakingOut(b, r));
            }
            if (type == 5) {
                return ok(refundOut(b));
            }
            List<JsonObject> rows = filter(rows(b), row -> goods(num(row, "goods_id")) != null);
            JsonObject i = page(map(rows, this::billRowOut), r, 20);
            double price = 0, purchase = 0, weigh = 0;
            for (JsonObject row : rows) {
                JsonObject g = goods(num(row, "goods_id"));
                price += amount(g, num(row, "num")) * dbl(str(g, "price"));
                purchase += amount(g, num(row, "num")) * dbl(str(row, "purchase_price"));
                weigh += num(g, "goods_type") == 1 ? amount(g, num(row, "num")) : 0;
            }
            i.add("bill_id", b.get("id"));
            i.add("supplier_id", b.get("supplier_id"));
            i.addProperty("supplier_name", num(b, "supplier_id") == 0 ? "未知供应商" : supplierName(num(b, "supplier_id")));
            i.addProperty("total_num", rows.size());
            i.addProperty("total_price", money(price));
            i.addProperty("total_purchase_price", money(purchase));
            i.addProperty("total_weigh_num", money(weigh));
            i.add("remark", b.get("remark"));
            return ok(i);
        });

        route("bill/addGoods", r -> {
            boolean form = !"1".equals(r.get("edit"));
            JsonObject b = form || r.getInt("bill_id", 0) != 0 ? billOf(r) : openBill(store(r), 1);
            editable(b);
            JsonObject row = r.getInt("id", 0) == 0 || !form && r.getInt("bill_id", 0) == 0 ? null
                    : find(rows(b), "id", r.getInt("id", 0));
            JsonObject g = row != null ? goods(num(row, "goods_id"))
                    : r.getInt("goods_id", 0) != 0 ? liveGoods(store(r), r.getInt("goods_id", 0))
                    : byBarcode(store(r), r.get("barcode", ""));
            if (!form) {
                g = saveGoods(r, store(r), g, false);
            }
            must(g, "商品不存在");
            boolean added = row == null && (row = find(rows(b), "goods_id", num(g, "id"))) == null;
            if (added) {
                if (num(b, "type") == 3 && !inScope(b, g)) {
                    throw new Refused("该商品不在本次盘点范围内");
                }
                row = newRow(b, g, 0);
            }
            boolean scanned = form && r.getInt("id", 0) == 0 && r.get("barcode") != null && !added;
            for (String k : new String[]{"arrived_num", "goods_num", "qty"}) {
                if (!r.get(k, "").isEmpty()) {
                    row.addProperty("num", (scanned ? num(row, "num") : 0) + quantity(r.get(k)));
                }
            }
            for (String k : new String[]{"purchase_price", "price"}) {
                if (!r.get(k, "").isEmpty()) {
                    row.addProperty(k, price(r.get(k)));
                }
            }
            if (r.get("reason") != null) {
                row.addProperty("reason", r.get("reason"));
            }
            if (added) {
                s.table("bill_goods").add(row);
            }
            return ok(added ? "添加成功" : "修改成功");
        });

        route("bill/batchAdd", r -> {
            int type = r.getInt("type", 0);
            if (type != 1 && type != 6) {
                throw new Refused("单据类型不正确");
            }
            List<String> nums = csv(r.get("goods_num", ""));
            List<JsonObject> goods = byIds(store(r), r.get("goods_id", ""));
            JsonObject b = openBill(store(r), type);
            for (int n = 0; n < goods.size(); n++) {
                JsonObject g = goods.get(n);
                int qty = n < nums.size() ? quantity(nums.get(n)) : num(g, "goods_type") == 1 ? 1000 : 1;
                addToBill(b, g, qty, true);
            }
            return ok(type == 1 ? "已加入入库单" : "已加入报损单");
        });

        route("bill/batchDel", r -> {
            JsonObject b = billOf(r);
            editable(b);
            removeRows(b, "id", r.get("id", ""));
            return ok("删除成功");
        });

        route("bill/setState", r -> {
            JsonObject b = billOf(r);
            int state = num(b, "state");
            if (state == 100) {
                if (rows(b).isEmpty()) {
                    throw new Refused("单据中还没有商品");
                }
                b.addProperty("state", 200);
                b.addProperty("checked_at", format(now()));
                return ok("提交成功");
            }
            if (state != 200) {
                throw new Refused("该单据当前状态不能审核");
            }
            if (r.get("remark") != null) {
                b.addProperty("remark", r.get("remark"));
            }
            b.addProperty("updated_at", format(now()));
            if (!"0".equals(r.get("is_fail"))) {
                b.addProperty("state", 400);
                return ok("已驳回");
            }
            b.addProperty("state", 300);
            for (JsonObject row : rows(b)) {
                JsonObject g = goods(num(row, "goods_id"));
                if (g != null) {
                    apply(r, b, row, g);
                }
            }
            return ok("审核通过");
        });

        route("bill/reCreate", r -> {
            JsonObject b = must(bill(r.getInt("bill_id", 0)), "单据不存在");
            if (num(b, "state") != 400) {
                throw new Refused("只有审核未通过的单据可以重新提交");
            }
            b.addProperty("state", 200);
            b.addProperty("checked_at", format(now()));
            b.addProperty("updated_at", ZERO);
            return ok("已重新提交审核");
        });

        route("bill/updateRemark", r -> {
            must(bill(r.getInt("bill_id", 0)), "单据不存在").addProperty("remark", r.get("remark", ""));
            return ok("备注已保存");
        });

        route("bill/get", r -> {
            List<JsonObject> bills = filter(mine("bills", store(r)), b -> num(b, "type") == r.getInt("type", 1)
                    && wanted(r, "state", num(b, "state"))
                    && !("1".equals(r.get("hide_uncheck")) && num(b, "state") == 100)
                    && wanted(r, "way", num(b, "way"))
                    && wanted(r, "supplier_id", num(b, "supplier_id"))
                    && inRange(seconds(str(b, "created_at")), r.get("start_time"), r.get("end_time"))
                    && (r.get("keyword", "").isEmpty() || str(b, "id").equals(r.get("keyword"))
                    || rows(b).stream().anyMatch(row -> str(goods(num(row, "goods_id")), "name").contains(r.get("keyword")))));
            bills.sort(Comparator.comparingInt(b -> -num(b, "id")));
            return ok(page(map(bills, b -> {
                JsonObject o = b.deepCopy();
                List<JsonObject> rows = rows(b);
                double purchase = 0;
                int diff = 0;
                for (JsonObject row : rows) {
                    JsonObject g = goods(num(row, "goods_id"));
                    purchase += g == null ? 0 : amount(g, num(row, "num")) * dbl(str(row, "purchase_price"));
                    diff += num(row, "num") != num(row, "begin_stock") ? 1 : 0;
                }
                o.addProperty("goods_count", rows.size());
                o.addProperty("goods_total", rows.size());
                o.addProperty("diff_total", diff);
                o.addProperty("total_num", rows.size());
                o.addProperty("total_purchase_price", money(purchase));
                JsonObject supplier = find(s.table("suppliers"), "id", num(b, "supplier_id"));
                o.add("supplier", supplier);
                o.addProperty("supplier_name", supplier == null ? "" : str(supplier, "name"));
                o.addProperty("check_staff", "");
                return o;
            }), r, 20));
        });

        route("bill/getCheckStockInfo", r -> {
            JsonObject b = must(counting(store(r), "1".equals(r.get("is_valuable")) ? 8 : 3), "当前没有进行中的盘点");
            JsonObject plan = find(s.table("stock_plans"), "id", num(b, "plan_id"));
            List<JsonObject> unchecked = unchecked(b);
            JsonObject i = new JsonObject();
            i.add("bill_id", b.get("id"));
            i.addProperty("plan_name", plan == null ? "全部商品" : str(plan, "plan_name"));
            i.add("start_time", b.get("created_at"));
            i.addProperty("checked_num", rows(b).size());
            i.addProperty("uncheck_num", unchecked.size());
            i.add("uncheck_goods", BackendServer.GSON.toJsonTree(map(unchecked.subList(0, Math.min(10, unchecked.size())), this::goodsOut)));
            return ok(i);
        });

        route("bill/getUndone", r -> {
            String st = store(r);
            List<JsonObject> bills = mine("bills", st);
            JsonObject i = new JsonObject();
            String[][] kinds = {{"stock_in", "1"}, {"inventory", "3"}, {"breakage", "6"}, {"refund", "5"}};
            for (String[] k : kinds) {
                int type = Integer.parseInt(k[1]);
                i.addProperty(k[0] + "_uncheck", count(bills, b -> num(b, "type") == type && num(b, "state") == 100
                        && (type == 3 || !rows(b).isEmpty())));
                i.addProperty(k[0] + "_checked", count(bills, b -> num(b, "type") == type && num(b, "state") == 200));
            }
            i.addProperty("replenish_cart", mine("replenish_cart", st).size());
            i.addProperty("replenish_undone", count(mine("replenish_orders", st), o -> num(o, "state") == 100));
            i.addProperty("take_out_reject_count", count(mine("takeaway_audits", st), a -> num(a, "status") == -1));
            i.addProperty("mobi_order", count(mine("mobile_orders", st), o -> num(o, "state") == 100));
            return ok(i);
        });
    }

    // ---------------------------------------------------------------- stocktaking (bills of type 3) and its plans

    private void stocktakingRoutes() {
        route("bill/viewCheckStockGoods", r -> {
            JsonObject b = checkBill(r);
            return ok(map(filter(rows(b), row -> goods(num(row, "goods_id")) != null), row -> {
                JsonObject g = goods(num(row, "goods_id"));
                JsonObject o = new JsonObject();
                o.add("id", row.get("id"));
                o.add("store_id", b.get("store_id"));
                o.add("goods_id", row.get("goods_id"));
                o.addProperty("has_submit", num(b, "state") == 100 ? 0 : 1);
                copy(o, g, "goods_type", "name", "barcode");
                o.add("current_goods_stock", g.get("stock"));
                o.add("begin_stock", row.get("begin_stock"));
                o.addProperty("check_stock", str(row, "num"));
                return o;
            }));
        });

        route("bill/addCheckStockLog", r -> {
            JsonObject b = checkBill(r);
            if (num(b, "state") != 100) {
                throw new Refused("盘点单已提交，不能修改");
            }
            JsonObject g = must(liveGoods(store(r), r.getInt("goods_id", 0)), "商品不存在");
            if (!inScope(b, g)) {
                throw new Refused("该商品不在本次盘点范围内");
            }
            addToBill(b, g, quantity(r.get("goods_num", "")), !"1".equals(r.get("edit")));
            return ok("保存成功");
        });

        route("bill/delCheckStockLog", r -> {
            JsonObject b = checkBill(r);
            if (num(b, "state") != 100) {
                throw new Refused("盘点单已提交，不能修改");
            }
            removeRows(b, "goods_id", r.get("goods_id", ""));
            return ok("删除成功");
        });

        route("bill/submitCheckStockLog", r -> {
            JsonObject b = checkBill(r);
            if (num(b, "state") != 100) {
                throw new Refused("盘点单已提交");
            }
            if (rows(b).isEmpty()) {
                throw new Refused("还没有盘点任何商品");
            }
            b.addProperty("state", 200);
            b.addProperty("updated_at", format(now()));
            JsonObject plan = find(s.table("stock_plans"), "id", num(b, "plan_id"));
            if (plan != null) {
                plan.addProperty("state", 100);
                plan.addProperty("updated_at", format(now()));
            }
            return ok("盘点单已提交，等待审核");
        });

        route("bill/getUnSubmitCheckStockGoods", r -> {
            JsonObject g = must(byBarcode(store(r), r.get("barcode", "")), "未找到该条码的商品");
            JsonObject b = must(counting(store(r)), "当前没有进行中的盘点");
            if (!inScope(b, g)) {
                throw new Refused("该商品不在本次盘点范围内");
            }
            JsonObject row = find(rows(b), "goods_id", num(g, "id"));
            JsonObject i = new JsonObject();
            i.add("goods_id", g.get("id"));
            i.add("goods_name", g.get("name"));
            i.add("goods_type", g.get("goods_type"));
            i.add("stock", g.get("stock"));
            i.addProperty("check_stock", row == null ? 0 : num(row, "num"));
            i.addProperty("newStock", row == null ? 0 : num(row, "num"));
            return ok(i);
        });

        route("bill/getUnCheckGoods", r -> {
            JsonObject b = checkBill(r);
            long since = seconds(str(b, "created_at"));
            JsonObject i = page(map(unchecked(b), g -> {
                JsonObject o = goodsOut(g);
                o.add("goods_id", g.get("id"));
                o.add("bill_id", b.get("id"));
                o.add("begin_stock", g.get("stock"));
                o.addProperty("sale_total", sold(num(g, "id"), since, Long.MAX_VALUE));
                return o;
            }), r, 20);
            i.add("bill_id", b.get("id"));
            return ok(i);
        });

        route("bill/getCheckStockPlan", r -> {
            List<JsonObject> plans = mine("stock_plans", store(r));
            plans.sort(Comparator.comparingInt(p -> -num(p, "id")));
            return ok(page(map(plans, p -> {
                JsonObject o = p.deepCopy();
                o.remove("goods");
                o.addProperty("goods_count", planGoods(p).size());
                o.addProperty("is_del", 0);
                return o;
            }), r, 20));
        });

        route("bill/addCheckStockPlan", r -> {
            String name = r.get("plan_name", "").trim();
            if (name.isEmpty()) {
                throw new Refused("请输入盘点计划名称");
            }
            if (!filter(mine("stock_plans", store(r)), p -> str(p, "plan_name").equals(name)).isEmpty()) {
                throw new Refused("盘点计划名称已存在");
            }
            JsonObject p = new JsonObject();
            p.addProperty("store_id", Integer.parseInt(store(r)));
            p.addProperty("plan_name", name);
            p.addProperty("state", 100);
            p.addProperty("bill_id", 0);
            p.addProperty("is_valuable", 0);
            p.addProperty("is_whole", 0);
            p.add("goods", new JsonArray());
            p.addProperty("created_at", format(now()));
            p.addProperty("updated_at", format(now()));
            add("stock_plans", p);
            return ok("添加成功");
        });

        route("bill/setInventoryPlanValuable", r -> {
            plan(r).addProperty("is_valuable", 1);
            return ok("设置成功");
        });

        route("bill/delInventoryPlan", r -> {
            List<String> ids = csv(r.get("plan_id", ""));
            List<JsonObject> plans = filter(mine("stock_plans", store(r)), p -> ids.contains(str(p, "id")));
            if (plans.isEmpty()) {
                throw new Refused("请选择要删除的盘点计划");
            }
            if (plans.stream().anyMatch(p -> num(p, "state") == 200)) {
                throw new Refused("盘点中的计划不能删除");
            }
            remove("stock_plans", plans::contains);
            return ok("删除成功");
        });

        route("bill/getCheckStockPlanGoods", r -> {
            JsonObject p = plan(r);
            JsonObject b = num(p, "state") == 200 ? bill(num(p, "bill_id")) : null;
            List<JsonObject> goods = planGoods(p);
            JsonObject i = page(map(goods, g -> {
                JsonObject row = b == null ? null : find(rows(b), "goods_id", num(g, "id"));
                JsonObject o = new JsonObject();
                copy(o, g, "id", "name", "barcode", "goods_type", "stock", "purchase_price", "price");
                o.add("goods_id", g.get("id"));
                o.addProperty("categoryName", cateName(num(g, "category_id")));
                o.addProperty("subclassName", cateName(num(g, "subclass_id")));
                o.addProperty("check_stock", row == null ? 0 : num(row, "num"));
                return o;
            }), r, 20);
            i.add("plan_id", p.get("id"));
            i.add("state", p.get("state"));
            i.addProperty("count", goods.size());
            return ok(i);
        });

        route("bill/delInventoryPlanGoods", r -> {
            JsonObject p = plan(r);
            if (num(p, "state") == 200 && num(p, "is_valuable") == 0) {
                throw new Refused("盘点中的计划不能删除商品");
            }
            List<String> ids = csv(r.get("goods_id", ""));
            int removed = 0;
            for (Iterator<JsonElement> it = p.getAsJsonArray("goods").iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getAsString())) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Refused("请选择要删除的商品");
            }
            return ok("删除成功");
        });

        route("bill/addGoodsToInventoryPlan", r -> {
            JsonObject p = plan(r);
            if (num(p, "state") == 200 && num(p, "is_valuable") == 0) {
                throw new Refused("盘点中的计划不能添加商品");
            }
            for (JsonObject g : byIds(store(r), r.get("goods_id", ""))) {
                if (!p.getAsJsonArray("goods").contains(g.get("id"))) {
                    p.getAsJsonArray("goods").add(g.get("id"));
                }
            }
            p.addProperty("updated_at", format(now()));
            return ok("已加入盘点计划");
        });

        route("bill/beginInventoryPlan", r -> {
            JsonObject p = plan(r);
            if (num(p, "state") != 100) {
                throw new Refused("该计划正在盘点中");
            }
            if (planGoods(p).isEmpty()) {
                throw new Refused("盘点计划中还没有商品");
            }
            if (counting(store(r)) != null) {
                throw new Refused("已有正在进行的盘点");
            }
            JsonObject b = newBill(store(r), 3);
            b.addProperty("plan_id", num(p, "id"));
            b.addProperty("checked_at", str(b, "created_at"));
            p.addProperty("state", 200);
            p.add("bill_id", b.get("id"));
            return ok(str(b, "id"));
        });
    }

    // ---------------------------------------------------------------- the open return list (bill of type 5 in state 100)

    private void refundRoutes() {
        route("storeGoodsRefund/getGoods", r -> ok(refundOut(openBill(store(r), 5))));

        route("storeGoodsRefund/addGoods", r -> {
            JsonObject b = openBill(store(r), 5);
            for (JsonObject g : byIds(store(r), r.get("goods_id", ""))) {
                if (find(rows(b), "goods_id", num(g, "id")) == null) {
                    s.table("bill_goods").add(newRow(b, g, num(g, "goods_type") == 1 ? 1000 : 1));
                }
            }
            return ok("已加入退货单");
        });

        route("storeGoodsRefund/addGoodsByBarcode", r -> {
            JsonObject b = openBill(store(r), 5);
            JsonObject g = must(byBarcode(store(r), r.get("barcode", "")), "未找到该条码的商品");
            addToBill(b, g, quantity(r.get("goods_num", "")), true);
            return ok("已加入退货单");
        });

        route("storeGoodsRefund/updateGoods", r -> {
            List<String> ids = csv(r.get("goods_id", ""));
            List<JsonObject> rows = filter(rows(openBill(store(r), 5)), row -> ids.contains(str(row, "goods_id")));
            if (rows.isEmpty()) {
                throw new Refused("退货单中没有该商品");
            }
            if (r.get("supplier_id") != null) {
                must(supplier(store(r), r.getInt("supplier_id", 0)), "供应商不存在");
            }
            for (JsonObject row : rows) {
                if (r.get("qty") != null) {
                    row.addProperty("num", quantity(r.get("qty")));
                }
                if (r.get("production_date") != null) {
                    row.addProperty("production_date", r.getInt("production_date", 0));
                }
                if (r.get("supplier_id") != null) {
                    row.addProperty("supplier_id", r.getInt("supplier_id", 0));
                }
            }
            return ok("修改成功");
        });

        route("storeGoodsRefund/delGoods", r -> {
            JsonObject b = openBill(store(r), 5);
            removeRows(b, "goods_id", r.get("goods_id", ""));
            return ok("删除成功");
        });

        route("storeGoodsRefund/createBill", r -> {
            JsonObject open = openBill(store(r), 5);
            List<JsonObject> rows = rows(open);
            if (rows.isEmpty()) {
                throw new Refused("退货列表中还没有商品");
            }
            for (JsonObject row : rows) {
                JsonObject g = goods(num(row, "goods_id"));
                if (g == null || num(row, "num") <= 0 || num(row, "num") > num(g, "stock")) {
                    throw new Refused("有商品的退货数量不正确或超过库存");
                }
            }
            Map<Integer, JsonObject> bills = new LinkedHashMap<>();
            for (JsonObject row : rows) {
                JsonObject b = bills.computeIfAbsent(num(row, "supplier_id"), id -> {
                    JsonObject n = newBill(store(r), 5);
                    n.addProperty("supplier_id", id);
                    n.addProperty("state", 200);
                    n.addProperty("checked_at", format(now()));
                    return n;
                });
                row.add("bill_id", b.get("id"));
            }
            return ok("已生成" + bills.size() + "张退货单");
        });
    }

    // ---------------------------------------------------------------- suppliers

    private void supplierRoutes() {
        route("storeGoods/getDefineSupplier", r -> ok(mine("suppliers", store(r))));

        route("storeGoods/getSupplierListPage", r -> ok(page(filter(mine("suppliers", store(r)), p -> str(p, "name").contains(r.get("keyword", ""))
                || str(p, "phone").contains(r.get("keyword", ""))), r, 20)));

        route("storeGoods/addSupplier", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("store_id", Integer.parseInt(store(r)));
            p.addProperty("wid", 0);
            p.addProperty("is_default", 0);
            p.addProperty("created_at", format(now()));
            saveSupplier(r, p);
            add("suppliers", p);
            return ok("添加成功");
        });

        route("storeGoods/editSupplier", r -> {
            saveSupplier(r, must(supplier(store(r), r.getInt("id", 0)), "供应商不存在"));
            return ok("修改成功");
        });

        route("storeGoods/deleteSupplier", r -> {
            List<String> ids = csv(r.get("id", ""));
            if (remove("suppliers", p -> str(p, "store_id").equals(store(r)) && ids.contains(str(p, "id"))) == 0) {
                throw new Refused("请选择要删除的供应商");
            }
            for (String table : new String[]{"goods", "bills", "replenish_cart"}) {
                filter(all(table), o -> ids.contains(str(o, "supplier_id"))).forEach(o -> o.addProperty("supplier_id", 0));
            }
            return ok("删除成功");
        });

        route("bill/setSupplier", r -> {
            JsonObject p = must(supplier(store(r), r.getInt("supplier_id", 0)), "供应商不存在");
            openBill(store(r), 1).add("supplier_id", p.get("id"));
            mine("suppliers", store(r)).forEach(o -> o.addProperty("is_default", o == p ? 1 : 0));
            return ok("设置成功");
        });

        route("storeReplenish/updateOrderSupply", r -> {
            JsonObject o = order(r.getInt("id", 0));
            o.add("supplier_id", must(supplier(store(r), r.getInt("supplier_id", 0)), "供应商不存在").get("id"));
            return ok("修改成功");
        });
    }

    // ---------------------------------------------------------------- replenishment: the waiting list (cart) and orders

    private void replenishRoutes() {
        route("storeReplenish/getGoods", r -> {
            List<JsonObject> cart = filter(mine("replenish_cart", store(r)), c -> goods(num(c, "goods_id")) != null);
            Map<Integer, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject c : cart) {
                JsonObject g = goods(num(c, "goods_id"));
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("goods_name", g.get("name"));
                o.add("barcode", g.get("barcode"));
                o.add("pur_price", g.get("purchase_price"));
                o.add("goods_type", g.get("goods_type"));
                o.add("stock", g.get("stock"));
                o.add("quantity", c.get("quantity"));
                groups.computeIfAbsent(num(c, "supplier_id"), k -> new JsonArray()).add(o);
            }
            JsonArray data = new JsonArray();
            groups.forEach((supplier, goods) -> {
                JsonObject o = new JsonObject();
                o.addProperty("supplier_name", supplier == 0 ? "未知供应商" : supplierName(supplier));
                o.add("goods", goods);
                data.add(o);
            });
            JsonObject i = new JsonObject();
            i.addProperty("count", cart.size());
            i.add("data", data);
            return ok(i);
        });

        route("storeReplenish/updateGoods", r -> {
            List<JsonObject> cart = cartRows(r);
            if (r.get("supplier_id") != null) {
                must(supplier(store(r), r.getInt("supplier_id", 0)), "供应商不存在");
            }
            for (JsonObject c : cart) {
                if (r.get("qty") != null) {
                    c.addProperty("quantity", quantity(r.get("qty")));
                }
                if (r.get("supplier_id") != null) {
                    c.addProperty("supplier_id", r.getInt("supplier_id", 0));
                }
            }
            return ok("修改成功");
        });

        route("storeReplenish/delGoods", r -> {
            List<JsonObject> cart = cartRows(r);
            remove("replenish_cart", cart::contains);
            return ok("删除成功");
        });

        route("storeReplenish/createReplenishOrder", r -> {
            List<JsonObject> cart = filter(mine("replenish_cart", store(r)), c -> goods(num(c, "goods_id")) != null);
            if (cart.isEmpty()) {
                throw new Refused("待补货列表中还没有商品");
            }
            Map<Integer, JsonObject> orders = new LinkedHashMap<>();
            for (JsonObject c : cart) {
                JsonObject o = orders.computeIfAbsent(num(c, "supplier_id"), supplier -> newOrder(store(r), supplier));
                addOrderGoods(o, goods(num(c, "goods_id")), num(c, "quantity"));
            }
            remove("replenish_cart", c -> str(c, "store_id").equals(store(r)));
            return ok("已生成" + orders.size() + "张补货单");
        });

        route("storeReplenish/addGoods", r -> {
            int added = 0;
            for (String barcode : csv(r.get("barcode", ""))) {
                JsonObject g = byBarcode(store(r), barcode);
                if (g != null) {
                    added++;
                    addToCart(store(r), g, num(g, "goods_type") == 1 ? 1000 : 1, false);
                }
            }
            if (added == 0) {
                throw new Refused("请选择要补货的商品");
            }
            return ok("已加入待补货列表");
        });

        route("storeReplenish/addGoodsByBarcode", r -> {
            JsonObject g = must(byBarcode(store(r), r.get("barcode", "")), "未找到该条码的商品");
            int n = quantity(r.get("quantity", ""));
            if (n <= 0) {
                throw new Refused("请输入补货数量");
            }
            addToCart(store(r), g, n, true);
            return ok("已加入待补货列表");
        });

        route("storeReplenish/getStoreGoods", r -> {
            int type = r.getInt("type", 1);
            long now = now();
            long from = type >= 3 ? r.getInt("startTime", 0) : now - 30 * DAY;
            long to = type >= 3 ? r.getInt("endTime", Integer.MAX_VALUE) : now;
            List<JsonObject> cart = mine("replenish_cart", store(r));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : live(store(r))) {
                int sales = type == 4 ? peerSold(g, from, to) : sold(num(g, "id"), from, to);
                boolean pick = type == 1 ? stockType(5).test(g) : type == 2 ? sales > 0 && num(g, "stock") < sales : sales > 0;
                if (pick) {
                    JsonObject o = new JsonObject();
                    copy(o, g, "name", "barcode", "directory", "logo", "purchase_price", "stock_threshold", "stock");
                    o.add("type", g.get("goods_type"));
                    o.addProperty("isIn", find(cart, "goods_id", num(g, "id")) == null ? 0 : 1);
                    int need = Math.max(sales, num(g, "stock_threshold")) - num(g, "stock");
                    o.addProperty("num", need > 0 ? need : num(g, "replenish_usually"));
                    o.addProperty("salesNum", sales);
                    double min = dbl(str(g, "purchase_price")), max = min;
                    for (JsonObject b : filter(all("batches"), b -> num(b, "goods_id") == num(g, "id"))) {
                        min = Math.min(min, dbl(str(b, "purchase_price")));
                        max = Math.max(max, dbl(str(b, "purchase_price")));
                    }
                    o.addProperty("min_pur_price", min);
                    o.addProperty("max_pur_price", max);
                    rows.add(o);
                }
            }
            if (rows.isEmpty()) {
                throw new Refused("查询结果为空");
            }
            rows.sort(Comparator.comparingInt(o -> -num(o, "salesNum")));
            return ok(page(rows, r, 20));
        });

        route("storeReplenish/getKeywordGoods", r -> {
            String keyword = r.get("keyword", "");
            if (keyword.isEmpty()) {
                throw new Refused("请输入商品名称或条码");
            }
            List<JsonObject> cart = mine("replenish_cart", store(r));
            return ok(map(filter(live(store(r)), g -> str(g, "name").contains(keyword) || str(g, "barcode").contains(keyword)), g -> {
                JsonObject o = new JsonObject();
                copy(o, g, "name", "barcode", "price", "stock");
                o.add("type", g.get("goods_type"));
                o.addProperty("isIn", find(cart, "goods_id", num(g, "id")) == null ? 0 : 1);
                return o;
            }));
        });

        route("storeReplenish/getOrder", r -> {
            List<JsonObject> orders = filter(mine("replenish_orders", store(r)), o -> wanted(r, "state", num(o, "state"))
                    && wanted(r, "supplier_id", num(o, "supplier_id"))
                    && inRange(seconds(str(o, "created_at")), r.get("startTime"), r.get("endTime"))
                    && (r.get("keyword", "").isEmpty() || str(o, "id").equals(r.get("keyword"))
                    || orderGoods(o).stream().anyMatch(x -> str(goods(num(x, "goods_id")), "name").contains(r.get("keyword")))));
            orders.sort(Comparator.comparingInt(o -> -num(o, "id")));
            return ok(page(map(orders, o -> {
                List<JsonObject> lines = orderGoods(o);
                double price = 0;
                int quantity = 0, arrived = 0;
                for (JsonObject x : lines) {
                    price += amount(goods(num(x, "goods_id")), num(x, "quantity")) * dbl(str(x, "pur_price"));
                    quantity += num(x, "quantity");
                    arrived += num(x, "arrived_num");
                }
                JsonObject out = new JsonObject();
                out.add("id", o.get("id"));
                out.add("state", o.get("state"));
                out.addProperty("stateStr", num(o, "state") == 100 ? "待验收" : "已完成");
                out.add("created_at", o.get("created_at"));
                out.addProperty("kinds", lines.size());
                out.addProperty("price", money(price));
                out.addProperty("supplier_name", num(o, "supplier_id") == 0 ? "未知供应商" : supplierName(num(o, "supplier_id")));
                out.add("arrivedTime", o.get("arrived_at"));
                out.addProperty("arrivedRate", num(o, "state") == 100 || quantity == 0 ? "" : Math.round(arrived * 100.0 / quantity) + "%");
                return out;
            }), r, 20));
        });

        route("storeReplenish/getOrderGoods", r -> {
            JsonObject o = order(r.getInt("oid", 0));
            JsonObject i = new JsonObject();
            i.addProperty("url", "https://api.shop.example/ass/storeReplenish/view?oid=" + str(o, "id"));
            i.add("goods", BackendServer.GSON.toJsonTree(map(orderGoods(o), x -> {
                JsonObject g = goods(num(x, "goods_id"));
                JsonObject out = x.deepCopy();
                out.addProperty("goods_name", str(g, "name"));
                out.addProperty("goods_type", num(g, "goods_type"));
                out.addProperty("stock", num(g, "stock"));
                return out;
            })));
            return ok(i);
        });

        route("storeReplenish/updateOrderGoods", r -> {
            JsonObject o = order(r.getInt("oid", 0));
            if (num(o, "state") != 100) {
                throw new Refused("该补货单已验收，不能修改");
            }
            JsonObject x = must(find(orderGoods(o), "id", r.getInt("id", 0)), "补货单中没有该商品");
            x.addProperty("arrived_num", quantity(r.get("arrived_num", "")));
            return ok("修改成功");
        });

        route("storeReplenish/orderInStock", r -> {
            JsonObject o = order(r.getInt("oid", 0));
            if (num(o, "state") != 100) {
                throw new Refused("该补货单已验收");
            }
            for (JsonObject x : orderGoods(o)) {
                JsonObject g = goods(num(x, "goods_id"));
                if (g != null && num(x, "arrived_num") > 0) {
                    JsonObject before = g.deepCopy();
                    g.addProperty("stock", num(g, "stock") + num(x, "arrived_num"));
                    log(r, before, g, 1, "补货入库");
                }
            }
            o.addProperty("state", 300);
            o.addProperty("arrived_at", format(now()));
            return ok("验收入库成功");
        });

        route("storeReplenish/orderGoodsAddIntoCart", r -> {
            List<JsonObject> picked = orderRows(r);
            for (JsonObject x : picked) {
                int short_ = num(x, "quantity") - num(x, "arrived_num");
                addToCart(num(orderOf(x), "store_id") + "", goods(num(x, "goods_id")), short_ > 0 ? short_ : num(x, "quantity"), false);
            }
            return ok("已加入待补货列表");
        });

        route("storeReplenish/orderGoodsAddNewOrder", r -> {
            JsonObject o = order(r.getInt("oid", 0));
            List<JsonObject> picked = filter(orderRows(r), x -> num(x, "oid") == num(o, "id") && num(x, "quantity") > num(x, "arrived_num"));
            if (picked.isEmpty()) {
                throw new Refused("所选商品没有缺货");
            }
            JsonObject n = newOrder(str(o, "store_id"), num(o, "supplier_id"));
            for (JsonObject x : picked) {
                addOrderGoods(n, goods(num(x, "goods_id")), num(x, "quantity") - num(x, "arrived_num"));
            }
            return ok("已生成新的补货单");
        });
    }

    // ---------------------------------------------------------------- helpers: goods

    private List<JsonObject> live(String store) {
        return filter(mine("goods", store), g -> !g.has("deleted_time"));
    }

    private JsonObject goods(int id) {
        return find(s.table("goods"), "id", id);
    }

    private JsonObject liveGoods(String store, int id) {
        return find(live(store), "id", id);
    }

    private JsonObject byBarcode(String store, String barcode) {
        return barcode.isEmpty() ? null : find(live(store), "barcode", barcode);
    }

    /** The store's live goods with the ids of a comma list, refused when none. */
    private List<JsonObject> byIds(String store, String ids) {
        List<String> list = csv(ids);
        List<JsonObject> goods = filter(live(store), g -> list.contains(str(g, "id")));
        if (goods.isEmpty()) {
            throw new Refused("请选择商品");
        }
        return goods;
    }

    /** The goods row as the app's goods bean reads it: categories, supplier and batches joined in. */
    private JsonObject goodsOut(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("deleted_time");
        o.add("type", g.get("goods_type"));
        JsonObject first = find(s.table("categories"), "cid", num(g, "category_id"));
        JsonObject second = find(s.table("categories"), "cid", num(g, "subclass_id"));
        o.addProperty("categoryName", str(first, "categoryName"));
        o.addProperty("category_name", str(first, "categoryName"));
        o.addProperty("subName", str(second, "categoryName"));
        if (first != null) {
            o.add("category_first", cateBean(first));
        }
        if (second != null) {
            o.add("category_second", cateBean(second));
        }
        o.addProperty("supplier_name", supplierName(num(g, "supplier_id")));
        o.add("batch", BackendServer.GSON.toJsonTree(map(filter(all("batches"), b -> num(b, "goods_id") == num(g, "id")), b -> {
            JsonObject x = b.deepCopy();
            x.addProperty("supplier_name", supplierName(num(b, "supplier_id")));
            return x;
        })));
        return o;
    }

    /** Creates (g null) or edits a goods from the goods form's fields, refusing an incomplete one; returns the saved row. */
    private JsonObject saveGoods(BackendServer.Req r, String store, JsonObject g, boolean withStock) {
        JsonObject n = g == null ? new JsonObject() : g.deepCopy();
        if (g == null) {
            n.addProperty("store_id", Integer.parseInt(store));
            for (String k : TEXT) {
                n.addProperty(k, "");
            }
            for (String k : INTS) {
                n.addProperty(k, 0);
            }
            n.addProperty("stock", 0);
            n.addProperty("supplier_id", 0);
            n.addProperty("directory", "");
            n.addProperty("logo", "");
            n.addProperty("created_at", format(now()));
        }
        for (String k : TEXT) {
            if (r.get(k) != null) {
                n.addProperty(k, r.get(k).trim());
            }
        }
        if (r.get("price") == null && r.get("new_price") != null) {
            n.addProperty("price", r.get("new_price"));
        }
        for (String k : INTS) {
            if (r.get(k) != null) {
                n.addProperty(k, r.getInt(k, 0));
            }
        }
        n.add("type", n.get("goods_type"));
        if (withStock && r.get("stock") != null) {
            n.addProperty("stock", r.getInt("stock", 0));
        }
        if (r.get("supplier_name") != null) {
            JsonObject p = find(mine("suppliers", store), "name", r.get("supplier_name"));
            n.addProperty("supplier_id", p == null ? 0 : num(p, "id"));
        }
        if (str(n, "name").isEmpty()) {
            throw new Refused("请填写商品名称");
        }
        if (str(n, "barcode").isEmpty()) {
            throw new Refused("请填写商品条码");
        }
        price(str(n, "price"));
        if (!str(n, "purchase_price").isEmpty()) {
            price(str(n, "purchase_price"));
        }
        JsonObject same = byBarcode(store, str(n, "barcode"));
        if (same != null && (g == null || num(same, "id") != num(g, "id"))) {
            throw new Refused("该条码已被其他商品使用");
        }
        n.addProperty("updated_at", format(now()));
        if (g == null) {
            add("goods", n);
            log(r, n, n, 6, "新增商品");
            return n;
        }
        JsonObject before = g.deepCopy();
        for (Map.Entry<String, JsonElement> e : n.entrySet()) {
            g.add(e.getKey(), e.getValue());
        }
        takeawayAudit(g, before);
        log(r, before, g, 6, "编辑商品");
        return g;
    }

    private void delete(BackendServer.Req r, JsonObject g) {
        JsonObject before = g.deepCopy();
        g.addProperty("deleted_time", now());
        g.add("del_stock", g.get("stock"));
        log(r, before, g, 7, "删除商品");
    }

    /** A goods newly set to take-away waits for the platform's audit. */
    private void takeawayAudit(JsonObject g, JsonObject before) {
        if (num(g, "takeaway") == 1 && num(before, "takeaway") != 1 && find(s.table("takeaway_audits"), "goods_id", num(g, "id")) == null) {
            JsonObject a = new JsonObject();
            a.add("store_id", g.get("store_id"));
            a.add("goods_id", g.get("id"));
            a.addProperty("status", 0);
            a.addProperty("reason", "");
            a.addProperty("is_add", 0);
            a.addProperty("created_at", format(now()));
            a.addProperty("updated_at", format(now()));
            add("takeaway_audits", a);
        }
    }

    private void log(BackendServer.Req r, JsonObject before, JsonObject g, int mode, String info) {
        JsonObject account = CoreRoutes.user(s, r);
        JsonObject l = new JsonObject();
        l.add("store_id", g.get("store_id"));
        l.add("gid", g.get("id"));
        l.add("name", g.get("name"));
        l.add("barCode", g.get("barcode"));
        l.add("goods_type", g.get("goods_type"));
        l.addProperty("time", now());
        l.addProperty("mode", mode);
        l.addProperty("mode_info", info);
        l.addProperty("source", 2);
        l.addProperty("user", account == null ? "" : str(account, "username"));
        l.add("last_stock", before.get("stock"));
        l.add("now_stock", g.get("stock"));
        l.add("last_inventory", before.get("purchase_price"));
        l.add("now_inventory", g.get("purchase_price"));
        l.add("last_price", before.get("price"));
        l.add("now_price", g.get("price"));
        add("goods_log", l);
    }

    /** The goods tiles' stock types: 0 all, 1 in stock, 2 out of stock, 3 in stock unsold 90 days, 4 out of stock sold within 90 days, 5 at or below its threshold. */
    private Predicate<JsonObject> stockType(int type) {
        long since = now() - 90 * DAY;
        return g -> {
            boolean stock = num(g, "stock") > 0;
            boolean sold = sold(num(g, "id"), since, Long.MAX_VALUE) > 0;
            switch (type) {
                case 1: return stock;
                case 2: return !stock;
                case 3: return stock && !sold;
                case 4: return !stock && sold;
                case 5: return num(g, "stock_threshold") >= 0 && num(g, "stock") <= num(g, "stock_threshold");
                default: return true;
            }
        };
    }

    /** Quantity of a goods sold in [from, to], from the change log's sale rows. */
    private int sold(int gid, long from, long to) {
        int n = 0;
        for (JsonObject l : all("goods_log")) {
            if (num(l, "gid") == gid && num(l, "mode") == 2 && num(l, "time") >= from && num(l, "time") <= to) {
                n += num(l, "last_stock") - num(l, "now_stock");
            }
        }
        return n;
    }

    /** Quantity sold in [from, to] by the other stores of the chain under the same barcode. */
    private int peerSold(JsonObject g, long from, long to) {
        int n = 0;
        for (JsonObject l : all("goods_log")) {
            if (!str(l, "store_id").equals(str(g, "store_id")) && str(l, "barCode").equals(str(g, "barcode")) && num(l, "mode") == 2
                    && num(l, "time") >= from && num(l, "time") <= to) {
                n += num(l, "last_stock") - num(l, "now_stock");
            }
        }
        return n;
    }

    /** The shared list filters: category, sub-category, keyword on name or barcode, exact barcode. */
    private static boolean matches(BackendServer.Req r, JsonObject g) {
        return wanted(r, "category_id", num(g, "category_id"))
                && wanted(r, "subclass_id", num(g, "subclass_id"))
                && (str(g, "name").contains(r.get("keyword", "")) || str(g, "barcode").contains(r.get("keyword", "")))
                && (r.get("barcode", "").isEmpty() || str(g, "barcode").equals(r.get("barcode")));
    }

    /** A list filter the request may leave off: its key absent or 0 keeps every value. */
    private static boolean wanted(BackendServer.Req r, String key, int value) {
        int want = r.getInt(key, 0);
        return want == 0 || value == want;
    }

    private JsonObject cateBean(JsonObject c) {
        JsonObject o = new JsonObject();
        copy(o, c, "cid", "categoryName", "logo", "is_recommend");
        return o;
    }

    private String cateName(int cid) {
        JsonObject c = find(s.table("categories"), "cid", cid);
        return c == null ? "" : str(c, "categoryName");
    }

    private JsonObject firstCate(int cid) {
        JsonObject c = find(s.table("categories"), "cid", cid);
        if (c == null || num(c, "pid") != 0) {
            throw new Refused("分类不存在");
        }
        return c;
    }

    // ---------------------------------------------------------------- helpers: bills

    private JsonObject bill(int id) {
        return find(s.table("bills"), "id", id);
    }

    /** The bill a request names by bill_id, or the store's open bill of its type. */
    private JsonObject billOf(BackendServer.Req r) {
        if (r.getInt("bill_id", 0) != 0) {
            return must(bill(r.getInt("bill_id", 0)), "单据不存在");
        }
        int type = r.getInt("type", 0);
        if (type != 1 && type != 5 && type != 6) {
            throw new Refused("单据类型不正确");
        }
        return openBill(store(r), type);
    }

    private JsonObject openBill(String store, int type) {
        for (JsonObject b : mine("bills", store)) {
            if (num(b, "type") == type && num(b, "state") == 100) {
                return b;
            }
        }
        JsonObject b = newBill(store, type);
        JsonObject supplier = type == 1 ? find(mine("suppliers", store), "is_default", 1) : null;
        b.addProperty("supplier_id", supplier == null ? 0 : num(supplier, "id"));
        return b;
    }

    private JsonObject newBill(String store, int type) {
        JsonObject b = new JsonObject();
        b.addProperty("store_id", Integer.parseInt(store));
        b.addProperty("type", type);
        b.addProperty("state", 100);
        b.addProperty("way", type == 1 ? 2 : type == 3 ? 1 : 0);
        b.addProperty("supplier_id", 0);
        b.addProperty("plan_id", 0);
        b.addProperty("remark", "");
        b.addProperty("created_at", format(now()));
        b.addProperty("checked_at", ZERO);
        b.addProperty("updated_at", ZERO);
        return add("bills", b);
    }

    private List<JsonObject> rows(JsonObject bill) {
        return filter(all("bill_goods"), row -> num(row, "bill_id") == num(bill, "id"));
    }

    /** A new bill row (not yet stored) for a goods, priced from the goods. */
    private JsonObject newRow(JsonObject b, JsonObject g, int n) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("bill_goods"));
        row.add("bill_id", b.get("id"));
        row.add("goods_id", g.get("id"));
        row.addProperty("num", n);
        row.add("purchase_price", g.get("purchase_price"));
        row.add("price", g.get("price"));
        row.addProperty("reason", "");
        row.addProperty("production_date", 0);
        row.add("supplier_id", g.get("supplier_id"));
        row.add("begin_stock", g.get("stock"));
        return row;
    }

    /** Puts a quantity of a goods on a bill: a new row, else its row's quantity is summed with it (sum) or set to it. */
    private void addToBill(JsonObject b, JsonObject g, int n, boolean sum) {
        JsonObject row = find(rows(b), "goods_id", num(g, "id"));
        if (row == null) {
            s.table("bill_goods").add(newRow(b, g, n));
        } else {
            row.addProperty("num", sum ? num(row, "num") + n : n);
        }
    }

    /** Removes a bill's rows whose field is in a comma list, refused when none. */
    private void removeRows(JsonObject b, String field, String ids) {
        List<String> list = csv(ids);
        if (remove("bill_goods", row -> num(row, "bill_id") == num(b, "id") && list.contains(str(row, field))) == 0) {
            throw new Refused("请选择要删除的商品");
        }
    }

    private void editable(JsonObject b) {
        if (num(b, "state") == 300 || num(b, "state") == 500) {
            throw new Refused("该单据已完成，不能修改");
        }
    }

    /** A bill row as the bill screens read it: the goods bean with the row's id, quantity and prices. */
    private JsonObject billRowOut(JsonObject row) {
        JsonObject o = goodsOut(goods(num(row, "goods_id")));
        copy(o, row, "id", "goods_id", "bill_id");
        o.add("arrived_num", row.get("num"));
        o.add("qty", row.get("num"));
        o.add("goods_num", row.get("num"));
        copy(o, row, "reason", "purchase_price", "price");
        return o;
    }

    /** The stock change an audited bill row makes. */
    private void apply(BackendServer.Req r, JsonObject b, JsonObject row, JsonObject g) {
        JsonObject before = g.deepCopy();
        int n = num(row, "num");
        switch (num(b, "type")) {
            case 1:
                g.addProperty("stock", num(g, "stock") + n);
                g.add("purchase_price", row.get("purchase_price"));
                g.add("price", row.get("price"));
                JsonObject batch = new JsonObject();
                batch.add("goods_id", g.get("id"));
                batch.add("supplier_id", b.get("supplier_id"));
                batch.add("bill_id", b.get("id"));
                batch.add("purchase_price", row.get("purchase_price"));
                batch.addProperty("origin_stock", n);
                batch.addProperty("stock", n);
                batch.add("production_date", row.get("production_date"));
                batch.addProperty("created_at", format(now()));
                add("batches", batch);
                log(r, before, g, 1, "入库");
                break;
            case 3:
                g.addProperty("stock", n);
                log(r, before, g, 5, "盘点");
                break;
            case 5:
                g.addProperty("stock", num(g, "stock") - n);
                log(r, before, g, 4, "退货");
                break;
            default:
                g.addProperty("stock", num(g, "stock") - n);
                log(r, before, g, 3, "报损");
        }
    }

    /** A return bill's goods grouped by supplier. */
    private JsonObject refundOut(JsonObject b) {
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        double price = 0, purchase = 0;
        int count = 0;
        for (JsonObject row : rows(b)) {
            JsonObject g = goods(num(row, "goods_id"));
            if (g == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", row.get("id"));
            o.add("goods_id", row.get("goods_id"));
            o.add("goods_name", g.get("name"));
            o.add("barcode", g.get("barcode"));
            o.add("goods_type", g.get("goods_type"));
            o.add("purchase_price", row.get("purchase_price"));
            o.add("refund_num", row.get("num"));
            o.add("stock", g.get("stock"));
            o.addProperty("fail_reason", num(b, "state") < 300 && num(row, "num") > num(g, "stock") ? "库存不足" : "");
            o.addProperty("production_date", num(row, "production_date") == 0 ? "" : format(num(row, "production_date")).substring(0, 10) + " 00:00:00");
            groups.computeIfAbsent(num(row, "supplier_id"), k -> new JsonArray()).add(o);
            price += amount(g, num(row, "num")) * dbl(str(g, "price"));
            purchase += amount(g, num(row, "num")) * dbl(str(row, "purchase_price"));
            count++;
        }
        JsonArray data = new JsonArray();
        groups.forEach((supplier, goods) -> {
            JsonObject o = new JsonObject();
            o.addProperty("supplier_id", supplier);
            o.addProperty("supplier_name", supplier == 0 ? "未知供应商" : supplierName(supplier));
            o.add("goods", goods);
            data.add(o);
        });
        JsonObject i = new JsonObject();
        i.add("bill_id", b.get("id"));
        i.addProperty("count", count);
        i.addProperty("total_price", Double.parseDouble(money(price)));
        i.addProperty("total_purchase_price", Double.parseDouble(money(purchase)));
        i.add("data", data);
        return i;
    }

    // ---------------------------------------------------------------- helpers: stocktaking

    /** The store's running count (a stocktaking bill not yet submitted), or null. */
    private JsonObject counting(String store) {
        return counting(store, 3);
    }

    /** The store's running count of a type: 3 stocktaking, 8 the shift handover's valuables count. */
    private JsonObject counting(String store, int type) {
        return filter(mine("bills", store), b -> num(b, "type") == type && num(b, "state") == 100).stream().findFirst().orElse(null);
    }

    private JsonObject checkBill(BackendServer.Req r) {
        JsonObject b = must(bill(r.getInt("bill_id", 0)), "盘点单不存在");
        if (num(b, "type") != 3 && num(b, "type") != 8) {
            throw new Refused("盘点单不存在");
        }
        return b;
    }

    private JsonObject plan(BackendServer.Req r) {
        return must(find(mine("stock_plans", store(r)), "id", r.getInt("plan_id", 0)), "盘点计划不存在");
    }

    /** The goods a plan counts: all the store's goods for a whole-store plan. */
    private List<JsonObject> planGoods(JsonObject p) {
        List<JsonObject> goods = live(str(p, "store_id"));
        return num(p, "is_whole") == 1 ? goods : filter(goods, g -> p.getAsJsonArray("goods").contains(g.get("id")));
    }

    private boolean inScope(JsonObject b, JsonObject g) {
        JsonObject p = find(s.table("stock_plans"), "id", num(b, "plan_id"));
        return p == null || planGoods(p).stream().anyMatch(x -> num(x, "id") == num(g, "id"));
    }

    private List<JsonObject> unchecked(JsonObject b) {
        JsonObject p = find(s.table("stock_plans"), "id", num(b, "plan_id"));
        List<JsonObject> scope = p == null ? live(str(b, "store_id")) : planGoods(p);
        return filter(scope, g -> find(rows(b), "goods_id", num(g, "id")) == null);
    }

    /** A counted bill's goods with or without a difference, paged, each as two rows: before (stock counted from) and after (stock counted). */
    private JsonObject stocktakingOut(JsonObject b, BackendServer.Req r) {
        double moreTotal = 0, morePrice = 0, lessTotal = 0, lessPrice = 0;
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject row : rows(b)) {
            JsonObject g = goods(num(row, "goods_id"));
            if (g == null) {
                continue;
            }
            int diff = num(row, "num") - num(row, "begin_stock");
            double q = amount(g, diff);
            if (diff > 0) {
                moreTotal += q;
                morePrice += q * dbl(str(row, "purchase_price"));
            } else {
                lessTotal -= q;
                lessPrice -= q * dbl(str(row, "purchase_price"));
            }
            if ((diff != 0) == (r.getInt("is_diff", 1) == 1)) {
                picked.add(row);
            }
        }
        JsonObject i = page(picked, r, 20);
        JsonArray pairs = new JsonArray();
        for (JsonElement e : i.getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject g = goods(num(row, "goods_id"));
            for (String stock : new String[]{"begin_stock", "num"}) {
                JsonObject o = new JsonObject();
                copy(o, row, "id", "goods_id", "bill_id");
                copy(o, g, "name", "barcode", "goods_type", "price", "unit");
                o.add("type", g.get("goods_type"));
                o.add("purchase_price", row.get("purchase_price"));
                o.add("stock", row.get(stock));
                pairs.add(o);
            }
        }
        i.add("data", pairs);
        i.add("bill_id", b.get("id"));
        i.addProperty("total_num", picked.size());
        i.addProperty("more_total", Double.parseDouble(money(moreTotal)));
        i.addProperty("more_price", Double.parseDouble(money(morePrice)));
        i.addProperty("less_total", Double.parseDouble(money(lessTotal)));
        i.addProperty("less_price", Double.parseDouble(money(lessPrice)));
        return i;
    }

    // ---------------------------------------------------------------- helpers: suppliers, replenishment

    private JsonObject supplier(String store, int id) {
        return find(mine("suppliers", store), "id", id);
    }

    private String supplierName(int id) {
        JsonObject p = find(s.table("suppliers"), "id", id);
        return p == null ? "" : str(p, "name");
    }

    private void saveSupplier(BackendServer.Req r, JsonObject p) {
        String name = r.get("name", "").trim();
        if (name.isEmpty()) {
            throw new Refused("请输入供应商名称");
        }
        JsonObject same = find(mine("suppliers", str(p, "store_id").isEmpty() ? store(r) : str(p, "store_id")), "name", name);
        if (same != null && same != p) {
            throw new Refused("供应商名称已存在");
        }
        if (!r.get("level", "0").matches("[0-5]")) {
            throw new Refused("供应商星级不正确");
        }
        p.addProperty("name", name);
        p.addProperty("phone", r.get("phone", ""));
        p.addProperty("address", r.get("address", ""));
        p.addProperty("level", r.getInt("level", 0));
        p.addProperty("mark", r.get("mark", ""));
    }

    private List<JsonObject> cartRows(BackendServer.Req r) {
        List<String> ids = csv(r.get("id", ""));
        List<JsonObject> cart = filter(mine("replenish_cart", store(r)), c -> ids.contains(str(c, "id")));
        if (cart.isEmpty()) {
            throw new Refused("请选择待补货商品");
        }
        return cart;
    }

    private void addToCart(String store, JsonObject g, int quantity, boolean sum) {
        JsonObject c = find(mine("replenish_cart", store), "goods_id", num(g, "id"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("store_id", Integer.parseInt(store));
            c.add("goods_id", g.get("id"));
            c.addProperty("quantity", quantity);
            c.add("supplier_id", g.get("supplier_id"));
            add("replenish_cart", c);
        } else if (sum) {
            c.addProperty("quantity", num(c, "quantity") + quantity);
        }
    }

    private JsonObject order(int id) {
        return must(find(s.table("replenish_orders"), "id", id), "补货单不存在");
    }

    private JsonObject orderOf(JsonObject x) {
        return order(num(x, "oid"));
    }

    private List<JsonObject> orderGoods(JsonObject o) {
        return filter(all("replenish_order_goods"), x -> num(x, "oid") == num(o, "id"));
    }

    private List<JsonObject> orderRows(BackendServer.Req r) {
        List<String> ids = csv(r.get("id", ""));
        List<JsonObject> rows = filter(all("replenish_order_goods"), x -> ids.contains(str(x, "id")) && goods(num(x, "goods_id")) != null);
        if (rows.isEmpty()) {
            throw new Refused("请选择补货单中的商品");
        }
        return rows;
    }

    private JsonObject newOrder(String store, int supplier) {
        JsonObject o = new JsonObject();
        o.addProperty("store_id", Integer.parseInt(store));
        o.addProperty("state", 100);
        o.addProperty("supplier_id", supplier);
        o.addProperty("created_at", format(now()));
        o.addProperty("arrived_at", "");
        return add("replenish_orders", o);
    }

    private void addOrderGoods(JsonObject o, JsonObject g, int quantity) {
        JsonObject x = new JsonObject();
        x.add("oid", o.get("id"));
        x.add("goods_id", g.get("id"));
        x.addProperty("quantity", quantity);
        x.addProperty("arrived_num", quantity);
        x.add("pur_price", g.get("purchase_price"));
        add("replenish_order_goods", x);
    }

    // ---------------------------------------------------------------- helpers: store, values, paging

    /** Registers a route that answers a refusal as fail(1001, message). */
    private void route(String path, BackendServer.Route route) {
        s.route(path, r -> {
            try {
                return route.handle(r);
            } catch (Refused e) {
                return fail(1001, e.getMessage());
            }
        });
    }

    private static JsonObject find(JsonArray rows, String field, Object value) {
        return BackendServer.find(rows, field, value);
    }

    private static JsonObject find(List<JsonObject> rows, String field, Object value) {
        for (JsonObject o : rows) {
            if (str(o, field).equals(String.valueOf(value)) && o.has(field)) {
                return o;
            }
        }
        return null;
    }

    /** Copies the named fields of a row into an answer. */
    private static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) {
            to.add(k, from.get(k));
        }
        return to;
    }

    private static <T> T must(T value, String message) {
        if (value == null) {
            throw new Refused(message);
        }
        return value;
    }

    private static String store(BackendServer.Req r) {
        return r.get("store_id", "101");
    }

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private List<JsonObject> mine(String table, String store) {
        return filter(all(table), o -> str(o, "store_id").equals(store));
    }

    private JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        s.table(table).add(row);
        return row;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonObject o : all(table)) {
            max = Math.max(max, num(o, "id"));
        }
        return max + 1;
    }

    private int remove(String table, Predicate<JsonObject> which) {
        int n = 0;
        for (Iterator<JsonElement> it = s.table(table).iterator(); it.hasNext(); ) {
            if (which.test(it.next().getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> which) {
        return filter(rows, which).size();
    }

    private static List<JsonObject> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(f.apply(o));
        }
        return out;
    }

    /** One page of rows as the app's pagers read it, sized by the request's c (or the default). */
    private static JsonObject page(List<JsonObject> rows, BackendServer.Req r, int size) {
        int c = Math.max(1, r.getInt("c", size));
        int p = Math.max(1, r.getInt("page", 1));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", p);
        o.addProperty("per_page", c);
        o.addProperty("last_page", Math.max(1, (rows.size() + c - 1) / c));
        o.addProperty("total", rows.size());
        o.addProperty("from", Math.min(rows.size(), (p - 1) * c + 1));
        o.addProperty("to", Math.min(rows.size(), p * c));
        JsonArray data = new JsonArray();
        for (int n = (p - 1) * c; n < Math.min(rows.size(), p * c); n++) {
            data.add(rows.get(n));
        }
        o.add("data", data);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return (int) dbl(str(o, key));
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        for (String part : v.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** A quantity as sent (weighed goods already in thousandths, maybe as "1500.0"), refused unless a number not below 0. */
    private static int quantity(String v) {
        double d;
        try {
            d = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Refused("请输入正确的数量");
        }
        if (d < 0) {
            throw new Refused("数量不能小于0");
        }
        return (int) Math.round(d);
    }

    private static String price(String v) {
        if (!v.matches("\\d+(\\.\\d{0,2})?")) {
            throw new Refused("请输入正确的价格");
        }
        return v;
    }

    /** A stored quantity in the goods' own unit (kg for weighed goods, kept in thousandths). */
    private static double amount(JsonObject g, int n) {
        return num(g, "goods_type") == 1 ? n / 1000.0 : n;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static double percent(int n, int total) {
        return total == 0 ? 0 : Math.round(n * 10000.0 / total) / 100.0;
    }

    private static boolean contains(JsonObject g, String key, String part) {
        return str(g, key).contains(part);
    }

    private static boolean within(String value, String from, String to) {
        double v = dbl(value);
        return (from == null || from.isEmpty() || v >= dbl(from)) && (to == null || to.isEmpty() || v <= dbl(to));
    }

    private static boolean inRange(long t, String from, String to) {
        return (from == null || from.isEmpty() || t >= dbl(from)) && (to == null || to.isEmpty() || t <= dbl(to));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static long seconds(String at) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The data file keeps times relative to the load: a negative *_at is that many seconds ago as a date-time, a negative
     * *time that many seconds ago. Converted each time the store is loaded.
     */
    static void relativeTimes(BackendServer s) {
        long now = now();
        for (String table : Arrays.asList("goods", "suppliers", "batches", "bills", "stock_plans", "replenish_orders", "goods_log", "takeaway_audits")) {
            for (JsonElement row : s.table(table)) {
                JsonObject o = row.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : new ArrayList<>(o.entrySet())) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber() && e.getValue().getAsLong() < 0) {
                        if (e.getKey().endsWith("_at")) {
                            o.addProperty(e.getKey(), format(now + e.getValue().getAsLong()));
                        } else if (e.getKey().endsWith("time")) {
                            o.addProperty(e.getKey(), now + e.getValue().getAsLong());
                        }
                    }
                }
            }
        }
    }
}
