// Stand-in for the back end's start endpoints: version and APK, session and login, permissions, store settings, logo, the map web service.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.BackendServer.fail;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;

public class CoreRoutes {

    /** The account of the request's session header, or null. */
    public static JsonObject user(BackendServer s, BackendServer.Req req) {
        JsonObject session = find(s.table("sessions"), "session", req.session);
        return session == null ? null : find(s.table("accounts"), "username", session.get("username").getAsString());
    }

    static void register(BackendServer s) {
        Map<String, byte[]> uploads = s.uploads;

        s.route("version/get_last", req -> {
            JsonObject v = s.store.getAsJsonObject("version").deepCopy();
            v.remove("apk");
            JsonObject o = new JsonObject();
            o.addProperty("r", 1);
            o.add("i", v);
            return o;
        });

        s.route("version/app_down", req -> {
            JsonObject v = s.store.getAsJsonObject("version");
            if (!v.get("id").getAsString().equals(req.get("id"))) {
                return fail(1001, "版本不存在");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(new byte[64 * 1024]);
                zip.closeEntry();
            }
            return bytes.toByteArray();
        });

        s.route("site/getSession", req -> {
            JsonObject account = find(s.table("accounts"), "username", req.get("username"));
            if (account == null) {
                return fail(1001, "帐号不存在");
            }
            if (!account.get("password").getAsString().equals(req.get("password"))) {
                return fail(1002, "密码错误");
            }
            boolean admin = account.get("is_admin").getAsInt() == 1;
            if (admin != "1".equals(req.get("is_admin"))
                    || !admin && !account.get("store_id").getAsString().equals(req.get("store_id"))) {
                return fail(1003, "身份或店铺编号不符");
            }
            JsonObject session = new JsonObject();
            session.addProperty("session", UUID.randomUUID().toString());
            session.addProperty("username", account.get("username").getAsString());
            s.table("sessions").add(session);
            JsonObject o = new JsonObject();
            o.addProperty("r", 1000);
            o.add("session", session.get("session"));
            o.addProperty("clientIp", "127.0.0.1");
            return o;
        });

        s.route("site/isLogin", req -> {
            JsonObject account = user(s, req);
            if (account == null || !account.get("username").getAsString().equals(req.get("username"))) {
                return fail(1004, "请先登录");
            }
            JsonObject i = s.store.getAsJsonObject("chain").deepCopy();
            i.add("username", account.get("username"));
            JsonArray devices = new JsonArray();
            for (JsonElement d : s.table("devices")) {
                if (!account.has("store_id") || account.get("store_id").equals(d.getAsJsonObject().get("id"))) {
                    devices.add(d);
                }
            }
            i.add("device", devices);
            i.addProperty("deviceTotal", devices.size());
            return ok(i);
        });

        s.route("permission/getByStore", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.has("store_id") || a.get("store_id").getAsString().equals(req.get("store_id"))) {
                    JsonObject row = new JsonObject();
                    row.add("username", a.get("username"));
                    row.add("permission", a.get("permission"));
                    rows.add(row);
                }
            }
            return ok(rows);
        });

        s.route("account/getDevice", req -> {
            JsonObject device = find(s.table("devices"), "id", req.get("store_id"));
            if (device == null) {
                return fail(1005, "店铺不存在");
            }
            JsonObject i = device.deepCopy();
            i.add("balance", s.store.getAsJsonObject("chain").get("balance"));
            i.add("username", s.store.getAsJsonObject("chain").get("username"));
            return ok(i);
        });

        s.route("account/updateDevice", req -> {
            JsonObject device = find(s.table("devices"), "id", req.get("store_id"));
            if (device == null) {
                return fail(1005, "店铺不存在");
            }
            if (req.get("company", "").isEmpty() || req.get("phone", "").isEmpty()) {
                return fail(1006, "店铺名称和电话不能为空");
            }
            for (String key : new String[]{"company", "address", "phone", "openTime", "closeTime", "deliverLimit", "deliverCost", "lat", "lng"}) {
                device.addProperty(key, req.get(key, ""));
            }
            for (String key : new String[]{"deliverRange", "delivery", "industry_id"}) {
                device.addProperty(key, req.getInt(key, 0));
            }
            return ok("保存成功");
        });

        s.route("account/updateLogo", req -> {
            JsonObject device = find(s.table("devices"), "id", req.get("store_id"));
            byte[] logo = req.files.get("logo");
            if (device == null || logo == null) {
                return fail(1007, "请选择店铺图片");
            }
            String name = "logo" + device.get("id").getAsString() + "_" + uploads.size() + ".png";
            uploads.put(name, logo);
            device.addProperty("logo", name);
            return ok("上传成功");
        });

        s.route("upload/logo/", req -> {
            byte[] image = uploads.get(req.path.substring("upload/logo/".length()));
            return image == null ? fail(1008, "图片不存在") : image;
        });

        s.route("ws/geocoder/v1/", req -> {
            // No key parameter is read, unlike the map web service, which refuses requests without
            // a valid key. Places are ordered by plain distance in degrees, and the pois list is
            // always sent, where the service sends it only when get_poi=1 is asked.
            String[] at = req.get("location", "").split(",");
            if (at.length != 2) {
                return status(310, "请求参数信息有误");
            }
            double lat = Double.parseDouble(at[0]);
            double lng = Double.parseDouble(at[1]);
            List<JsonObject> pois = new ArrayList<>();
            for (JsonElement e : s.table("places")) {
                pois.add(place(e.getAsJsonObject()));
            }
            pois.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            JsonObject result = new JsonObject();
            result.add("address", pois.get(0).get("address"));
            JsonObject location = new JsonObject();
            location.addProperty("lat", lat);
            location.addProperty("lng", lng);
            result.add("location", location);
            result.add("pois", BackendServer.GSON.toJsonTree(pois));
            JsonObject o = status(0, "query ok");
            o.add("result", result);
            return o;
        });

        s.route("ws/place/v1/suggestion", req -> {
            // Places match by a plain substring of title or address, with no key check and no
            // paging, unlike the service's suggestion search.
            String keyword = req.get("keyword", "");
            if (keyword.isEmpty()) {
                return status(310, "keyword参数不能为空");
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("places")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("title").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword)) {
                    data.add(place(p));
                }
            }
            JsonObject o = status(0, "query ok");
            o.add("data", data);
            return o;
        });
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A place of the store in the map service's shape: title, address, location {lat, lng}. */
    private static JsonObject place(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("title", p.get("title"));
        o.add("address", p.get("address"));
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("lng", p.get("lng"));
        o.add("location", location);
        return o;
    }

    private static double distance(JsonObject place, double lat, double lng) {
        JsonObject at = place.getAsJsonObject("location");
        return Math.hypot(at.get("lat").getAsDouble() - lat, at.get("lng").getAsDouble() - lng);
    }
}
