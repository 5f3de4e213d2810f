// Stand-in for the shop server's complaint and activity endpoints.
package cn.ixvavia.server;

import com.google.gson.JsonObject;

class ContentRoutes {
    static void register(ShopServer s) {
        s.route("api/AppContent/PostAddComplains", true, r -> {
            JsonObject c = new JsonObject();
            c.addProperty("SysNo", s.nextSysNo());
            c.add("CustomerSysNo", r.user.get("SysNo"));
            c.addProperty("CreateTime", ShopServer.now());
            c.addProperty("Status", 0);
            c.addProperty("StatusName", "待处理");
            c.addProperty("AbnormalType", 0);
            c.addProperty("Contact", r.param("Contact"));
            s.table("Complains").add(c);
            return null;
        });
        s.route("api/AppContent/GetComplain", true, r -> s.page(ShopServer.newestFirst(s.mine("Complains", r)), r));
        s.route("api/AppContent/DeleteComplains", true, r -> {
            JsonObject c = ShopServer.find(s.mine("Complains", r), "SysNo", r.param("SysNo"));
            if (c == null) throw new ShopServer.Failure(400, "投诉不存在");
            s.table("Complains").remove(c);
            return null;
        });
        s.route("api/AppContent/GetActiveContent", false, r -> s.page(s.table("Activities"), r));
    }
}
