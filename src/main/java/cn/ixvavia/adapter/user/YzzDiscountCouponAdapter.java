/*
 * Shows coupons grouped by month. Each outer item is one list of coupon entities, bound to a month
 * header and a nested vertical RecyclerView run by YzzDiscountCouponStampAdapter. addList appends
 * groups and stores one state code. Every nested adapter gets that state when its row is bound, so
 * call addList, and clear first when replacing, before notifying. Only the last group shows an
 * extra tip layout.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.user.YzzDiscountCouponListEntity;

import java.util.ArrayList;
import java.util.List;

// 我的->优惠券 的 适配器
public class YzzDiscountCouponAdapter extends RecyclerView.Adapter<YzzDiscountCouponAdapter.ViewHolder> {

    private Context context;
    /**
     * Each element is one month group. onBindViewHolder reads the header from the group's first
     * entity, so every group needs at least one entry.
     */
    private List<List<YzzDiscountCouponListEntity>> list;
    /**
     * Holds only the nested adapter from the most recent bind; each bind replaces it.
     */
    private YzzDiscountCouponStampAdapter yzzDiscountCouponStampAdapter;
    /**
     * Set by the latest addList call and applied to every group, not stored per group.
     */
    private int state;

    public YzzDiscountCouponAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }


    @NonNull
    @Override
    public YzzDiscountCouponAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_yzz_discount_coupon,parent,false);
        YzzDiscountCouponAdapter.ViewHolder holder=new YzzDiscountCouponAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        List<YzzDiscountCouponListEntity> list=this.list.get(position);

        // With 3 groups only position 2 shows the tip. The explicit GONE branch is needed because
        // recycled holders may still show it from an earlier last-row binding.
        if (position==this.list.size()-1){
            holder.yzzDiscountCouponTipLayout.setVisibility(View.VISIBLE);
        }else {
            holder.yzzDiscountCouponTipLayout.setVisibility(View.GONE);
        }

        holder.yzzDiscountCouponAdapterTime.setText(list.get(0).getMonth());

        holder.yzzDiscountCouponAdapterRecyclerStamp.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // A fresh nested adapter on each bind starts with an empty list, since the stamp adapter's
        // addList appends. Reusing one would pile up coupons from earlier groups in recycled rows.
        yzzDiscountCouponStampAdapter=new YzzDiscountCouponStampAdapter(context);
        holder.yzzDiscountCouponAdapterRecyclerStamp.setAdapter(yzzDiscountCouponStampAdapter);
        yzzDiscountCouponStampAdapter.addList(list,state);
        yzzDiscountCouponStampAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void addList(List<List<YzzDiscountCouponListEntity>> list,int state){
        // The state is replaced even when list is null and nothing is appended.
        this.state=state;
        if (list != null) {
            this.list.addAll(list);
        }
    }
    public void clear(){
        list.clear();
    }


    /**
     * 初始化组件
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView yzzDiscountCouponAdapterTime;
        private RecyclerView yzzDiscountCouponAdapterRecyclerStamp;
        private LinearLayout yzzDiscountCouponTipLayout;

        public ViewHolder(View view) {
            super(view);

            yzzDiscountCouponAdapterTime=view.findViewById(R.id.yzz_discount_coupon_adapter_time);
            yzzDiscountCouponAdapterRecyclerStamp=view.findViewById(R.id.yzz_discount_coupon_adapter_recycler_stamp);
            yzzDiscountCouponTipLayout=view.findViewById(R.id.yzz_discount_coupon_tip_layout);
        }
    }
}
