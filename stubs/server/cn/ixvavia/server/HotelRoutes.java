// Stand-in for the shop server's store, restaurant, room and dish endpoints.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HotelRoutes {
    static void register(ShopServer s) {
        s.route("api/Shop/GetShops", false, r -> s.table("Stores"));
        s.route("api/Shop/GetHotails", false, r -> s.table("Hotels"));
        s.route("api/Shop/GetHotailInfo", false, r -> ShopServer.find(s.table("Hotels"), "SysNo", r.param("SysNo")));
        s.route("api/Room/GetRoomList", false, r -> s.page(ShopServer.where(s.table("Rooms"), "StoreCode", r.param("siteNo")), r));
        s.route("api/Room/GetRoomInfo", false, r -> ShopServer.find(s.table("Rooms"), "SysNo", r.param("sysNo")));
        s.route("api/HotelDishes/GetDishesType", false, r -> ShopServer.where(s.table("DishTypes"), "Type", r.param("type")));
        s.route("api/HotelDishes/GetDishes", false, r -> {
            JsonArray rows = ShopServer.where(s.table("Dishes"), "HotelCode", r.param("StoreCode"));
            if (ShopServer.find(s.table("DishTypes"), "SysNo", r.param("Type")) != null) {
                rows = ShopServer.where(rows, "C1SysNo", r.param("Type"));
            }
            return s.page(ShopServer.like(rows, "ProductName", r.param("SearchText")), r);
        });
        s.route("api/HotelDishes/GetDishesDetailByID", false, r -> ShopServer.find(s.table("Dishes"), "SysNo", r.param("sysNo")));
        s.route("api/HotelDishes/GetSeachKey", false, r -> ShopServer.where(s.table("DishHotKeys"), "HotelCode", r.param("code")));
        s.route("api/HotelDishes/GetPushDishes", false, r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.table("PushDishes")) {
                JsonArray group = new JsonArray();
                for (JsonElement no : g.getAsJsonArray()) {
                    JsonObject d = ShopServer.find(s.table("Dishes"), "SysNo", no.getAsString());
                    JsonObject e = new JsonObject();
                    e.add("SysNo", d.get("SysNo"));
                    e.add("ProductName", d.get("ProductName"));
                    e.add("ProductID", d.get("ProductID"));
                    e.add("PicUrl", d.get("Pic"));
                    e.add("StoreCode", d.get("HotelCode"));
                    e.addProperty("Sort", group.size() + 1);
                    group.add(e);
                }
                groups.add(group);
            }
            return groups;
        });
    }
}
