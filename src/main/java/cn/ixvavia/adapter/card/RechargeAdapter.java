/*
 * Lists recharge amounts as checkable boxes backed by the caller's RechargeEntity list, which the
 * adapter keeps by reference and exposes through getList. Each bind sets the box from the entity's
 * isCheck flag. A tap sets that flag to true and passes the position and entity to the ClickItem
 * registered through clickItem, while clearSelect resets every flag and redraws.
 */
package cn.ixvavia.adapter.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.ixvavia.R;
import cn.ixvavia.entity.card.RechargeEntity;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {
    private Context context;
    private List<RechargeEntity> moneyList;
    private ClickItem clickItem;

    /**
     * With no listener registered, taps still mark the entity checked but nothing else happens.
     */
    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void clearSelect() {
        for (int i = 0; i < moneyList.size(); i++) {
            moneyList.get(i).isCheck = false;
            notifyDataSetChanged();
        }
    }

    public RechargeAdapter(Context context, List<RechargeEntity> moneyList) {
        this.context = context;
        this.moneyList = moneyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_money, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is captured as final so the click listener reports the index this row was bound
        // at.
        final RechargeEntity money = moneyList.get(position);
        holder.itemMoney.setText(money.getMoney());
        holder.itemMoney.setChecked(money.isCheck);
        holder.itemMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped entity is marked; no other flag is cleared and no redraw is
                // requested here.
                money.isCheck = true;
                if (clickItem != null) {
                    clickItem.handlerItemClick(position, money);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == moneyList ? 0 : moneyList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox itemMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            itemMoney = itemView.findViewById(R.id.item_money);
        }
    }

    public interface ClickItem {
        void handlerItemClick(int position, RechargeEntity money);
    }

    public List<RechargeEntity> getList() {
        return moneyList;
    }
}
