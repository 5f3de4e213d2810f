/*
 * Binds hotel dining orders into RecyclerView rows. Each row shows the hotel name, the dining day
 * with its meal period, the seat, an image count and the total, plus a horizontal strip of order
 * images fed through a nested test adapter. One adapter-wide type, set by addList, decides which
 * action controls every row shows and what a row tap does. Button taps pass through
 * ButtonUtil.isFastDoubleClick and are forwarded to BaseInterface.click with a Chinese action
 * label and order data. Row taps open YzzDishesConfirmOrderActivity only for types 1 and 2.
 */
package cn.ixvavia.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.order.YzzHotelOrderEntity;
import cn.ixvavia.ui.activity.order.YzzDishesConfirmOrderActivity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelOrderAdapter extends RecyclerView.Adapter<YzzHotelOrderAdapter.ViewHolder> {

    private Context context;
    private List<YzzHotelOrderEntity> list;
    /**
     * Scratch list reused on every bind to hand one order's image paths to its nested adapter; it
     * is cleared before each refill, so it holds only the most recently bound row's paths.
     */
    private List<String> imageList;
    /**
     * Html.fromHtml turns the &yen; entity into the yen/yuan sign; concatenating it into a String
     * keeps only its plain text.
     */
    Spanned spanned = Html.fromHtml("&yen;");
    /**
     * Display mode shared by all rows; cases 0, 1 and 2 are handled, any other value leaves
     * action-view visibility untouched and makes row taps do nothing.
     */
    private int type;

    public YzzHotelOrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        imageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_hotel_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final YzzHotelOrderEntity yzzHotelOrderEntity = list.get(position);

        holder.yzzHotelOrderName.setText(yzzHotelOrderEntity.getHotelName());
        String time = yzzHotelOrderEntity.getDinerDate();
        // Only the part before the first T is kept, so a value of the form dayTtime shows just the
        // day; a value without T is shown whole, and a null value would throw here.
        String[] timeStr = time.split("T");
        String dinerDate = timeStr[0];
        holder.yzzHotelOrderTime.setText(dinerDate + " " + yzzHotelOrderEntity.getEatPatStr());
        holder.yzzHotelOrderDesk.setText("餐位:" + yzzHotelOrderEntity.getRoomName());
        // The quantity shown is the number of image paths, not a separate count field.
        holder.yzzHotelOrderNum.setText("数量:" + yzzHotelOrderEntity.getImagePath().size());
        holder.yzzHotelOrderPrice.setText("合计:" + spanned + BaseApp.decimalFormat(yzzHotelOrderEntity.getPayAmt()));
        // Each case sets only some views, so with recycled rows a view a case does not touch keeps
        // the visibility an earlier bind gave it.
        switch (type) {
            case 0:
                holder.yzzHotelOrderLayoutSettlement.setVisibility(View.GONE);
                holder.yzzHotelOrderImmediatelyOrder.setVisibility(View.VISIBLE);
                holder.yzzHotelOrderDel.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.yzzHotelOrderLayoutSettlement.setVisibility(View.VISIBLE);
                holder.yzzHotelOrderLayoutDishes.setVisibility(View.VISIBLE);
                holder.yzzHotelOrderFinish.setVisibility(View.GONE);
                holder.yzzHotelOrderImmediatelyOrder.setVisibility(View.GONE);
                holder.yzzHotelOrderDel.setVisibility(View.GONE);
                break;
            case 2:
                holder.yzzHotelOrderLayoutSettlement.setVisibility(View.VISIBLE);
                holder.yzzHotelOrderFinish.setVisibility(View.VISIBLE);
                holder.yzzHotelOrderImmediatelyOrder.setVisibility(View.GONE);
                holder.yzzHotelOrderLayoutDishes.setVisibility(View.GONE);
                holder.yzzHotelOrderDel.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // A new nested adapter is built on every bind and copies the paths inside its own addList,
        // so clearing imageList on the next bind does not empty strips bound earlier.
        test imageAdapter = new test(context);
        holder.yzzHotelOrderRecyclerImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        imageList.clear();
        holder.yzzHotelOrderRecyclerImage.setAdapter(imageAdapter);
        imageList.addAll(yzzHotelOrderEntity.getImagePath());
        imageAdapter.addList(imageList);
        imageAdapter.notifyDataSetChanged();
        holder.yzzHotelOrderDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_order_del)) {
                    // position and list are captured at bind time, and the receiver gets the
                    // adapter's live backing list rather than a copy.
                    BaseInterface.click("取消预订", yzzHotelOrderEntity.getCode(), position, list);
                }
            }
        });
        holder.yzzHotelOrderImmediatelyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_order_immediately_order)) {
                    BaseInterface.click("立即点餐", yzzHotelOrderEntity.getCode(), yzzHotelOrderEntity.getHotelCode());
                }
            }
        });
        holder.yzzHotelOrderContinueOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_order_continue_order)) {
                    BaseInterface.click("继续点餐", yzzHotelOrderEntity.getCode(), yzzHotelOrderEntity.getHotelCode());
                }
            }
        });
        holder.yzzHotelOrderSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_order_settlement)) {
                    // Settlement passes the whole entity instead of just its codes.
                    BaseInterface.click("去结算", yzzHotelOrderEntity);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    Intent intent = new Intent(context, YzzDishesConfirmOrderActivity.class);
                    // Type 1 sends only the order code; type 2 also sets isFinish to true; type 0
                    // and any other value start nothing.
                    switch (type) {
                        case 1:
                            intent.putExtra("orderCode", yzzHotelOrderEntity.getCode());
                            context.startActivity(intent);
                            break;
                        case 2:
                            intent.putExtra("orderCode", yzzHotelOrderEntity.getCode());
                            intent.putExtra("isFinish", true);
                            context.startActivity(intent);
                            break;
                        default:
                            break;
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
     * type is replaced on every call, even when list is null, and entries are appended, so call
     * clear first to reload; neither method notifies the RecyclerView, so the caller has to
     * trigger a refresh.
     */
    public void addList(List<YzzHotelOrderEntity> list, int type) {
        this.type = type;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void clear() {
        list.clear();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView yzzHotelOrderName;
        private TextView yzzHotelOrderDel;
        private TextView yzzHotelOrderTime;
        private TextView yzzHotelOrderDesk;
        private RecyclerView yzzHotelOrderRecyclerImage;
        private RelativeLayout yzzHotelOrderLayoutSettlement;
        private TextView yzzHotelOrderNum;
        private TextView yzzHotelOrderPrice;
        private TextView yzzHotelOrderFinish;
        private LinearLayout yzzHotelOrderLayoutDishes;
        private Button yzzHotelOrderContinueOrder;
        private Button yzzHotelOrderSettlement;
        private Button yzzHotelOrderImmediatelyOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            yzzHotelOrderName = itemView.findViewById(R.id.yzz_hotel_order_name);
            yzzHotelOrderDel = itemView.findViewById(R.id.yzz_hotel_order_del);
            yzzHotelOrderTime = itemView.findViewById(R.id.yzz_hotel_order_time);
            yzzHotelOrderDesk = itemView.findViewById(R.id.yzz_hotel_order_desk);
            yzzHotelOrderRecyclerImage = itemView.findViewById(R.id.yzz_hotel_order_recycler_image);
            yzzHotelOrderLayoutSettlement = itemView.findViewById(R.id.yzz_hotel_order_layout_Settlement);
            yzzHotelOrderNum = itemView.findViewById(R.id.yzz_hotel_order_num);
            yzzHotelOrderPrice = itemView.findViewById(R.id.yzz_hotel_order_price);
            yzzHotelOrderFinish = itemView.findViewById(R.id.yzz_hotel_order_finish);
            yzzHotelOrderLayoutDishes = itemView.findViewById(R.id.yzz_hotel_order_layout_dishes);
            yzzHotelOrderContinueOrder = itemView.findViewById(R.id.yzz_hotel_order_continue_order);
            yzzHotelOrderSettlement = itemView.findViewById(R.id.yzz_hotel_order_settlement);
            yzzHotelOrderImmediatelyOrder = itemView.findViewById(R.id.yzz_hotel_order_immediately_order);
        }
    }

}
