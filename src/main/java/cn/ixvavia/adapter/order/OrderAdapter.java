/*
 * Lists the products of a mall cart submission for display only. Each row shows the picture, the
 * name, the price after a yen sign, and the quantity as "x" plus the count. Rows come in through
 * addList, and no clicks are handled. The ViewHolder is static and package-visible, so
 * YzzDishesOrderAdapter reuses the same row layout and fields.
 */
package cn.ixvavia.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城确认订单的商品列表（只展示）
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;
    private List<YzzSubmitMallCartEntity.ProductDetailsBean> list;
    /**
     * Html.fromHtml turns the &yen; entity into a yen sign. Concatenating it with a String uses
     * its plain text, so if decimalFormat returns "12.50" the price reads ¥12.50.
     */
    Spanned spanned = Html.fromHtml("&yen;");

    public OrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YzzSubmitMallCartEntity.ProductDetailsBean bean = list.get(position);
        GlideUtil.setImageResource(bean.getPic(), holder.orderProductIcon, GlideUtil.CENTER_CROP, R.mipmap.placeholder_product);
        holder.orderProductName.setText(bean.getProductName());
        holder.orderProductPrice.setText(spanned + BaseApp.decimalFormat(bean.getCurrentPrice()));
        // A quantity of 3 shows as x3.
        holder.orderProductQty.setText("x" + bean.getQty());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends only. A null list is ignored, and the caller must notify the adapter after adding.
     */
    public void addList(List<YzzSubmitMallCartEntity.ProductDetailsBean> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Static, so the holder can be built without an OrderAdapter instance, which
     * YzzDishesOrderAdapter depends on.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView orderProductIcon;
        TextView orderProductName;
        TextView orderProductPrice;
        TextView orderProductQty;

        public ViewHolder(View view) {
            super(view);
            orderProductIcon = view.findViewById(R.id.order_product_icon);
            orderProductName = view.findViewById(R.id.order_product_name);
            orderProductPrice = view.findViewById(R.id.order_product_price);
            orderProductQty = view.findViewById(R.id.order_product_qty);
        }
    }
}
