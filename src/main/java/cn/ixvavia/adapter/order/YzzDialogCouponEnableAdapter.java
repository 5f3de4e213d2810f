/*
 * Backs the coupon picker dialog. Each row is a checkbox reading 满X元减Y元 followed by the coupon
 * name and its validity range. addList marks the preselected coupon and stores the amount that
 * decides which coupons can be chosen. A click marks that coupon and reports it through ClickItem.
 * Unchecking the others is left to the listener, which can reach every entity through getList.
 */
package cn.ixvavia.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.user.YzzDiscountCouponListEnableEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单的优惠券弹窗：单选，未达到使用门槛(SaleAmt > 不折扣金额)的券不能选
 */
public class YzzDialogCouponEnableAdapter extends RecyclerView.Adapter<YzzDialogCouponEnableAdapter.ViewHolder> {

    private Context context;
    private List<YzzDiscountCouponListEnableEntity> list;
    /**
     * A coupon is enabled only if its SaleAmt does not exceed this amount. It is overwritten by
     * each addList call, so the last value passed applies to all rows.
     */
    private double noDisCountAmt;
    private ClickItem clickItem;

    public YzzDialogCouponEnableAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void handlerItemClick(int position, YzzDiscountCouponListEnableEntity entity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_enable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final YzzDiscountCouponListEnableEntity entity = list.get(position);
        // The int casts drop decimals: a SaleAmt of 99.9 and a CouponAmt of 10 read 满99元减10元.
        holder.couponEnableCb.setText("满" + (int) entity.getSaleAmt() + "元减" + (int) entity.getCouponAmt() + "元  " + entity.getCouponName());
        // Keeps only the text before the first "T" of each time. A null time throws here.
        holder.couponEnableTime.setText(entity.getValidTimeFrom().split("T")[0] + " 至 " + entity.getValidTimeTo().split("T")[0]);
        holder.couponEnableCb.setChecked(entity.isChecked);
        // With noDisCountAmt 80, a coupon with SaleAmt 100 is disabled and one with SaleAmt 50 is
        // enabled. Equal amounts are allowed.
        holder.couponEnableCb.setEnabled(entity.getSaleAmt() <= noDisCountAmt);
        holder.couponEnableCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this entity is marked, and no row is refreshed here, so a previously
                // checked coupon stays checked until the listener clears it.
                entity.isChecked = true;
                if (clickItem != null) {
                    clickItem.handlerItemClick(position, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the adapter's own list, so edits to it change the rows.
     */
    public List<YzzDiscountCouponListEnableEntity> getList() {
        return list;
    }

    /**
     * defaultCouponSysNo 为 null 表示不使用优惠券
     */
    public void addList(List<YzzDiscountCouponListEnableEntity> list, Integer defaultCouponSysNo, double noDisCountAmt) {
        this.noDisCountAmt = noDisCountAmt;
        if (list != null) {
            for (YzzDiscountCouponListEnableEntity entity : list) {
                // A null default unchecks every coupon, which means no coupon is used. Otherwise
                // each entity whose SysNo matches the default is checked.
                entity.isChecked = defaultCouponSysNo != null && entity.getSysNo() == defaultCouponSysNo;
            }
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox couponEnableCb;
        private TextView couponEnableTime;

        public ViewHolder(View view) {
            super(view);
            couponEnableCb = view.findViewById(R.id.coupon_enable_cb);
            couponEnableTime = view.findViewById(R.id.coupon_enable_time);
        }
    }
}
