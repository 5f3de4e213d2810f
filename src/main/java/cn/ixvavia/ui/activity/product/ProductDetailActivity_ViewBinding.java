/*
 * Connects the views of the ProductDetailActivity layout to the activity's fields and sends clicks
 * on four of them to the activity's clicks method. The two-argument constructor looks up each id
 * under a root view and assigns the result. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind undoes this and may run only once;
 * afterwards the target's view fields are null and all four listeners are detached. Each listener
 * captures the activity, so skipping unbind leaves those views holding it.
 */
package cn.ixvavia.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private ProductDetailActivity target;

    /**
     * Views that carry click listeners are kept here only so unbind can remove those listeners.
     * This one is the cart_sale_num view.
     */
    private View view7f0800ad;

    /**
     * Holds the join_cart view so its listener can be removed.
     */
    private View view7f0801a7;

    /**
     * Holds the iv_back view so its listener can be removed.
     */
    private View view7f080191;

    /**
     * Holds the cart_icon view so its listener can be removed.
     */
    private View view7f0800a9;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception carrying the quoted description if the id is
        // missing, so a layout without any of these ids cannot finish binding. Typed lookups also
        // fail when the view is not of the given class.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.detailBanner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detailBanner'", XBanner.class);
        target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
        target.detailUnit = Utils.findRequiredViewAsType(source, R.id.detail_unit, "field 'detailUnit'", TextView.class);
        target.detailSaleNum = Utils.findRequiredViewAsType(source, R.id.detail_sale_num, "field 'detailSaleNum'", TextView.class);
        target.detailProductName = Utils.findRequiredViewAsType(source, R.id.detail_product_name, "field 'detailProductName'", TextView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.detail_product_image, "field 'imageList'", RecyclerView.class);
        target.yzzProductDetailParameterArea = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_parameter_area, "field 'yzzProductDetailParameterArea'", TextView.class);
        target.yzzProductDetailParameterUnit = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_parameter_unit, "field 'yzzProductDetailParameterUnit'", TextView.class);
        target.yzzProductDetailParameterWeight = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_parameter_weight, "field 'yzzProductDetailParameterWeight'", TextView.class);
        target.yzzProductDetailParameterSaveMode = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_parameter_save_mode, "field 'yzzProductDetailParameterSaveMode'", TextView.class);
        target.yzzProductDetailParameterShelfLife = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_parameter_shelf_life, "field 'yzzProductDetailParameterShelfLife'", TextView.class);
        target.yzzProductDetailBaseIntroduce = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_base_introduce, "field 'yzzProductDetailBaseIntroduce'", ImageView.class);
        target.yzzProductDetailBaseVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_base_video_introduce, "field 'yzzProductDetailBaseVideoIntroduce'", StandardGSYVideoPlayer.class);
        target.yzzProductDetailBaseImageIntroduce = Utils.findRequiredViewAsType(source, R.id.yzz_product_detail_base_image_introduce, "field 'yzzProductDetailBaseImageIntroduce'", WebView.class);
        // This view is both a field and a click source, so it is found once without a type,
        // stored, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.cart_sale_num, "field 'cartSaleNum' and method 'clicks'");
        target.cartSaleNum = Utils.castView(view, R.id.cart_sale_num, "field 'cartSaleNum'", TextView.class);
        view7f0800ad = view;
        // Every listener forwards to the single clicks method, which has to branch on the view id.
        // The debouncing base class drops a click that arrives while the previous click's
        // re-enable step is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.detailProductDesc = Utils.findRequiredViewAsType(source, R.id.detail_product_desc, "field 'detailProductDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.join_cart, "field 'joinCart' and method 'clicks'");
        target.joinCart = Utils.castView(view, R.id.join_cart, "field 'joinCart'", Button.class);
        view7f0801a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // cart_icon and iv_back have no activity field; they are looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.cart_icon, "method 'clicks'");
        view7f0800a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        view7f080191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once the binding is
        // released.
        target.baseParent = null;
        target.detailBanner = null;
        target.detailPrice = null;
        target.detailUnit = null;
        target.detailSaleNum = null;
        target.detailProductName = null;
        target.imageList = null;
        target.yzzProductDetailParameterArea = null;
        target.yzzProductDetailParameterUnit = null;
        target.yzzProductDetailParameterWeight = null;
        target.yzzProductDetailParameterSaveMode = null;
        target.yzzProductDetailParameterShelfLife = null;
        target.yzzProductDetailBaseIntroduce = null;
        target.yzzProductDetailBaseVideoIntroduce = null;
        target.yzzProductDetailBaseImageIntroduce = null;
        target.cartSaleNum = null;
        target.detailProductDesc = null;
        target.joinCart = null;

        // Listeners are detached because each one captures the activity. The stored views are used
        // without null checks because the constructor always sets all four.
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
        view7f0801a7.setOnClickListener(null);
        view7f0801a7 = null;
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;
        view7f080191.setOnClickListener(null);
        view7f080191 = null;
    }
}
