/*
 * Loads one order by the orderCode extra through YzzDishesOrderPresenter and shows its items in a
 * list, along with its hotel, reservation time, room, seat count, creation time, discount and
 * payable amount. The inner DishesOrder callback stores the loaded entity, and the call-service
 * and continue-ordering buttons do nothing until it is set. A shared Bundle carries extras to the
 * next screen. Both back paths finish everything above MainActivity and then pass
 * YzzHotelOrderListActivity with a type value to intent. The isFinish extra hides the
 * continue-ordering layout and changes the type sent by the system back button.
 */
package cn.ixvavia.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.YzzDishesOrderAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.YzzDishesOrderEntity;
import cn.ixvavia.presenter.order.YzzDishesOrderPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.CheckPermissionUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YzzDishesConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    /**
     * Created on the first popCallService call and reused after that.
     */
    PopupWindow serviceWindow;
    /**
     * Html.fromHtml on the yen entity yields the ¥ sign, which is put in front of the member
     * discount amount.
     */
    Spanned spanned = Html.fromHtml("&yen;");
    @BindView(R.id.yzz_dishes_confirm_order_recycler_product)
    RecyclerView yzzDishesConfirmOrderRecyclerProduct;
    @BindView(R.id.yzz_dishes_confirm_order_member_reduce_money)
    TextView yzzDishesConfirmOrderMemberReduceMoney;
    @BindView(R.id.yzz_dishes_confirm_order_total_price)
    TextView yzzDishesConfirmOrderTotalPrice;
    @BindView(R.id.yzz_dishes_confirm_order_hotel_name)
    TextView yzzDishesConfirmOrderHotelName;
    @BindView(R.id.yzz_dishes_confirm_order_reserve_time)
    TextView yzzDishesConfirmOrderReserveTime;
    @BindView(R.id.yzz_dishes_confirm_order_room_code)
    TextView yzzDishesConfirmOrderRoomCode;
    @BindView(R.id.yzz_dishes_confirm_order_people_num)
    TextView yzzDishesConfirmOrderPeopleNum;
    @BindView(R.id.yzz_dishes_confirm_order_pay_type)
    TextView yzzDishesConfirmOrderPayType;
    @BindView(R.id.yzz_dishes_confirm_order_create_time)
    TextView yzzDishesConfirmOrderCreateTime;
    private YzzDishesOrderPresenter yzzDishesOrderPresenter;
    private YzzDishesOrderAdapter yzzDishesOrderAdapter;
    /**
     * A single Bundle reused by every navigation here, so keys put earlier, such as hotelCode and
     * orderCode from a continue click, stay in it for later intents.
     */
    Bundle bundle = new Bundle();
    @BindView(R.id.yzz_dishes_confirm_order_continue_layout)
    LinearLayout yzzDishesConfirmOrderContinueLayout;
    /**
     * Null until the presenter's success callback delivers data; the click handlers check it
     * before use.
     */
    private YzzDishesOrderEntity yzzDishesOrderEntity;
    /**
     * Taken from the isFinish extra, false when absent; read by initData and onBackPressed.
     */
    private boolean isFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_dishes_confirm_order;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        String code = intent.getStringExtra("orderCode");
        isFinish = intent.getBooleanExtra("isFinish", false);
        // The presenter reports back through the DishesOrder callbacks, which fill the views.
        yzzDishesOrderPresenter = new YzzDishesOrderPresenter(new DishesOrder());
        yzzDishesOrderPresenter.requestData(code);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // For a finished order, the continue-ordering layout is hidden.
        if (isFinish) {
            yzzDishesConfirmOrderContinueLayout.setVisibility(View.GONE);
        } else {
            yzzDishesConfirmOrderContinueLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.iv_back, R.id.yzz_dishes_confirm_order_call_service, R.id.yzz_dishes_confirm_order_continue_dishes})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Each button is guarded by ButtonUtil.isFastDoubleClick under its own id.
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_back)) {
                    // Passing false to finishToActivity closes every activity above MainActivity
                    // but keeps MainActivity itself.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    // The back icon always sends type 1, while onBackPressed sends 2 for a
                    // finished order.
                    bundle.putInt("type", 1);
                    intent(YzzHotelOrderListActivity.class, bundle);
                }
                break;
            case R.id.yzz_dishes_confirm_order_call_service:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_confirm_order_call_service) && yzzDishesOrderEntity != null) {
                    popCallService();
                }
                break;
            case R.id.yzz_dishes_confirm_order_continue_dishes:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_confirm_order_continue_dishes) && yzzDishesOrderEntity != null) {
                    // Hands the loaded order's hotel code and order code to the dish list screen.
                    bundle.putString("hotelCode", yzzDishesOrderEntity.getHotelCode());
                    bundle.putString("orderCode", yzzDishesOrderEntity.getCode());
                    intent(YzzDishesListActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.finishToActivity(MainActivity.class, false);
        // type is 2 when isFinish is set and 1 otherwise.
        if (isFinish) {
            bundle.putInt("type", 2);
        } else {
            bundle.putInt("type", 1);
        }
        intent(YzzHotelOrderListActivity.class, bundle);
    }


    /**
     * Presenter callback: success fills the screen, fail shows the result's message, and Error_401
     * passes the login screen to intent.
     */
    class DishesOrder implements ImplView<YzzDishesOrderEntity> {
        @Override
        public void success(Result result, Object... objects) {
            // A null payload leaves every view untouched and keeps both entity-dependent buttons
            // inert.
            yzzDishesOrderEntity = (YzzDishesOrderEntity) result.getData();
            if (yzzDishesOrderEntity != null) {
                // A fresh adapter is built on each successful load and given the entity's item
                // list.
                yzzDishesOrderAdapter = new YzzDishesOrderAdapter(YzzDishesConfirmOrderActivity.this);
                yzzDishesConfirmOrderRecyclerProduct.setLayoutManager(new LinearLayoutManager(YzzDishesConfirmOrderActivity.this, LinearLayoutManager.VERTICAL, false));
                yzzDishesConfirmOrderRecyclerProduct.setAdapter(yzzDishesOrderAdapter);
                yzzDishesOrderAdapter.addList(yzzDishesOrderEntity.getItem());
                yzzDishesOrderAdapter.notifyDataSetChanged();
                // The discount shown is 20 percent of the total. With a total of 100 it computes
                // 100 - 80 = 20 and shows a minus sign, then ¥, then 20 as formatted by
                // BaseApp.decimalFormat.
                yzzDishesConfirmOrderMemberReduceMoney.setText("-" + spanned + BaseApp.decimalFormat(yzzDishesOrderEntity.getTotailAmt() - yzzDishesOrderEntity.getTotailAmt() * 0.8));
                yzzDishesConfirmOrderTotalPrice.setText(BaseApp.decimalFormat(yzzDishesOrderEntity.getPayAmt()));
                yzzDishesConfirmOrderHotelName.setText(yzzDishesOrderEntity.getHotelName());
                // Keeps only the text before the first T, so YYYY-MM-DDThh:mm becomes YYYY-MM-DD;
                // a value with no T is kept whole.
                String date = yzzDishesOrderEntity.getDinerDate().split("T")[0];
                yzzDishesConfirmOrderReserveTime.setText(date + " " + yzzDishesOrderEntity.getEatPatStr());
                yzzDishesConfirmOrderRoomCode.setText(yzzDishesOrderEntity.getBoxName());
                yzzDishesConfirmOrderPeopleNum.setText(yzzDishesOrderEntity.getESeatNumber());

                SimpleDateFormat simpleDateFormat = null;
                // parse reads from the start of the string and may leave trailing text unread, so
                // a value with seconds after the minutes still parses.
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                Date date1 = null;
                try {
                    date1 = simpleDateFormat.parse(yzzDishesOrderEntity.getOrderDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If parsing failed, date1 is still null and the create time is left unset.
                if (date1 != null) {
                    // Reformats the parsed time with TimeUtils.date2String's default pattern.
                    yzzDishesConfirmOrderCreateTime.setText(TimeUtils.date2String(date1));
                }

            }
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }


    /**
     * Toggles the call-service popup: it is dismissed if already showing, and otherwise shown over
     * the whole screen, centred on baseParent.
     */
    private void popCallService() {
        View contentView = getLayoutInflater().inflate(R.layout.yzz_popu_call_service, null);
        RelativeLayout btn_confirm = (RelativeLayout) contentView.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_phone);
        // Both the label and the dialled number come from the loaded entity's telephone, so the
        // caller must ensure the entity is set, as clicks does.
        tv_phone.setText("呼叫 " + yzzDishesOrderEntity.getTelephone());
        if (serviceWindow == null) {
            // A focusable window with a background drawable and outside touches enabled, sized to
            // match the parent in both directions.
            serviceWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, true);
            serviceWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color66666666));
            serviceWindow.setOutsideTouchable(true);
            serviceWindow.setTouchable(true);
        }
        if (serviceWindow.isShowing()) {
            serviceWindow.dismiss();
        } else {
            serviceWindow.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials directly with ACTION_CALL only when CheckPermissionUtil reports the phone
                // permission; otherwise the tap does nothing here.
                if (CheckPermissionUtil.checkPhonePermission(YzzDishesConfirmOrderActivity.this)) {
                    Intent intentCall = new Intent(Intent.ACTION_CALL);
                    intentCall.setData(Uri.parse("tel:" + yzzDishesOrderEntity.getTelephone()));
                    startActivity(intentCall);
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceWindow.dismiss();
            }
        });
    }
}
