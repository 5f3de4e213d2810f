/*
 * Lets the user pick a dining date, a time and a party-size range, then forwards the hotel booking
 * parameters to HotelRoomYzzActivity. initView reads hotelSiteNo and the order parameter object
 * from the launching Intent. The date row and the person row each open a bottom dialog, and the
 * confirm buttons of those dialogs write into tvDate, tvNum, numPeople and dinnerDate. Each of
 * those confirm handlers re-checks both text views and enables the screen's own confirm button
 * only when neither is blank. That button copies dinnerDate into the order parameter and passes it
 * on with hotelSiteNo, so dinnerDate is set only after the date dialog has been confirmed.
 */
package cn.ixvavia.ui.activity.hotel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.hotel.PersonAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.entity.hotel.PersonEntity;
import cn.ixvavia.entity.hotel.YzzCreateHotelRoomOrderParam;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.maning.calendarlibrary.MNCalendar;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OppDeskActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Created once in initData and reused every time the person dialog opens; its list is cleared
     * and refilled on each opening.
     */
    private PersonAdapter personAdapter;
    /**
     * Confirm button of the most recently opened person dialog, kept in a field so the item-click
     * listener can enable it; separate from btnConfirms, the screen's own button.
     */
    private Button btnConfirm;
    /**
     * Holds the value code of the chosen range (1 to 7), not a head count.
     */
    private int numPeople;
    /**
     * Chosen day plus the hour and minute offset; set only by the date dialog's confirm handler
     * and read when the screen's confirm button is pressed.
     */
    private Date dinnerDate;
    private String dinnerString;
    private String orderTime;
    private String selectedHour;
    private String selectedMinute;
    /**
     * Year, month and day strings of the last clicked calendar day, set by the calendar click
     * listener and read by the date dialog's confirm handler.
     */
    private String[] splitCalendar;
    private String hotelSiteNo;
    /**
     * calendarTime is the clicked day in milliseconds, dayTime is the selected hour and minute as
     * a millisecond offset, and allTime is their sum.
     */
    long calendarTime, dayTime, allTime;
    private YzzCreateHotelRoomOrderParam yzzCreateHotelRoomOrderParam;
    /**
     * Looked up in the activity layout, so it is a different view from the dialog button that
     * shares the R.id.btn_confirm id.
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opp_desk;
    }

    @Override
    protected void initImmersionBar() {//初始化沉浸式
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        // Pushes the content down by the status bar height so it does not sit under the immersive
        // bar set up in initImmersionBar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent1 = this.getIntent();
        hotelSiteNo = intent1.getStringExtra("hotelSiteNo");
        // The same extra key is used again when forwarding, so the next screen receives this
        // object after dinnerDate has been added.
        yzzCreateHotelRoomOrderParam = (YzzCreateHotelRoomOrderParam) intent1.getSerializableExtra("yzzCreateHotelRoomOrderParam");
    }

    @Override
    protected void initData() {
        personAdapter = new PersonAdapter(this);

    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.click_date, R.id.click_person, R.id.iv_back, R.id.btn_confirm})
    public void clicks(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                this.finish();
                break;

            case R.id.click_date://预定日期
                dialogDate();
                break;

            case R.id.click_person://用餐人数
                dialogPerson();
                break;

            case R.id.btn_confirm://确定预定位置信息
                Bundle data = new Bundle();
                data.putString("hotelSiteNo", hotelSiteNo);
                // Mutates the object received from the Intent before forwarding it; the value is
                // still null if no date has been confirmed.
                yzzCreateHotelRoomOrderParam.setDinerDate(dinnerDate);
                data.putSerializable("yzzCreateHotelRoomOrderParam", yzzCreateHotelRoomOrderParam);
                intent(HotelRoomYzzActivity.class, data);
                break;

        }
    }

    /**
     * 用餐人数
     */
    private void dialogPerson() {
        // Inflates a new view on every call, so each opening gets a fresh dialog and a fresh
        // confirm button.
        final View view = getLayoutInflater().inflate(R.layout.dialog_person, null);
        RecyclerView recyclerView = view.findViewById(R.id.list_person);
        ImageView imageView = view.findViewById(R.id.base_right);
        btnConfirm = view.findViewById(R.id.btn_confirm);

        //一行四项
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personAdapter);
        // Clearing before addList keeps repeated openings from appending another copy of the seven
        // ranges.
        personAdapter.clear();
        List<PersonEntity> list = new ArrayList<>();
        // The first argument is the label copied into tvNum and the second is the code stored in
        // numPeople; picking "10-12 人" sets tvNum to that text and numPeople to 3.
        list.add(new PersonEntity("1-4 人", 1));
        list.add(new PersonEntity("4-10 人", 2));
        list.add(new PersonEntity("10-12 人", 3));
        list.add(new PersonEntity("12-14 人", 4));
        list.add(new PersonEntity("14-16 人", 5));
        list.add(new PersonEntity("16-20 人", 6));
        list.add(new PersonEntity("20-28 人", 7));
        personAdapter.addList(list);
        personAdapter.notifyDataSetChanged();

        //以下代码是必须的  start
        final Dialog dialog = new Dialog(this, R.style.dialog);
        Window window = dialog.getWindow();
        // The window is anchored at the bottom, stretched to full width and given the height of
        // its content; setAttributes runs after setContentView so these sizes apply.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        window.setAttributes(lp);
        //以下代码是必须的  end
        dialog.show();
        //关闭弹窗
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the label and the code come from the adapter's current selection.
                tvNum.setText(personAdapter.getSelectedItem().getNum());
                numPeople = personAdapter.getSelectedItem().getValue();
                // The screen's confirm button is enabled only when tvDate and tvNum both hold
                // non-blank text.
                if (TextUtils.isEmpty(tvDate.getText().toString().trim()) || TextUtils.isEmpty(tvNum.getText().toString().trim())) {
                    btnConfirms.setEnabled(false);
                } else {
                    btnConfirms.setEnabled(true);
                }
                dialog.dismiss();
            }
        });
        //点击单选按钮
        personAdapter.clickItem(new PersonAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, PersonEntity personEntity) {
                List<PersonEntity> list1 = personAdapter.getList();
                // Clears isChecked on every row except the clicked one, which makes the grid
                // single-select, and redraws the grid after each cleared row.
                for (int i = 0; i < list1.size(); i++) {
                    if (i != position) {
                        list1.get(i).isChecked = false;
                        personAdapter.notifyDataSetChanged();
                    }
                }
                // The dialog's confirm button is enabled here, when a row is clicked.
                btnConfirm.setEnabled(true);
            }
        });
    }

    /**
     * 预定日期
     */
    private void dialogDate() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_calendar, null);
        MNCalendar mnCalendar = view.findViewById(R.id.mnCalendar);
        // A local variable that shadows the btnConfirm field; it is final so the anonymous
        // listeners below can capture it.
        final Button btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageView imageView = view.findViewById(R.id.base_right);

        MNCalendarConfig mnCalendarConfig = new MNCalendarConfig.Builder()
                .setMnCalendar_colorWeek("#999999")
                .setMnCalendar_colorLunar("#FF0000")
                .setMnCalendar_colorSolar("#000000")
                .setMnCalendar_colorTodayBg("#FFFFFF")
                .setMnCalendar_colorTodayText("#000000")
                .setMnCalendar_colorOtherMonth("#999999")
                .setMnCalendar_colorTitle("#4d4d4d")
                .setMnCalendar_colorSelected("#4ba335")
                .setMnCalendar_showLunar(false)
                .setMnCalendar_showWeek(true)
                .build();
        mnCalendar.setConfig(mnCalendarConfig);
        mnCalendar.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                calendarTime = date.getTime();
                // Formatting as "yyyy-MM-dd" and splitting on "-" yields three zero-padded
                // strings: year, month and day.
                String currentDate = TimeUtils.millis2String(calendarTime, "yyyy-MM-dd");
                splitCalendar = currentDate.split("-");
                btnConfirm.setEnabled(true);
            }

            @Override
            public void onLongClick(Date date) {

            }
        });

        List<String> hours = new ArrayList<>();
        hours.add("8");
        hours.add("9");
        hours.add("10");
        hours.add("11");
        hours.add("12");
        hours.add("13");
        hours.add("14");
        hours.add("17");
        hours.add("18");
        hours.add("19");
        hours.add("20");
        hours.add("21");
        hours.add("22");

        //默认用餐时间
        selectedHour = "14";
        selectedMinute = "25";

        //以下代码是必须的  start
        final Dialog dialog = new Dialog(this, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        window.setAttributes(lp);
        //以下代码是必须的  end
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        //确定按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Produces text of the form "<year> 年 <month> 月 <day> 日 14:25"; orderTime stores
                // the same string.
                tvDate.setText(splitCalendar[0] + " 年 " + splitCalendar[1] + " 月 " + splitCalendar[2] + " 日 " + selectedHour + ":" + selectedMinute);
                orderTime = splitCalendar[0] + " 年 " + splitCalendar[1] + " 月 " + splitCalendar[2] + " 日 " + selectedHour + ":" + selectedMinute;
                // With the default 14:25 this is 14 × 3,600,000 + 25 × 60,000 = 51,900,000 ms,
                // which is added to the clicked day's milliseconds; the largest hour in the list,
                // 22, still fits in int arithmetic.
                dayTime = Integer.parseInt(selectedHour) * 60 * 60 * 1000 + Integer.parseInt(selectedMinute) * 60 * 1000;
                allTime = calendarTime + dayTime;
                // dinnerString uses TimeUtils' default pattern, and dinnerDate is the same instant
                // as a Date.
                dinnerString = TimeUtils.millis2String(allTime);
                dinnerDate = TimeUtils.millis2Date(allTime);
                // Repeats the enable rule of the person dialog, so the two dialogs can be
                // confirmed in either order.
                if (TextUtils.isEmpty(tvDate.getText().toString().trim()) || TextUtils.isEmpty(tvNum.getText().toString().trim())) {
                    btnConfirms.setEnabled(false);
                } else {
                    btnConfirms.setEnabled(true);
                }
                dialog.dismiss();
            }
        });
        //关闭弹窗
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
