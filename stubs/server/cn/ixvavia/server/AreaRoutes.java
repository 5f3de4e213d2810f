// Stand-in for the shop server's area and address endpoints.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class AreaRoutes {
    static void register(ShopServer s) {
        s.route("api/Area/GetAllArea", false, r -> {
            String name = r.param("Name");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("Areas")) {
                JsonObject a = e.getAsJsonObject();
                String text = ShopServer.str(a, "ProvinceName") + ShopServer.str(a, "CityName") + ShopServer.str(a, "DistrictName");
                if (name == null || text.contains(name)) out.add(a);
            }
            return out;
        });
        s.route("api/Area/GetAllLevelArea", false, r -> {
            Map<String, JsonObject> provinces = new LinkedHashMap<>();
            Map<String, JsonObject> cities = new LinkedHashMap<>();
            for (JsonElement e : s.table("Areas")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject p = provinces.get(ShopServer.str(a, "ProvinceSysNo"));
                if (p == null) {
                    p = new JsonObject();
                    p.add("ProvinceName", a.get("ProvinceName"));
                    p.add("ProvinceSysNo", a.get("ProvinceSysNo"));
                    p.add("CityAreas", new JsonArray());
                    provinces.put(ShopServer.str(a, "ProvinceSysNo"), p);
                }
                JsonObject c = cities.get(ShopServer.str(a, "CitySysNo"));
                if (c == null) {
                    c = new JsonObject();
                    c.add("CityName", a.get("CityName"));
                    c.add("CitySysNo", a.get("CitySysNo"));
                    c.add("District", new JsonArray());
                    cities.put(ShopServer.str(a, "CitySysNo"), c);
                    p.getAsJsonArray("CityAreas").add(c);
                }
                JsonObject d = new JsonObject();
                d.add("Name", a.get("DistrictName"));
                d.add("SysNo", a.get("SysNo"));
                c.getAsJsonArray("District").add(d);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : provinces.values()) out.add(p);
            return out;
        });
        s.route("api/Area/GetAllCustomerAddress", true, r -> {
            JsonArray mine = s.mine("Addresses", r);
            JsonArray out = ShopServer.where(mine, "IsDefault", "1");
            out.addAll(ShopServer.where(mine, "IsDefault", "0"));
            return out;
        });
        s.route("api/Area/GetDefaultAddress", true, r -> defaultAddress(s, r.user));
        s.route("api/Area/PostCustomerAddress", true, r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonArray mine = s.mine("Addresses", r);
            JsonObject a = in.has("SysNo") ? ShopServer.find(mine, "SysNo", String.valueOf(in.get("SysNo").getAsInt())) : null;
            boolean def = in.has("IsDefault") && in.get("IsDefault").getAsInt() == 1 || mine.size() == (a == null ? 0 : 1);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("SysNo", s.nextSysNo());
                a.add("CustomerSysNo", r.user.get("SysNo"));
                s.table("Addresses").add(a);
            }
            JsonObject area = ShopServer.find(s.table("Areas"), "SysNo", String.valueOf(in.get("AreaSysNO").getAsInt()));
            if (area == null) throw new ShopServer.Failure(400, "请选择所在地区");
            a.add("Name", in.get("Name"));
            a.add("Phone", in.get("Phone"));
            a.add("Address", in.get("Address"));
            a.add("AreaSysNo", area.get("SysNo"));
            a.addProperty("AreaName", ShopServer.str(area, "ProvinceName") + " " + ShopServer.str(area, "CityName") + " " + ShopServer.str(area, "DistrictName"));
            a.addProperty("UpdateTime", ShopServer.now());
            if (def) {
                for (JsonElement e : mine) e.getAsJsonObject().addProperty("IsDefault", 0);
            }
            a.addProperty("IsDefault", def ? 1 : 0);
            return a;
        });
        s.route("api/Area/GetDeleteCustomerAddress", true, r -> {
            JsonObject a = ShopServer.find(s.mine("Addresses", r), "SysNo", r.param("SysNo"));
            if (a == null) throw new ShopServer.Failure(400, "地址不存在");
            s.table("Addresses").remove(a);
            JsonArray mine = s.mine("Addresses", r);
            if (a.get("IsDefault").getAsInt() == 1 && mine.size() > 0) mine.get(0).getAsJsonObject().addProperty("IsDefault", 1);
            return null;
        });
    }

    static JsonObject defaultAddress(ShopServer s, JsonObject u) {
        JsonArray mine = ShopServer.where(s.table("Addresses"), "CustomerSysNo", ShopServer.str(u, "SysNo"));
        JsonObject a = ShopServer.find(mine, "IsDefault", "1");
        return a != null || mine.size() == 0 ? a : mine.get(0).getAsJsonObject();
    }
}
