/*
 * Lists the dishes of a food order for display only. It binds them into OrderAdapter's row layout
 * and holder, so they look like mall order products. A row gets the dish picture, name,
 * yen-prefixed price and quantity. addList appends and leaves notifying the view to the caller.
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

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.entity.order.YzzDishesOrderEntity;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点餐订单详情的菜品列表（只展示），行布局与 OrderAdapter 相同
 */
public class YzzDishesOrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;
    private List<YzzDishesOrderEntity.ItemBean> list;
    Spanned spanned = Html.fromHtml("&yen;");

    public YzzDishesOrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product, parent, false);
        // This works because OrderAdapter.ViewHolder is static and its fields are package-visible
        // in this same package.
        return new OrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder holder, int position) {
        YzzDishesOrderEntity.ItemBean bean = list.get(position);
        GlideUtil.setImageResource(bean.getFoodPic(), holder.orderProductIcon, GlideUtil.CENTER_CROP, R.mipmap.placeholder_product);
        holder.orderProductName.setText(bean.getFoodName());
        // Same formatting as OrderAdapter: a yen sign followed by BaseApp.decimalFormat of the
        // price.
        holder.orderProductPrice.setText(spanned + BaseApp.decimalFormat(bean.getFoodPrice()));
        holder.orderProductQty.setText("x" + bean.getQty());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addList(List<YzzDishesOrderEntity.ItemBean> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }
}
