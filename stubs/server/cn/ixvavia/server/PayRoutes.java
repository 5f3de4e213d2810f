// Stand-in for the shop server's WeChat prepay, coupon and egg-card endpoints, with WeChat's notify for tests.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PayRoutes {
    static void register(ShopServer s) {
        for (JsonElement e : s.table("Customers")) countCoupons(s, e.getAsJsonObject());
        s.route("api/Tenpay/PrepareWeixinPay", true, r -> prepay(ShopServer.str(OrderRoutes.order(s, r, true), "Code"), "商城订单"));
        s.route("api/Tenpay/CardWeixinPay", true, r -> {
            int amount = r.intParam("Amount", 0);
            if (amount < 200 || amount > 5000) throw new ShopServer.Failure(400, "充值金额需在200至5000元之间");
            if (r.intParam("SysNo", 0) != r.user.get("SysNo").getAsInt()) throw new ShopServer.Failure(400, "会员卡不存在");
            JsonObject t = new JsonObject();
            int no = s.nextSysNo();
            t.addProperty("SysNo", no);
            t.addProperty("Code", "CZ" + no);
            t.add("CustomerSysNo", r.user.get("SysNo"));
            t.addProperty("Amount", amount);
            t.addProperty("Paid", false);
            s.table("Recharges").add(t);
            return prepay("CZ" + no, "会员卡充值");
        });
        s.route("api/AboutCoupon/GetCustomerCoupnList", true, r -> {
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonElement e : ShopServer.newestFirst(s.mine("Coupons", r))) {
                JsonObject c = view(e.getAsJsonObject());
                if (c.get("Status").getAsInt() != r.intParam("State", 0)) continue;
                if (!months.containsKey(c.get("Month").getAsString())) months.put(c.get("Month").getAsString(), new JsonArray());
                months.get(c.get("Month").getAsString()).add(c);
            }
            JsonArray out = new JsonArray();
            for (JsonArray a : months.values()) out.add(a);
            return out;
        });
        s.route("api/AboutCoupon/GetCouponListByMonth", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : usable(s, r.user)) out.add(view(e.getAsJsonObject()));
            return out;
        });
        s.route("api/AboutCard/PostBuyEggCoupon", true, r -> {
            JsonObject pack = s.state.getAsJsonObject("EggPackage");
            OrderRoutes.spend(s, r.user, pack.get("Price").getAsDouble(), 0, "购买蛋卡");
            Calendar day = Calendar.getInstance();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < pack.get("CardNum").getAsInt(); i++) {
                JsonObject card = new JsonObject();
                int no = s.nextSysNo();
                card.addProperty("SysNo", no);
                card.add("CustomerSysNo", r.user.get("SysNo"));
                card.addProperty("Code", "EC" + no);
                card.addProperty("Start", f.format(day.getTime()) + "T00:00:00");
                day.add(Calendar.DATE, 6);
                card.addProperty("End", f.format(day.getTime()) + "T23:59:59");
                day.add(Calendar.DATE, 1);
                card.addProperty("State", 0);
                card.addProperty("IsReserve", false);
                card.addProperty("Shop", "");
                card.add("ProductName", pack.get("ProductName"));
                card.add("num", pack.get("num"));
                s.table("EggCards").add(card);
            }
            return null;
        });
    }

    /** Test only: what WeChat's pay notify does for a paid mall order. */
    public static void wechatNotify(ShopServer s, int orderSysNo) {
        synchronized (s) {
            JsonObject o = ShopServer.find(s.table("MallOrders"), "SysNo", "" + orderSysNo);
            if (o == null || o.get("State").getAsInt() != 0) throw new IllegalStateException("no unpaid order " + orderSysNo);
            OrderRoutes.paid(o, o.get("Price").getAsDouble(), "微信支付");
        }
    }

    /** Test only: what WeChat's pay notify does for the customer's latest unpaid card top-up (CardWeixinPay). */
    public static void wechatRechargeNotify(ShopServer s, int customerSysNo) {
        synchronized (s) {
            JsonArray mine = ShopServer.newestFirst(ShopServer.where(s.table("Recharges"), "CustomerSysNo", "" + customerSysNo));
            JsonObject t = ShopServer.find(mine, "Paid", "false");
            if (t == null) throw new IllegalStateException("no unpaid top-up of customer " + customerSysNo);
            JsonObject u = ShopServer.find(s.table("Customers"), "SysNo", "" + customerSysNo);
            double amount = t.get("Amount").getAsDouble();
            t.addProperty("Paid", true);
            u.addProperty("LeftAmount", OrderRoutes.round(u.get("LeftAmount").getAsDouble() + amount));
            u.addProperty("TotalAmount", OrderRoutes.round(u.get("TotalAmount").getAsDouble() + amount));
            OrderRoutes.flow(s, u, 1, amount, t.get("SysNo").getAsInt(), "微信支付", "会员卡充值");
        }
    }

    /**
     * Gives placeholder AppId and MchId, a prepayid built from the order code, and a fixed
     * PaySign. WeChat Pay's app payment instead needs a prepay id issued by WeChat and a signature
     * computed over these parameters with the merchant key. Parameters from this stub are only
     * read by the client code; they cannot start a real WeChat payment.
     */
    static JsonObject prepay(String orderId, String orderName) {
        JsonObject product = new JsonObject();
        product.addProperty("OrderId", orderId);
        product.addProperty("OrderName", orderName);
        JsonObject w = new JsonObject();
        w.addProperty("AppId", "YOUR_WECHAT_APP_ID");
        w.addProperty("MchId", "YOUR_WECHAT_MCH_ID");
        w.addProperty("NonceStr", UUID.randomUUID().toString().replace("-", ""));
        w.addProperty("TimeStamp", "" + System.currentTimeMillis() / 1000);
        w.addProperty("Package", "Sign=WXPay");
        w.addProperty("prepayid", "wx" + orderId);
        w.addProperty("PaySign", "TEST_SIGN");
        w.add("Product", product);
        return w;
    }

    static JsonArray usable(ShopServer s, JsonObject u) {
        JsonArray out = new JsonArray();
        String now = ShopServer.now();
        for (JsonElement e : ShopServer.where(s.table("Coupons"), "CustomerSysNo", ShopServer.str(u, "SysNo"))) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Status").getAsInt() == 0 && ShopServer.str(c, "ValidTimeFrom").compareTo(now) <= 0
                    && ShopServer.str(c, "ValidTimeTo").compareTo(now) >= 0) out.add(c);
        }
        return out;
    }

    static void countCoupons(ShopServer s, JsonObject u) {
        u.addProperty("CouponNum", usable(s, u).size());
    }

    static JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        String from = ShopServer.str(c, "ValidTimeFrom");
        if (c.get("Status").getAsInt() == 0 && ShopServer.str(c, "ValidTimeTo").compareTo(ShopServer.now()) < 0) v.addProperty("Status", -1);
        int status = v.get("Status").getAsInt();
        v.addProperty("EStatus", status == 0 ? "未使用" : status == 3 ? "已使用" : "已过期");
        v.addProperty("Month", from.substring(0, 4) + "年" + from.substring(5, 7) + "月");
        return v;
    }
}
