/*
 * Shows the mall order list as one card per order. Each card has its code, status text, a
 * horizontal strip of product pictures, the total piece count and price, and action buttons chosen
 * by State. State 0 shows pay and cancel, State 4 shows order-again, and every other state hides
 * all three. Each action is reported through BaseInterface.click with a label string first,
 * followed by the data for that action. addList and clear change the list without notifying, so
 * the caller must refresh the view after either.
 */
package cn.ixvavia.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.product.OrderDetailEntity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单列表：待付款(State 0)可支付、取消，已完成(State 4)可再来一单
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    private Context context;
    private List<OrderDetailEntity> list;
    Spanned spanned = Html.fromHtml("&yen;");

    public OrderDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final OrderDetailEntity entity = list.get(position);
        holder.orderDetailCode.setText("订单号:" + entity.getCode());
        holder.orderDetailStatus.setText(entity.getE_Status());
        List<String> imageList = new ArrayList<>();
        // num sums quantities, not product lines: two products with Qty 2 and 3 give 共5件.
        int num = 0;
        // getProductDetails must not return null, or this loop throws.
        for (OrderDetailEntity.ProductDetailsBean bean : entity.getProductDetails()) {
            imageList.add(bean.getPic());
            num += bean.getQty();
        }
        // A new test instance and a new horizontal layout manager are set on every bind, so a
        // recycled card never keeps the pictures of the order it showed before.
        test imageAdapter = new test(context);
        holder.orderDetailImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.orderDetailImages.setAdapter(imageAdapter);
        imageAdapter.addList(imageList);
        holder.orderDetailPrice.setText("共" + num + "件 合计:" + spanned + BaseApp.decimalFormat(entity.getPrice()));
        // All three visibilities are set on every bind because holders are recycled; otherwise a
        // card reused from a State 0 order would keep pay and cancel showing.
        holder.orderDetailPay.setVisibility(entity.getState() == 0 ? View.VISIBLE : View.GONE);
        holder.orderDetailCancel.setVisibility(entity.getState() == 0 ? View.VISIBLE : View.GONE);
        holder.orderDetailAgain.setVisibility(entity.getState() == 4 ? View.VISIBLE : View.GONE);
        holder.orderDetailPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repeat-click check is keyed by the pay button's resource id, which is the
                // same for every row.
                if (!ButtonUtil.isFastDoubleClick(R.id.order_detail_pay)) {
                    // Sends the pay label with this order's SysNo and total price.
                    BaseInterface.click("支付", entity.getSysNo(), entity.getPrice());
                }
            }
        });
        holder.orderDetailCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.order_detail_cancel)) {
                    // The adapter's live list is passed, not a copy, so any change the page makes
                    // to it changes these rows. position is the value captured when the row was
                    // bound.
                    BaseInterface.click("取消订单", entity.getSysNo(), position, list);
                }
            }
        });
        holder.orderDetailAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.order_detail_again)) {
                    // Sends the order-again label with this order's product detail list.
                    BaseInterface.click("再来一单", entity.getProductDetails());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the list without notifying the view.
     */
    public void clear() {
        list.clear();
    }

    /**
     * Appends without notifying the view. A null list is ignored.
     */
    public void addList(List<OrderDetailEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView orderDetailCode;
        private TextView orderDetailStatus;
        private RecyclerView orderDetailImages;
        private TextView orderDetailPrice;
        private TextView orderDetailPay;
        private TextView orderDetailCancel;
        private TextView orderDetailAgain;

        public ViewHolder(View view) {
            super(view);
            orderDetailCode = view.findViewById(R.id.order_detail_code);
            orderDetailStatus = view.findViewById(R.id.order_detail_status);
            orderDetailImages = view.findViewById(R.id.order_detail_images);
            orderDetailPrice = view.findViewById(R.id.order_detail_price);
            orderDetailPay = view.findViewById(R.id.order_detail_pay);
            orderDetailCancel = view.findViewById(R.id.order_detail_cancel);
            orderDetailAgain = view.findViewById(R.id.order_detail_again);
        }
    }
}
