/*
 * Sets up a date and time choosing screen on the dialog_calendar layout. initView records the
 * current year, month, day, hour and minute in fields, builds local lists of selectable minutes
 * and hours, and builds an MNCalendarConfig of colours and display switches. The helper methods
 * snap a TimePicker's minute to a quarter hour. They also recolour the selection dividers of
 * NumberPicker, DatePicker and TimePicker spinners by writing NumberPicker's private
 * mSelectionDivider field through reflection. The status bar, data and teardown hooks are empty.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;

import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseDate extends BaseActivity {

    /**
     * These hold the current date and time, captured once in initView; month is zero-based, as
     * Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    @Override
    protected void initImmersionBar() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void initView() {
        final Calendar c = Calendar.getInstance();
//时间
        year = c.get(Calendar.YEAR); //获取年月日时分
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.HOUR is the 12-hour-clock hour, 0 to 11, not the 24-hour value.
        hour = c.get(Calendar.HOUR);
        minute = c.get(Calendar.MINUTE);

        // These locals shadow the minute and hour fields; steps of 5 give 12 entries, 0 through
        // 55.
        List<String> minute = new ArrayList<>();
        for (int i=0;i<=55;i+=5){
            minute.add(String.valueOf(i));
        }
        // Thirteen hour choices, 8 to 14 and 17 to 22; 15 and 16 are not offered.
        List<String> hour = new ArrayList<>();
        hour.add("8");
        hour.add("9");
        hour.add("10");
        hour.add("11");
        hour.add("12");
        hour.add("13");
        hour.add("14");
        hour.add("17");
        hour.add("18");
        hour.add("19");
        hour.add("20");
        hour.add("21");
        hour.add("22");
        MNCalendarConfig config = new MNCalendarConfig.Builder()
                .setMnCalendar_colorWeek("#999999")//下方星期的字体颜色
                .setMnCalendar_colorLunar("#FF0000")//农历的字体颜色
                .setMnCalendar_colorSolar("#000000")//阳历的字体颜色
                .setMnCalendar_colorTodayBg("#FFFFFF")//今日的字体背景颜色
                .setMnCalendar_colorTodayText("#000000")//今日的字体颜色
                .setMnCalendar_colorOtherMonth("#999999")//非当前月份的日期字体颜色
                .setMnCalendar_colorTitle("#4d4d4d")//标题的字体颜色
                .setMnCalendar_colorSelected("#4ba335")//选中日期的颜色 圆圈背景
                .setMnCalendar_showLunar(false)//是否显示农历
                .setMnCalendar_showWeek(true)//是否显示周的标题
                .build();

    }


    /**
     * Snaps a minute to a quarter-hour mark and sets it on the picker: 50 becomes 45, 37 becomes
     * 30, 20 becomes 15 and 7 becomes 0. m starts at 45, so a minute that no branch matches is set
     * to 45.
     */
    private void updateDisplay(TimePicker view, int hourOfDay, int minute) {
        int m =45;
        if (minute >=45 && minute <= 59 ){
            m=45;
        }else if(minute >=30){
            m=30;
        }else if (minute >=15){
            m=15;
        }else if (minute >0){
            m=0;
        }
        view.setCurrentMinute(m);
    }
    /**
     * 修改NumberPicker分割线颜色
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Scans NumberPicker's own declared fields for the private mSelectionDivider and replaces
        // it with a flat colorFFFFFF drawable. The loop stops at the first match; if no field has
        // that name, the picker is left as it is.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                // Any failure is printed and otherwise swallowed, so the picker just keeps its old
                // divider.
                try {
                    pf.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.colorFFFFFF)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Expects the DatePicker's first child to be a LinearLayout whose own first child holds
        // the spinners; another layout makes these casts throw ClassCastException.
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

        // 获取 mSpinners
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        // Every spinner child is cast to NumberPicker, and each gets the colorFF5400 divider by
        // the same reflective write used above.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            // 获取 NumberPicker
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(getResources().getColor(R.color.colorFF5400)));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
    /**
     * 将TimePicker中的分割线的颜色改为透明
     * @param mTimePicker 时间选择器
     */
    public static void setTimePickerDividerColor(TimePicker mTimePicker) {
        // Unlike the DatePicker version, the spinners sit in the second child of the first
        // LinearLayout, and each child is checked with instanceof, so views between the pickers
        // are skipped.
        LinearLayout llFirst = (LinearLayout) mTimePicker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout)llFirst.getChildAt(1);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            if (mSpinners.getChildAt(i) instanceof NumberPicker) {
                Field[] pickerFields = NumberPicker.class.getDeclaredFields();
                for (Field pf : pickerFields) {
                    if (pf.getName().equals("mSelectionDivider")) {
                        pf.setAccessible(true);
                        try {
                            // A ColorDrawable built with no colour is transparent, which hides the
                            // divider.
                            pf.set(mSpinners.getChildAt(i), new ColorDrawable());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }
    /**
     * No presenter or listener is held here, so there is nothing to release.
     */
    @Override
    protected void destroyData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_calendar;
    }
}
