/*
 * Renders the coupon cards inside one month group. The single state code passed to addList drives
 * every card. State -1, 0 or 3 picks a background, text colours and a status image, and each of
 * them fills the same price, threshold and validity texts. A tap on the status image reports
 * "立即使用" through BaseInterface.click, but only in state 0 and only when ButtonUtil does not flag a
 * fast double click. For any other state no case runs, so the views other than the name keep their
 * layout defaults or the values of an earlier binding.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.user.YzzDiscountCouponListEntity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

// 我的->优惠券 下面优惠券的 适配器
public class YzzDiscountCouponStampAdapter extends RecyclerView.Adapter<YzzDiscountCouponStampAdapter.ViewHolder> {

    private Context context;
    private List<YzzDiscountCouponListEntity> list;
    private int state;
    /**
     * The "&yen;" entity is converted once per adapter and reused as the currency-sign text on
     * every card.
     */
    Spanned spanned=Html.fromHtml("&yen;");

    public YzzDiscountCouponStampAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }


    @NonNull
    @Override
    public YzzDiscountCouponStampAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_yzz_discount_coupon_stamp,parent,false);
        YzzDiscountCouponStampAdapter.ViewHolder holder=new YzzDiscountCouponStampAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        YzzDiscountCouponListEntity discountCouponListEntity=list.get(position);
        // split("T")[0] keeps the text before the first "T", so "YYYY-MM-DDThh:mm:ss" shows as
        // "YYYY-MM-DD". A string without "T" is kept whole, and a null value throws here.
        String validTimeFrom= discountCouponListEntity.getValidTimeFrom().split("T")[0];
        String validTimeTo=discountCouponListEntity.getValidTimeTo().split("T")[0];

        holder.yzzDiscountCouponStampName.setText(discountCouponListEntity.getCouponName());

        // 根据优惠券状态显示不同颜色
        // -1: 已过期  0：未使用  3：已使用

        switch (state){

            case -1:

                // State -1 uses a colorCCCCCC background, greys every text with color999999 and
                // shows the stale image.
                holder.yzzDiscountCouponStampBackground.setBackgroundResource(R.color.colorCCCCCC);

                holder.yzzDiscountCouponStampChar.setText(spanned);
                holder.yzzDiscountCouponStampChar.setTextColor(context.getResources().getColor(R.color.color999999));
                // The cast drops any fraction, so 9.9 shows as "9". Appending "" makes a String,
                // so setText takes it as text, not as a resource id as it would a bare int.
                holder.yzzDiscountCouponStampPrice.setText((int)discountCouponListEntity.getCouponAmt()+"");
                holder.yzzDiscountCouponStampPrice.setTextColor(context.getResources().getColor(R.color.color999999));
                holder.yzzDiscountCouponStampName.setTextColor(context.getResources().getColor(R.color.color999999));
                // The threshold is truncated the same way: a saleAmt of 100.0 gives "满100元使用
                // (全场通用)".
                holder.yzzDiscountCouponStampType.setText("满"+(int)discountCouponListEntity.getSaleAmt()+"元使用 (全场通用)");
                holder.yzzDiscountCouponStampTime.setText("有效期: "+validTimeFrom+"至"+validTimeTo);

                holder.yzzDiscountCouponIvState.setImageDrawable(context.getResources().getDrawable(R.mipmap.yzz_discount_coupon_iv_stale));

                break;
            case 0:

                // State 0 is the only one with colorFF5400 on the sign and price and color000000
                // on the name, against a colorFFFFFF background.
                holder.yzzDiscountCouponStampBackground.setBackgroundResource(R.color.colorFFFFFF);

                holder.yzzDiscountCouponStampChar.setText(spanned);
                holder.yzzDiscountCouponStampChar.setTextColor(context.getResources().getColor(R.color.colorFF5400));
                holder.yzzDiscountCouponStampPrice.setText((int)discountCouponListEntity.getCouponAmt()+"");
                holder.yzzDiscountCouponStampPrice.setTextColor(context.getResources().getColor(R.color.colorFF5400));
                holder.yzzDiscountCouponStampName.setTextColor(context.getResources().getColor(R.color.color000000));
                holder.yzzDiscountCouponStampType.setText("满"+(int)discountCouponListEntity.getSaleAmt()+"元使用 (全场通用)");
                holder.yzzDiscountCouponStampTime.setText("有效期: "+validTimeFrom+"至"+validTimeTo);

                holder.yzzDiscountCouponIvState.setImageDrawable(context.getResources().getDrawable(R.mipmap.yzz_discount_coupon_iv_un_used));

                break;
            case 3:

                // State 3 keeps the white background of state 0 but greys the texts like state -1,
                // and shows the used image.
                holder.yzzDiscountCouponStampBackground.setBackgroundResource(R.color.colorFFFFFF);

                holder.yzzDiscountCouponStampChar.setText(spanned);
                holder.yzzDiscountCouponStampChar.setTextColor(context.getResources().getColor(R.color.color999999));
                holder.yzzDiscountCouponStampPrice.setText((int)discountCouponListEntity.getCouponAmt()+"");
                holder.yzzDiscountCouponStampPrice.setTextColor(context.getResources().getColor(R.color.color999999));
                holder.yzzDiscountCouponStampName.setTextColor(context.getResources().getColor(R.color.color999999));
                holder.yzzDiscountCouponStampType.setText("满"+(int)discountCouponListEntity.getSaleAmt()+"元使用 (全场通用)");
                holder.yzzDiscountCouponStampTime.setText("有效期: "+validTimeFrom+"至"+validTimeTo);

                holder.yzzDiscountCouponIvState.setImageDrawable(context.getResources().getDrawable(R.mipmap.yzz_discount_coupon_iv_used));

                break;
        }


        // A new listener is attached on every bind, replacing the one a recycled holder carried.
        holder.yzzDiscountCouponIvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same id constant is passed for every card, not a per-card value.
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_discount_coupon_iv_state)) {
                    // The state is read from the field when the click happens, so it reflects the
                    // latest addList rather than the value at bind time.
                    if (state==0){
                        // 立即使用

                        BaseInterface.click("立即使用");

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends instead of replacing. The outer adapter calls this once on a new instance, so in
     * that use the list starts empty.
     */
    public void addList(List<YzzDiscountCouponListEntity> list,int state){
        this.state=state;
        if (list != null) {
            this.list.addAll(list);
        }
    }
    /**
     * Empties the list but does not notify the RecyclerView or reset the state.
     */
    public void clear(){
        list.clear();
    }


    /**
     * 初始化组件
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView yzzDiscountCouponStampChar;
        private TextView yzzDiscountCouponStampPrice;
        private TextView yzzDiscountCouponStampName;
        private TextView yzzDiscountCouponStampType;
        private TextView yzzDiscountCouponStampTime;
        private ImageView yzzDiscountCouponIvState;
        private RelativeLayout yzzDiscountCouponStampBackground;

        public ViewHolder(View view) {
            super(view);

            yzzDiscountCouponStampChar=view.findViewById(R.id.yzz_discount_coupon_stamp_char);
            yzzDiscountCouponStampPrice=view.findViewById(R.id.yzz_discount_coupon_stamp_price);
            yzzDiscountCouponStampName=view.findViewById(R.id.yzz_discount_coupon_stamp_name);
            yzzDiscountCouponStampType=view.findViewById(R.id.yzz_discount_coupon_stamp_type);
            yzzDiscountCouponStampTime=view.findViewById(R.id.yzz_discount_coupon_stamp_time);

            yzzDiscountCouponIvState=view.findViewById(R.id.yzz_discount_coupon_iv_state);

            yzzDiscountCouponStampBackground=view.findViewById(R.id.yzz_discount_coupon_stamp_background);

        }
    }

}
