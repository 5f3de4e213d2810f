// Stand-in for the shop server's account and user-centre endpoints.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

class AccountRoutes {
    static void register(ShopServer s) {
        s.route("api/Account/GetCode", false, r -> {
            // The six-digit code, from 100000 to 999999, is only printed to standard output in
            // this stub; no text message is sent to the phone.
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            s.putCode(r.param("Phone"), code);
            System.out.println("[ShopServer] SMS code for " + r.param("Phone") + ": " + code);
            return "发送成功";
        });
        s.route("Api/Login", false, r -> {
            String phone = r.param("Phone");
            if (phone == null || s.lastCode(phone) == null || !s.lastCode(phone).equals(r.param("Code"))) {
                throw new ShopServer.Failure(400, "验证码错误");
            }
            JsonObject u = ShopServer.find(s.table("Customers"), "Phone", phone);
            if (u == null) u = newCustomer(s, phone);
            JsonObject d = new JsonObject();
            // LastLoginIP and Expires are fixed values in this stub; they are not taken from the
            // request or from any session lifetime.
            d.addProperty("LastLoginIP", "127.0.0.1");
            d.addProperty("LastLoginTime", ShopServer.now());
            d.addProperty("CustomerName", ShopServer.str(u, "CustomerName"));
            d.addProperty("CookieName", "YZZ_AUTH");
            d.addProperty("Expires", "2099-12-31T00:00:00");
            d.addProperty("Value", ShopServer.str(u, "Token"));
            d.addProperty("HeadImgUrl", ShopServer.str(u, "Url"));
            d.addProperty("Phone", phone);
            d.add("Status", u.get("Status"));
            d.add("isFirstLogin", u.get("isFirstLogin"));
            u.addProperty("isFirstLogin", 0);
            r.ex.getResponseHeaders().add("Set-Cookie", "YZZ_AUTH=" + ShopServer.str(u, "Token") + "; Path=/");
            return d;
        });
        s.route("api/Account/GetApkVersion", false, r -> s.state.get("Version"));
        s.route("api/UserCenter/GetMine", true, r -> r.user);
        s.route("api/UserCenter/GetCard", true, r -> {
            JsonObject c = new JsonObject();
            c.add("SysNo", r.user.get("SysNo"));
            c.add("CardID", r.user.get("CardID"));
            c.addProperty("CardName", "一只蛋会员卡");
            c.add("TotalAmount", r.user.get("TotalAmount"));
            c.add("LeftAmount", r.user.get("LeftAmount"));
            c.addProperty("Status", 1);
            c.addProperty("E_Status", "已激活");
            c.addProperty("EggCardnum", s.mine("EggCards", r).size());
            c.add("BindCustomerSysNo", r.user.get("SysNo"));
            c.add("BindTime", r.user.get("RegisterTime"));
            c.add("CreateTime", r.user.get("RegisterTime"));
            return c;
        });
        s.route("api/UserCenter/GetAllEggCard", true, r -> s.mine("EggCards", r));
        s.route("api/UserCenter/GetPact", true, r -> {
            JsonArray pacts = ShopServer.where(s.table("Pacts"), "Type", r.param("Type"));
            return (pacts.size() > 0 ? pacts : s.table("Pacts")).get(0);
        });
        s.route("api/UserCenter/GetIllNess", false, r -> ShopServer.like(s.table("Illnesses"), "IllName", r.param("IllName")));
        s.route("api/UserCenter/PostIll", true, r -> set(r, "Ill", "Ill"));
        s.route("api/UserCenter/BindMsn", true, r -> set(r, "Msn", "Msn"));
        s.route("api/UserCenter/PostEditHeadImg", true, r -> set(r, "Url", "Url"));
        s.route("api/UserCenter/PostEditUserName", true, r -> set(r, "CustomerName", "Name"));
        s.route("api/UserCenter/PostUserInfo", true, r -> set(r, "Contact", "Contact"));
        s.route("api/UserCenter/PostChangePhone", true, r -> {
            String phone = r.param("Phone");
            if (!r.param("OldPhone").equals(ShopServer.str(r.user, "Phone"))) throw new ShopServer.Failure(400, "原手机号不正确");
            if (s.lastCode(phone) == null || !s.lastCode(phone).equals(r.param("Code"))) throw new ShopServer.Failure(400, "验证码错误");
            if (ShopServer.find(s.table("Customers"), "Phone", phone) != null) throw new ShopServer.Failure(400, "该手机号已注册");
            r.user.addProperty("Phone", phone);
            r.user.addProperty("CellPhone", phone);
            return "修改成功";
        });
        s.route("api/File/Upload", true, r -> {
            String type = r.ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            // Only the first part of the multipart body is kept, cut at the boundary named in
            // Content-Type, and it is always stored under a .png name whatever was sent.
            int from = body.indexOf("\r\n\r\n") + 4;
            int to = body.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), from);
            String path = "file/upload" + s.nextSysNo() + ".png";
            s.files.put(path, body.substring(from, to).getBytes(StandardCharsets.ISO_8859_1));
            JsonArray paths = new JsonArray();
            paths.add(path);
            return paths;
        });
    }

    private static Object set(ShopServer.Req r, String field, String param) {
        r.user.addProperty(field, r.param(param));
        return null;
    }

    private static JsonObject newCustomer(ShopServer s, String phone) {
        JsonObject u = new JsonObject();
        int no = s.nextSysNo();
        u.addProperty("SysNo", no);
        u.addProperty("CardID", "YZZ" + (880000 + no));
        u.addProperty("CustomerName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("Phone", phone);
        u.addProperty("CellPhone", phone);
        u.addProperty("Url", "");
        u.addProperty("CustomerRank", 0);
        u.addProperty("CustomerRankName", "普通会员");
        u.addProperty("LeftAmount", 0);
        u.addProperty("TotalAmount", 0);
        u.addProperty("ValidScore", 0);
        u.addProperty("NextScore", 1000);
        u.addProperty("Status", 0);
        u.addProperty("Contact", "");
        u.addProperty("CouponNum", 0);
        u.addProperty("Ill", "");
        u.addProperty("RegisterTime", ShopServer.now());
        u.addProperty("Token", UUID.randomUUID().toString());
        u.addProperty("isFirstLogin", 1);
        s.table("Customers").add(u);
        return u;
    }
}
