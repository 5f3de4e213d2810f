// Stand-in for the shop server's mall order endpoints; the hotel order endpoints are in HotelOrderRoutes.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class OrderRoutes {
    static final String[] STATES = {"等待买家付款", "待配货", "商家配货中", "买家待领取", "交易成功"};

    static void register(ShopServer s) {
        HotelOrderRoutes.register(s);
        s.route("api/Master/PostSumProductAmt", true, r -> {
            JsonObject body = r.json().getAsJsonObject();
            return price(s, r.user, body.getAsJsonArray("details"), body.has("CouponSysNo") ? body.get("CouponSysNo").getAsInt() : null);
        });
        s.route("api/Master/GetDOOrder", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ShopServer.newestFirst(ShopServer.where(s.mine("MallOrders", r), "State", r.param("State")))) {
                out.add(view(e.getAsJsonObject()));
            }
            return s.page(out, r);
        });
        s.route("api/Order/PostCreateOrder", true, r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject store = body.has("ShopSysNo") ? ShopServer.find(s.table("Stores"), "SysNo", body.get("ShopSysNo").getAsString()) : null;
            String date = body.get("ReserveTime").getAsString() + "T10:00:00";
            if (body.get("OrderType").getAsInt() == 2) {
                for (JsonElement e : s.mine("EggCards", r)) {
                    JsonObject card = e.getAsJsonObject();
                    if (!card.get("IsReserve").getAsBoolean() && card.get("State").getAsInt() == 0) {
                        card.addProperty("IsReserve", true);
                        card.addProperty("State", 3);
                        card.add("Shop", store.get("SiteName"));
                        card.addProperty("ReserveTime", date);
                        return null;
                    }
                }
                throw new ShopServer.Failure(400, "没有可预约的蛋卡");
            }
            JsonObject p = price(s, r.user, body.getAsJsonArray("Details"), body.get("CouponSysNo").getAsInt());
            JsonObject o = new JsonObject();
            int no = s.nextSysNo();
            o.addProperty("SysNo", no);
            o.addProperty("Code", "SO" + no);
            o.add("CustomerSysNo", r.user.get("SysNo"));
            o.add("CreateUserSysNo", r.user.get("SysNo"));
            o.add("CustomerName", r.user.get("CustomerName"));
            o.addProperty("OrderType", 1);
            o.addProperty("State", 0);
            o.addProperty("E_Status", STATES[0]);
            o.addProperty("CreateDate", ShopServer.now());
            o.add("Price", p.get("WXTotalAmt"));
            o.addProperty("PayPrice", 0);
            o.add("Address", body.get("Address"));
            o.addProperty("AreaSysNo", body.get("AreaSysNo").getAsInt());
            o.addProperty("ShopSysNo", store == null ? 0 : store.get("SysNo").getAsInt());
            o.addProperty("ShopName", store == null ? "" : ShopServer.str(store, "SiteName"));
            o.addProperty("ReserveTime", date);
            JsonArray items = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("productDetails")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("SysNo", s.nextSysNo());
                i.addProperty("OrdersSysNo", no);
                i.addProperty("Extqty", 0);
                i.addProperty("State", 0);
                i.add("CreateDate", o.get("CreateDate"));
                items.add(i);
            }
            o.add("ProductDetails", items);
            if (p.has("DefaultCouponSysNo")) {
                JsonObject c = ShopServer.find(s.table("Coupons"), "SysNo", ShopServer.str(p, "DefaultCouponSysNo"));
                c.addProperty("Status", 3);
                c.addProperty("UsedTime", ShopServer.now());
                o.add("CouponSysNo", c.get("SysNo"));
                PayRoutes.countCoupons(s, r.user);
            }
            s.table("MallOrders").add(o);
            return no;
        });
        s.route("api/Order/GetOrderBySysNo", true, r -> view(order(s, r, false)));
        s.route("api/Order/PostCardPay", true, r -> {
            JsonObject o = order(s, r, true);
            double amount = vip(r.user) ? round(o.get("Price").getAsDouble() * 0.8) : o.get("Price").getAsDouble();
            spend(s, r.user, amount, o.get("SysNo").getAsInt(), "商城消费");
            paid(o, amount, "会员卡支付");
            return "支付成功";
        });
        s.route("api/Order/GetDeleteOrder", true, r -> {
            JsonObject o = order(s, r, true);
            o.addProperty("State", -1);
            o.addProperty("E_Status", "已取消");
            if (o.has("CouponSysNo")) {
                JsonObject c = ShopServer.find(s.table("Coupons"), "SysNo", ShopServer.str(o, "CouponSysNo"));
                c.addProperty("Status", 0);
                c.remove("UsedTime");
                PayRoutes.countCoupons(s, r.user);
            }
            return null;
        });
        s.route("api/Order/GetOrderNum", true, r -> {
            JsonObject d = new JsonObject();
            for (int i = 0; i < STATES.length; i++) {
                d.addProperty(STATES[i], ShopServer.where(s.mine("MallOrders", r), "State", "" + i).size());
            }
            String[] hotel = {"餐桌预定", "菜品预定", "已完成"};
            for (int i = 0; i < hotel.length; i++) {
                d.addProperty(hotel[i], ShopServer.where(s.mine("HotelOrders", r), "OrderStatus", "" + (i + 1)).size());
            }
            return d;
        });
        s.route("api/Order/GetAllFlow", true, r -> s.page(ShopServer.newestFirst(s.mine("AccountFlows", r)), r));
        s.route("api/Order/PostChangeOrder", true, r -> {
            JsonObject card = ShopServer.find(s.mine("EggCards", r), "SysNo", r.param("SysNo"));
            if (card == null || !card.get("IsReserve").getAsBoolean()) throw new ShopServer.Failure(400, "蛋卡未预约");
            card.addProperty("ReserveTime", r.param("ReserveTime") + "T10:00:00");
            card.add("Shop", ShopServer.find(s.table("Stores"), "SysNo", r.param("ShopSysNo")).get("SiteName"));
            return null;
        });
    }

    static JsonObject price(ShopServer s, JsonObject u, JsonArray details, Integer couponSysNo) {
        JsonArray items = new JsonArray();
        double goods = 0;
        for (JsonElement e : details) {
            JsonObject p = ShopServer.find(s.table("Products"), "SysNo", e.getAsJsonObject().get("ProductSysNo").getAsString());
            if (p == null) throw new ShopServer.Failure(400, "商品不存在");
            int qty = e.getAsJsonObject().get("Qty").getAsInt();
            JsonObject i = new JsonObject();
            i.add("ProductSysNo", p.get("SysNo"));
            i.addProperty("Qty", qty);
            i.add("ProductName", p.get("ProductName"));
            i.add("CurrentPrice", p.get("CurrentPrice"));
            i.add("BasicPrice", p.get("BasicPrice"));
            i.add("pic", p.get("Pic"));
            items.add(i);
            goods += p.get("CurrentPrice").getAsDouble() * qty;
        }
        JsonObject coupon = null;
        for (JsonElement e : PayRoutes.usable(s, u)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("SaleAmt").getAsDouble() > goods) continue;
            if (couponSysNo == null ? coupon == null || c.get("CouponAmt").getAsDouble() > coupon.get("CouponAmt").getAsDouble()
                    : couponSysNo == c.get("SysNo").getAsInt()) coupon = c;
        }
        double discount = coupon == null ? 0 : coupon.get("CouponAmt").getAsDouble();
        double wx = round(goods - discount);
        double vipDiscount = vip(u) ? round(wx * 0.2) : 0;
        JsonObject address = AreaRoutes.defaultAddress(s, u);
        JsonObject d = new JsonObject();
        d.add("productDetails", items);
        d.addProperty("NoDisCountAmt", round(goods));
        d.addProperty("DiscountAmt", discount);
        d.addProperty("WXTotalAmt", wx);
        d.addProperty("VipDiscountAmt", vipDiscount);
        d.addProperty("TotalAmt", round(wx - vipDiscount));
        d.addProperty("DeliveryAmt", 0);
        if (coupon != null) d.add("DefaultCouponSysNo", coupon.get("SysNo"));
        d.addProperty("IsVip", vip(u));
        d.add("LeftAmount", u.get("LeftAmount"));
        d.add("CardNo", u.get("CardID"));
        d.add("CardSysNo", u.get("SysNo"));
        if (address != null) {
            d.add("AreaSysNo", address.get("AreaSysNo"));
            d.add("AreaStr", address.get("AreaName"));
            d.add("Address", address.get("Address"));
        }
        return d;
    }

    static JsonObject order(ShopServer s, ShopServer.Req r, boolean unpaid) {
        JsonObject o = ShopServer.find(s.mine("MallOrders", r), "SysNo", r.param(r.param("OrderSysNo") != null ? "OrderSysNo" : "SysNo"));
        if (o == null) throw new ShopServer.Failure(400, "订单不存在");
        if (unpaid && o.get("State").getAsInt() != 0) throw new ShopServer.Failure(400, "订单不是待付款状态");
        return o;
    }

    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonArray details = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("ProductDetails")) {
            JsonObject d = new JsonObject();
            d.add("ProductSysNo", e.getAsJsonObject().get("ProductSysNo"));
            d.add("Qty", e.getAsJsonObject().get("Qty"));
            d.addProperty("Extqty", 0);
            details.add(d);
        }
        v.add("Details", details);
        return v;
    }

    static void paid(JsonObject o, double amount, String payType) {
        o.addProperty("State", 1);
        o.addProperty("E_Status", STATES[1]);
        o.addProperty("PayPrice", amount);
        o.addProperty("PayTime", ShopServer.now());
        o.addProperty("PayCode", "PAY" + o.get("SysNo").getAsInt());
        o.addProperty("E_PayType", payType);
    }

    static void spend(ShopServer s, JsonObject u, double amount, int soSysNo, String flowType) {
        if (u.get("LeftAmount").getAsDouble() < amount) throw new ShopServer.Failure(400, "余额不足");
        u.addProperty("LeftAmount", round(u.get("LeftAmount").getAsDouble() - amount));
        flow(s, u, 2, amount, soSysNo, "会员卡支付", flowType);
    }

    static void flow(ShopServer s, JsonObject u, int type, double amount, int soSysNo, String payType, String flowType) {
        JsonObject f = new JsonObject();
        f.addProperty("SysNo", s.nextSysNo());
        f.add("CustomerSysNo", u.get("SysNo"));
        f.addProperty("SOSysNo", soSysNo);
        f.add("PayUserName", u.get("CustomerName"));
        f.addProperty("PayType", payType);
        f.addProperty("PayTypeSysNo", type == 1 ? 2 : 1);
        f.addProperty("FlowType", flowType);
        f.addProperty("PayAmount", amount);
        f.addProperty("Source", 1);
        f.addProperty("InputTime", ShopServer.now());
        f.add("InputUserSysNo", u.get("SysNo"));
        f.addProperty("Status", 1);
        f.addProperty("NetPayOrderType", type);
        s.table("AccountFlows").add(f);
    }

    static boolean vip(JsonObject u) {
        return u.get("CustomerRank").getAsInt() > 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
