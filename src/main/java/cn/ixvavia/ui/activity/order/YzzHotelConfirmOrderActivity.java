/*
 * Confirms a hotel room booking. It loads the room's details, lets the user pick a date from a
 * calendar dialog and lunch or dinner from a radio group, then creates the order. After that it
 * opens the reservation result screen with the hotel code that comes back. initView reads sysNo
 * from the intent and requests room details at once, and GetRoomInfo stores the entity and fills
 * the views. The date lives in calendarTime, set only by the dialog's confirm button, and the meal
 * lives in eatPart, set by onCheckedChanged. btn_confirm checks the date label, then the room
 * entity, then eatPart before it sends the order.
 */
package cn.ixvavia.ui.activity.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzHotelRoomDetailEntity;
import cn.ixvavia.entity.order.YzzReserveRoomResultEntity;
import cn.ixvavia.presenter.hotel.YzzCreateHotelRoomOrderPresenter;
import cn.ixvavia.presenter.hotel.YzzHotelRoomDetailPresenter;
import cn.ixvavia.ui.activity.result.YzzHotelReserveRoomResultActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.maning.calendarlibrary.MNCalendar;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YzzHotelConfirmOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_hotel_confirm_order_room)
    TextView yzzHotelConfirmOrderRoom;
    @BindView(R.id.yzz_hotel_confirm_order_device)
    TextView yzzHotelConfirmOrderDevice;
    @BindView(R.id.yzz_hotel_confirm_order_people)
    TextView yzzHotelConfirmOrderPeople;
    @BindView(R.id.yzz_hotel_confirm_order_lunch)
    RadioButton yzzHotelConfirmOrderLunch;
    @BindView(R.id.yzz_hotel_confirm_order_dinner)
    RadioButton yzzHotelConfirmOrderDinner;
    @BindView(R.id.yzz_hotel_confirm_order_dining_time_switch)
    RadioGroup yzzHotelConfirmOrderDiningTimeSwitch;
    @BindView(R.id.yzz_hotel_confirm_order_time)
    TextView yzzHotelConfirmOrderTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.yzz_hotel_confirm_order_base_info)
    LinearLayout yzzHotelConfirmOrderBaseInfo;
    @BindView(R.id.yzz_hotel_confirm_order_device_layout)
    RelativeLayout yzzHotelConfirmOrderDeviceLayout;

    /**
     * Stays 0 until a radio button is checked; 0 makes submit show the meal-time toast instead of
     * ordering.
     */
    private int eatPart;//1中餐，2晚餐，
    /**
     * Null until room details arrive; submit returns without a message while it is null.
     */
    private YzzHotelRoomDetailEntity yzzHotelRoomDetailEntity;

    private YzzHotelRoomDetailPresenter yzzHotelRoomDetailPresenter;
    private YzzCreateHotelRoomOrderPresenter yzzCreateHotelRoomOrderPresenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void initView() {
        showDialogLoading(R.string.loading);
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // -10086 is what gets sent to the detail request when the intent carries no sysNo extra.
        int sysNo = getIntent().getIntExtra("sysNo", -10086);

        yzzCreateHotelRoomOrderPresenter = new YzzCreateHotelRoomOrderPresenter(new CreateHotelOrder());
        yzzHotelRoomDetailPresenter = new YzzHotelRoomDetailPresenter(new GetRoomInfo());
        yzzHotelConfirmOrderDiningTimeSwitch.setOnCheckedChangeListener(this);
        yzzHotelRoomDetailPresenter.requestData(sysNo);
    }

    /**
     * Empty because the detail request already starts in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void destroyData() {
        if (yzzCreateHotelRoomOrderPresenter != null) {
            yzzCreateHotelRoomOrderPresenter.unBind();
            yzzCreateHotelRoomOrderPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_hotel_confirm_order;
    }

    @OnClick({R.id.iv_back, R.id.yzz_hotel_confirm_order_click_time, R.id.btn_confirm})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.yzz_hotel_confirm_order_click_time:
                if (ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_confirm_order_click_time)) return;

                dialogDate();
                break;
            case R.id.btn_confirm:
                if (ButtonUtil.isFastDoubleClick(R.id.btn_confirm)) return;

                // The label is compared with the placeholder text; only the dialog's confirm
                // button replaces it, so a match means no date has been confirmed yet.
                if ("请选择日期".equals(yzzHotelConfirmOrderTime.getText().toString().trim())){
                    showToast("请选择预订日期");

                }else {

                    // The date is round-tripped through text. TimeUtils.millis2String formats
                    // calendarTime with its default pattern, and this yyyy-MM-dd format parses the
                    // leading day part and ignores the trailing time. java.sql.Date.valueOf then
                    // rebuilds a date-only value from the re-formatted yyyy-MM-dd string.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // 毫秒转日期字符串
                    String strDate = TimeUtils.millis2String(calendarTime);
                    Date date = null;
                    try {
                        date = format.parse(strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Date 转 java.sql.Date
                    java.sql.Date sqlDate = java.sql.Date.valueOf(format.format(date));

                    // Checked after the date is built, so a missing room entity ends the tap with
                    // no toast.
                    if (yzzHotelRoomDetailEntity == null) {
                        return;
                    }
                    // Cases 1 and 2 make the same call with eatPart as the meal code; any other
                    // value, including the initial 0, asks the user to choose a meal time.
                    switch (eatPart) {
                        case 1:
                            yzzCreateHotelRoomOrderPresenter.requestData(yzzHotelRoomDetailEntity.getCode(), sqlDate, eatPart);
                            break;
                        case 2:
                            yzzCreateHotelRoomOrderPresenter.requestData(yzzHotelRoomDetailEntity.getCode(), sqlDate, eatPart);
                            break;
                        default:
                            showToast("请选择用餐时间");
                            break;
                    }
                }



                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // setChecked mirrors the group's own selection; eatPart becomes 1 for lunch and 2 for
        // dinner.
        switch (checkedId) {
            case R.id.yzz_hotel_confirm_order_lunch://中餐
                yzzHotelConfirmOrderLunch.setChecked(true);
                eatPart = 1;
                break;
            case R.id.yzz_hotel_confirm_order_dinner://晚餐
                yzzHotelConfirmOrderDinner.setChecked(true);
                eatPart = 2;
                break;
        }
    }

    /**
     * Year, month and day strings of the last tapped calendar day, read by the dialog's confirm
     * button to build the label.
     */
    private String[] splitCalendar;
    /**
     * Kept as the confirmed day's epoch millis, not just the text, so the order date is rebuilt from
     * it on submit.
     */
    long calendarTime;
    /**
     * Holds the tapped day until confirm copies it into calendarTime, so closing the dialog leaves
     * the last confirmed choice in place.
     */
    private long selectedCalendarTime;

    /**
     * Builds a fresh calendar dialog on every call, anchored to the bottom and as wide as the
     * screen. Results leave it only through selectedCalendarTime, splitCalendar and calendarTime.
     */
    private void dialogDate() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_calendar, null);
        MNCalendar mnCalendar = dialogView.findViewById(R.id.mnCalendar);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView baseRight = dialogView.findViewById(R.id.base_right);
        //自定义设置属性
        MNCalendarConfig config = new MNCalendarConfig.Builder()
                .setMnCalendar_colorWeek("#999999")//设置星期字体颜色
                .setMnCalendar_colorLunar("#FF0000")//设置农历字体颜色
                .setMnCalendar_colorSolar("#000000")//设置公历字体颜色
                .setMnCalendar_colorTodayBg("#FFFFFF")//设置今天字体背景色
                .setMnCalendar_colorTodayText("#000000")//设置今天字体颜色
                .setMnCalendar_colorOtherMonth("#999999")//设置上下个月字体颜色
                .setMnCalendar_colorTitle("#4d4d4d")//设置标题字体颜色
                .setMnCalendar_colorSelected("#4ba335")
                .setMnCalendar_showLunar(false)
                .setMnCalendar_showWeek(true)
                .build();
        //应用属性
        mnCalendar.setConfig(config);

        mnCalendar.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // A tap only stages the day and enables confirm; the page label is not changed
                // yet.
                selectedCalendarTime = date.getTime();

                // The day is formatted as yyyy-MM-dd, so splitting on '-' gives three parts in
                // year, month, day order.
                String calendar = TimeUtils.millis2String(selectedCalendarTime, "yyyy-MM-dd");

                splitCalendar = calendar.split("-");
                // Confirm reads splitCalendar, and this handler fills it before enabling the
                // button.
                btnConfirm.setEnabled(true);
            }

            @Override
            public void onLongClick(Date date) {

            }
        });

        final Dialog dialog = new Dialog(this, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT width together with the zero decor padding set above lets the sheet span
        // the screen edge to edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(dialogView);
        window.setAttributes(layoutParams);

        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarTime = selectedCalendarTime;
                // The label has the form year 年 month 月 day 日, which no longer equals the
                // placeholder that submit checks for.
                yzzHotelConfirmOrderTime.setText(splitCalendar[0] + " 年 " + splitCalendar[1] + " 月 " +
                        splitCalendar[2] + " 日 ");

                dialog.dismiss();
            }
        });

        baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon dismisses without copying selectedCalendarTime, so calendarTime
                // and the label keep their last confirmed values.
                dialog.dismiss();
            }
        });
    }

    class GetRoomInfo implements ImplView<YzzHotelRoomDetailEntity> {

        @Override
        public void success(Result result, Object... params) {
            // The entity is stored for submit before the views are filled; submit reads its code.
            yzzHotelRoomDetailEntity = (YzzHotelRoomDetailEntity) result.getData();

            yzzHotelConfirmOrderRoom.setText(yzzHotelRoomDetailEntity.getName());
            yzzHotelConfirmOrderPeople.setText(yzzHotelRoomDetailEntity.getESeatNumber());
            StringBuffer stringBuffer = new StringBuffer();

            // Facility names are joined with '、' between items but not after the last one. For
            // names A, B, C the loop appends A、 and B、 while size exceeds i+1, then plain C. An
            // absent or empty list hides the whole facility row instead.
            if (yzzHotelRoomDetailEntity.getFacilityInfos() != null && yzzHotelRoomDetailEntity.getFacilityInfos().size() > 0) {
                for (int i = 0; i < yzzHotelRoomDetailEntity.getFacilityInfos().size(); i++) {
                    if (yzzHotelRoomDetailEntity.getFacilityInfos().size() > i + 1) {
                        stringBuffer.append(yzzHotelRoomDetailEntity.getFacilityInfos().get(i).getName() + "、");
                    } else {
                        stringBuffer.append(yzzHotelRoomDetailEntity.getFacilityInfos().get(i).getName());
                    }
                }
                yzzHotelConfirmOrderDevice.setText(stringBuffer);
            } else {
                yzzHotelConfirmOrderDeviceLayout.setVisibility(View.GONE);
            }

            // Hidden only after the views are filled, closing the dialog shown in initView.
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... params) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class CreateHotelOrder implements ImplView<YzzReserveRoomResultEntity> {

        @Override
        public void success(Result result, Object... params) {
            // The hotel code from the response is the only value passed to the result screen,
            // under the key hotelCode.
            YzzReserveRoomResultEntity yzzReserveRoomResultEntity = (YzzReserveRoomResultEntity) result.getData();
            String hotelCode = yzzReserveRoomResultEntity.getHotelCode();

            Bundle bundle = new Bundle();
            bundle.putString("hotelCode", hotelCode);
            intent(YzzHotelReserveRoomResultActivity.class, bundle);
        }

        @Override
        public void fail(Result result, Object... params) {
            // Unlike the room detail callbacks, the order callbacks do not hide a loading dialog,
            // because submit does not show one.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }
}
