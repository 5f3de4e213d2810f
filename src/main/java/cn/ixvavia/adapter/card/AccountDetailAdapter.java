/*
 * Shows account transactions in a RecyclerView. The caller appends pages of entries with addList
 * or empties the list with clear. Each bound row shows the entry's input time, reformatted, plus a
 * top-up or spending label and a signed amount chosen by its order type. The adapter owns its
 * list, so addList copies the given entries into it rather than keeping the caller's list. Neither
 * addList nor clear calls a notify method.
 */
package cn.ixvavia.adapter.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.entity.card.AccountDetailEntity;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.ViewHolder> {
    private Context context;
    private List<AccountDetailEntity> list;

    public AccountDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccountDetailEntity entity = list.get(position);
        String time = entity.getInputTime();
        // The input time is expected to look like yyyy-MM-dd'T'HH:mm; a parse failure is only
        // printed, leaving date null for the conversion below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String format2 = TimeUtils.date2String(date);
        holder.accountTime.setText(format2);
        // Order type 1 is shown as "充值" with the BaseApp.decimalFormat amount prefixed by "+", and
        // type 2 as "消费" prefixed by "-", each with its own background and colour; no other type
        // sets these views.
        if (entity.getNetPayOrderType() == 1) {
            holder.accountStatus.setText("充值");
            holder.accountStatus.setBackground(context.getResources().getDrawable(R.mipmap.chongzhi));
            holder.accountPrice.setText("+" + BaseApp.decimalFormat(entity.getPayAmount()));
            holder.accountPrice.setTextColor(context.getResources().getColor(R.color.color4ba335));

        } else if (entity.getNetPayOrderType() == 2) {
            holder.accountStatus.setText("消费");
            holder.accountStatus.setBackground(context.getResources().getDrawable(R.mipmap.xiaofei));
            holder.accountPrice.setText("-" + BaseApp.decimalFormat(entity.getPayAmount()));
            holder.accountPrice.setTextColor(context.getResources().getColor(R.color.colorFF5400));

        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void addList(List<AccountDetailEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }


    public void clear() {
        list.clear();
    }

    /**
     * Caches the three text views of item_account_detail so binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView accountStatus, accountTime, accountPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            accountStatus = itemView.findViewById(R.id.account_status);
            accountTime = itemView.findViewById(R.id.account_time);
            accountPrice = itemView.findViewById(R.id.account_price);
        }
    }
}
