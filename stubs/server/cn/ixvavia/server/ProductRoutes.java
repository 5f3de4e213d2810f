// Stand-in for the shop server's mall catalogue endpoints.
package cn.ixvavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class ProductRoutes {
    static void register(ShopServer s) {
        s.route("api/Products/GetPic", false, r -> ShopServer.where(s.table("Pics"), "Type", r.param("Type")));
        s.route("api/Products/GetProductType", false, r -> ShopServer.where(s.table("ProductTypes"), "Type", r.param("type")));
        s.route("api/Products/GetProducts", false, r -> {
            JsonArray rows = s.table("Products");
            if (ShopServer.find(s.table("ProductTypes"), "SysNo", r.param("Type")) != null) {
                rows = ShopServer.where(rows, "C1SysNo", r.param("Type"));
            }
            return s.page(ShopServer.like(rows, "ProductName", r.param("SearchText")), r);
        });
        s.route("api/Products/GetProductByID", false, r -> {
            JsonObject p = ShopServer.find(s.table("Products"), "SysNo", r.param("SysNo"));
            JsonObject d = ShopServer.find(s.table("Dishes"), "SysNo", r.param("SysNo"));
            if (p != null || d == null) return p;
            p = d.deepCopy();
            p.add("SaleQty", d.get("SaleCount"));
            p.add("ProductDescs", new JsonArray());
            p.add("VedioProductDescs", d.get("PicUrl"));
            return p;
        });
        s.route("api/Products/GetSeachKey", false, r -> s.table("HotKeys"));
        s.route("api/Products/GetPanicBuying", false, r -> ShopServer.where(s.table("Products"), "PanicType", r.param("type")));
        s.route("api/Products/GetHomePushProduct", false, r -> s.page(ShopServer.where(s.table("Products"), "HomePush", "true"), r));
    }
}
