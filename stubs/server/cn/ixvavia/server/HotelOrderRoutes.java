// Stand-in for the shop server's hotel order endpoints: table booking, dish ordering, member card pay.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HotelOrderRoutes {
    static void register(ShopServer s) {
        s.route("api/HotelMaster/PostCreateHotelMaster", true, r -> {
            JsonObject room = ShopServer.find(s.table("Rooms"), "Code", r.param("BoxCode"));
            if (room == null) throw new ShopServer.Failure(400, "包厢不存在");
            String date = r.param("DinerDate").substring(0, 10) + "T00:00:00";
            int part = r.intParam("EatPart", 1);
            for (JsonElement e : s.table("HotelOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (r.param("BoxCode").equals(ShopServer.str(o, "BoxCode")) && date.equals(ShopServer.str(o, "DinerDate"))
                        && o.get("EatPart").getAsInt() == part) {
                    throw new ShopServer.Failure(400, "该包厢此时段已被预订");
                }
            }
            JsonObject hotel = ShopServer.find(s.table("Hotels"), "SiteNo", ShopServer.str(room, "StoreCode"));
            JsonObject o = new JsonObject();
            int id = s.nextSysNo();
            o.addProperty("ID", id);
            o.addProperty("Code", "HD" + id);
            o.add("CustomerSysNo", r.user.get("SysNo"));
            o.add("CustomerCode", r.user.get("CardID"));
            o.add("HotelCode", hotel.get("SiteNo"));
            o.add("HotelName", hotel.get("SiteName"));
            o.add("Telephone", hotel.get("Tel"));
            o.add("BoxCode", room.get("Code"));
            o.add("BoxName", room.get("Name"));
            o.add("RoomName", room.get("Name"));
            o.add("SeatNumber", room.get("SeatNumber"));
            o.add("ESeatNumber", room.get("ESeatNumber"));
            o.addProperty("DinerDate", date);
            o.addProperty("EatPart", part);
            o.addProperty("EatPatStr", part == 2 ? "晚餐" : "中餐");
            o.addProperty("OrderStatus", 1);
            o.addProperty("OrderDate", ShopServer.now());
            o.addProperty("TotailAmt", 0);
            o.addProperty("PayAmt", 0);
            o.addProperty("DiscountAmt", 0);
            o.add("item", new JsonArray());
            s.table("HotelOrders").add(o);
            JsonObject d = new JsonObject();
            d.add("OrderCode", o.get("Code"));
            d.add("RoomCode", o.get("BoxCode"));
            d.add("HotelCode", o.get("HotelCode"));
            return d;
        });
        s.route("api/HotelMaster/GetOrderboxt", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ShopServer.where(s.mine("HotelOrders", r), "HotelCode", r.param("HotelCode"))) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.add("OrderCode", o.get("Code"));
                if (o.get("OrderStatus").getAsInt() < 3) out.add(o);
            }
            return out;
        });
        s.route("api/HotelMaster/PostDishes", true, r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject o = body.has("OrderCode") ? ShopServer.find(s.mine("HotelOrders", r), "Code", body.get("OrderCode").getAsString()) : null;
            if (o == null || o.get("OrderStatus").getAsInt() == 3) throw new ShopServer.Failure(400, "请先预订包厢");
            JsonArray items = o.getAsJsonArray("item");
            for (JsonElement e : body.getAsJsonArray("items")) {
                String dishNo = e.getAsJsonObject().get("ProductID").getAsString();
                int qty = e.getAsJsonObject().get("Qty").getAsInt();
                JsonObject item = ShopServer.find(items, "ID", dishNo);
                if (item == null) {
                    JsonObject dish = ShopServer.find(s.table("Dishes"), "SysNo", dishNo);
                    if (dish == null) throw new ShopServer.Failure(400, "菜品不存在");
                    item = new JsonObject();
                    item.add("ID", dish.get("SysNo"));
                    item.add("FoodCode", dish.get("ProductID"));
                    item.add("FoodName", dish.get("ProductName"));
                    item.add("FoodPrice", dish.get("CurrentPrice"));
                    item.add("FoodPic", dish.get("Pic"));
                    item.addProperty("Qty", 0);
                    item.addProperty("Remark", "");
                    items.add(item);
                }
                item.addProperty("Qty", item.get("Qty").getAsInt() + qty);
            }
            double total = 0;
            for (JsonElement e : items) {
                total += e.getAsJsonObject().get("FoodPrice").getAsDouble() * e.getAsJsonObject().get("Qty").getAsInt();
            }
            double pay = OrderRoutes.vip(r.user) ? OrderRoutes.round(total * 0.8) : OrderRoutes.round(total);
            o.addProperty("TotailAmt", OrderRoutes.round(total));
            o.addProperty("PayAmt", pay);
            o.addProperty("DiscountAmt", OrderRoutes.round(total - pay));
            o.addProperty("OrderStatus", 2);
            return o.get("Code");
        });
        s.route("api/HotelMaster/GetDishesList", true, r -> {
            if (r.param("code") != null) {
                JsonObject o = ShopServer.find(s.mine("HotelOrders", r), "Code", r.param("code"));
                if (o == null) throw new ShopServer.Failure(400, "订单不存在");
                return o;
            }
            JsonArray rows = ShopServer.newestFirst(ShopServer.where(s.mine("HotelOrders", r), "OrderStatus", r.param("Type")));
            JsonArray out = new JsonArray();
            for (JsonElement e : rows) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                JsonArray pics = new JsonArray();
                for (JsonElement i : o.getAsJsonArray("item")) pics.add(i.getAsJsonObject().get("FoodPic"));
                o.add("imagePath", pics);
                out.add(o);
            }
            return s.page(out, r);
        });
        s.route("api/HotelMaster/GetCancelFoodOrder", true, r -> {
            JsonObject o = ShopServer.find(s.mine("HotelOrders", r), "Code", r.param("code"));
            if (o == null || o.get("OrderStatus").getAsInt() != 1) throw new ShopServer.Failure(400, "订单不可取消");
            s.table("HotelOrders").remove(o);
            return null;
        });
        s.route("api/HotelMaster/PostPayFoodOrder", true, r -> {
            JsonObject o = ShopServer.find(s.mine("HotelOrders", r), "Code", r.param("OrderCode"));
            if (o == null || o.get("OrderStatus").getAsInt() != 2) throw new ShopServer.Failure(400, "订单不可支付");
            OrderRoutes.spend(s, r.user, o.get("PayAmt").getAsDouble(), o.get("ID").getAsInt(), "餐厅消费");
            o.addProperty("PayDate", ShopServer.now());
            o.addProperty("OrderStatus", 3);
            return null;
        });
    }
}
