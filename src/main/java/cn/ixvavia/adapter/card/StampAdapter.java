/*
 * Lists egg cards as stamp rows and lets the user book a card or change a booking. The caller
 * fills the adapter's own list through addList or empties it with clear. Binding picks one of
 * three looks from the reserve flag and the state: reserved with state 3, unreserved with state 0,
 * or unreserved with state 3. The shared button then reads the status label just set, and from it
 * decides whether to open AppointmentOptionActivity for a new booking or for a change that carries
 * the current reservation details.
 */
package cn.ixvavia.adapter.card;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.user.EggCardEntity;
import cn.ixvavia.ui.activity.card.AppointmentOptionActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StampAdapter extends RecyclerView.Adapter<StampAdapter.ViewHolder> {

    private Context context;
    private List<EggCardEntity> list;


    public StampAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stamp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final EggCardEntity eggCardEntity = list.get(i);
        String start = eggCardEntity.getStart();
        String end = eggCardEntity.getEnd();
        // Splitting on "T" keeps the date part before the time, so a start of the form
        // yyyy-MM-dd'T'HH:mm:ss leaves yyyy-MM-dd in start1[0]; start and end must be non-null.
        String[] start1 = start.split("T");
        String[] end1 = end.split("T");
        Date dateS = null;
        Date dateE = null;
        // Parse failures are only printed, leaving dateS or dateE null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            dateS = format.parse(start);
            dateE = format.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long start_time = TimeUtils.date2Millis(dateS);
        long end_time = TimeUtils.date2Millis(dateE);
        long now_time = TimeUtils.getNowMills();
        // Reserved with state 3: the booked view shows the reservation date (the date part of
        // getReserveTime, or just the label when it is null), the shop, and the "已预约" status with
        // an icon for changing it.
        if (eggCardEntity.isIsReserve() && eggCardEntity.getState() == 3) {
            if (eggCardEntity.getReserveTime() != null) {
                String[] reserveTime = eggCardEntity.getReserveTime().split("T");
                viewHolder.stampTime.setText("预约日期：" + reserveTime[0]);
            } else {
                viewHolder.stampTime.setText("预约日期：");
            }
            viewHolder.layoutItemStamp.setBackground(context.getResources().getDrawable(R.mipmap.yiyuyue));
            viewHolder.layoutWeishiyong.setVisibility(View.GONE);
            viewHolder.layoutYiyuyue.setVisibility(View.VISIBLE);
            viewHolder.stampStore.setText("预约门店：" + eggCardEntity.getShop());
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.stampUnused.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText("已预约");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color8CA6DB));
            viewHolder.stampUnused.setImageDrawable(context.getResources().getDrawable(R.mipmap.dianjigenggai));
        } else if (!eggCardEntity.isIsReserve() && eggCardEntity.getState() == 0) {
            viewHolder.layoutItemStamp.setBackground(context.getResources().getDrawable(R.mipmap.weiyuyue));
            viewHolder.layoutWeishiyong.setVisibility(View.VISIBLE);
            viewHolder.layoutYiyuyue.setVisibility(View.GONE);
            viewHolder.usedTime.setText(start1[0] + "至" + end1[0] + "使用");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.stampUnused.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText("未使用");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorC5A262));
            viewHolder.stampUnused.setImageDrawable(context.getResources().getDrawable(R.mipmap.dianjiyuyue));
        } else if (!eggCardEntity.isIsReserve() && eggCardEntity.getState() == 3) {
            viewHolder.layoutItemStamp.setBackground(context.getResources().getDrawable(R.mipmap.yishiyongle));
            viewHolder.layoutWeishiyong.setVisibility(View.VISIBLE);
            viewHolder.layoutYiyuyue.setVisibility(View.GONE);
            viewHolder.usedTime.setText(start1[0] + "至" + end1[0] + "使用");
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.stampUnused.setVisibility(View.GONE);
        }
        // Any other combination of flag and state changes none of these views. The listener is
        // attached on every bind and branches on the status text, so the label set above, not the
        // entity, decides the action.
        viewHolder.stampUnused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.stamp_unused))
                    //判断是不是快速重复点击，如果不是则执行，否则不执行
                {
                    Intent intent = new Intent(context, AppointmentOptionActivity.class);
                    // "未使用" opens the screen with status "预约" and no card details.
                    if ("未使用".equals(viewHolder.tvStatus.getText().toString().trim())) {
                        intent.putExtra("status", "预约");
                        context.startActivity(intent);
                    } else if ("已预约".equals(viewHolder.tvStatus.getText().toString().trim())) {
                        String reserveTime = eggCardEntity.getReserveTime();
                        String shop = eggCardEntity.getShop();
                        int sysNo = eggCardEntity.getSysNo();
                        intent.putExtra("status", "更改");
                        intent.putExtra("reserveTime", reserveTime);
                        intent.putExtra("shop", shop);
                        intent.putExtra("sysNo", sysNo);
                        context.startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Entries are appended to the adapter's own list; a null list is ignored, and as with clear
     * below, no notify call is made.
     */
    public void addList(List<EggCardEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void clear() {
        list.clear();
    }

    /**
     * Holds both the unused-card layout and the booked layout of item_stamp; binding shows one and
     * hides the other.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView stampTitle, stampTitleYiyuyue, stampStore, stampTime, usedTime;
        private ImageView stampUnused;
        private RelativeLayout layoutItemStamp, layoutWeishiyong, layoutYiyuyue;
        private TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stampTitle = itemView.findViewById(R.id.stamp_title);
            stampTitleYiyuyue = itemView.findViewById(R.id.stamp_title_yiyuyue);
            layoutItemStamp = itemView.findViewById(R.id.layout_item_stamp);
            stampStore = itemView.findViewById(R.id.stamp_store);
            stampTime = itemView.findViewById(R.id.stamp_time);
            usedTime = itemView.findViewById(R.id.used_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            stampUnused = itemView.findViewById(R.id.stamp_unused);
            layoutWeishiyong = itemView.findViewById(R.id.layout_weishiyong);
            layoutYiyuyue = itemView.findViewById(R.id.layout_yiyuyue);
        }
    }

}
