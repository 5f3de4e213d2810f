/*
 * Shows a booking screen whose date row opens a bottom calendar dialog; that dialog only reports
 * taps and page changes through toasts and stores nothing. Back finishes the activity, and the
 * person row and the confirm button each show a "开发中..." toast. The date dialog reads the current
 * date and builds the hour and minute option lists, but no selection is saved or passed to another
 * screen.
 */
package cn.ixvavia.ui.activity.hotel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.maning.calendarlibrary.MNCalendar;
import com.maning.calendarlibrary.listeners.OnCalendarChangeListener;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reuses the activity_opp_desk layout but binds only baseParent. Party size and confirm only show
 * a toast.
 */
public class OppDishesActivity extends BaseActivity {
    /**
     * The only bound field, so tvNum, tvDate and the confirm button are never written here.
     */
    @BindView(R.id.base_parent)
    View baseParent;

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
        // Pushes the content down by the status bar height to clear the immersive bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.click_date, R.id.click_person, R.id.iv_back, R.id.btn_confirm})
    public void clicks(View view) {

        // Every case is reached through the click bindings set up for these four ids.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.click_date://预定日期
                dialogDate();
                break;

            case R.id.click_person://用餐人数
                showToast("开发中...");
                break;

            case R.id.btn_confirm:
                showToast("开发中...");
                break;
        }
    }

    private void dialogDate() {
        // Inflates a new calendar view on every call, so nothing carries over between openings.
        final View view = getLayoutInflater().inflate(R.layout.dialog_calendar, null);
        MNCalendar mnCalendar = view.findViewById(R.id.mnCalendar);
        //获取当前年月日
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);
        int currentTime = calendar.get(Calendar.HOUR);
        // The toast shows the calendar's current date before the custom config is applied.
        showToast("当前日期" + mnCalendar.getCurrentDate());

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
        // A tap and a long press both produce the same "单击:" toast followed by the Date's text.
        mnCalendar.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                showToast("单击:" + date);
            }

            @Override
            public void onLongClick(Date date) {
                showToast("单击:" + date);
            }
        });
        // Turning to another page produces the same kind of toast, showing the date the listener
        // receives.
        mnCalendar.setOnCalendarChangeListener(new OnCalendarChangeListener() {
            @Override
            public void onPageChange(Date date) {
                showToast("单击:" + date);
            }
        });

        // Holds 13 hours, 8 to 14 and then 17 to 22, with 15 and 16 left out.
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
        List<String> minutes = new ArrayList<>();
        // Produces 12 entries: "00", "5", "10" and so on up to "55"; only the zero entry is two
        // characters long.
        for (int i = 0; i <= 55; i += 5) {
            if (i == 0) {
                minutes.add("00");
                continue;
            }
            minutes.add(String.valueOf(i));
        }

        //以下代码是必须的  start
        final Dialog dialog = new Dialog(this, R.style.dialog);
        Window window = dialog.getWindow();
        // The window is anchored at the bottom, at full width and the height of its content, as in
        // the desk screen's dialogs.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        window.setAttributes(lp);
        //以下代码是必须的  end
        dialog.show();
        // The cancel listener does nothing, so cancelling only closes the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

    }
}
