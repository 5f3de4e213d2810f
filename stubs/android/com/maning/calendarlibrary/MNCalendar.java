// Stand-in for MNCalendar (com.maning.calendarlibrary): a month grid with arrows to page months; taps report the day.
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarChangeListener;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MNCalendar extends LinearLayout {
    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout weekRow = new LinearLayout(getContext());
    private final LinearLayout grid = new LinearLayout(getContext());
    private MNCalendarConfig config = new MNCalendarConfig.Builder().build();
    private OnCalendarItemClickListener itemClickListener;
    private OnCalendarChangeListener changeListener;
    private Date selected;

    public MNCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(arrow("‹", -1));
        title = cell("");
        bar.addView(title, new LayoutParams(0, cellHeight(), 1));
        bar.addView(arrow("›", 1));
        addView(bar);
        for (char day : "日一二三四五六".toCharArray()) {
            weekRow.addView(cell(String.valueOf(day)), new LayoutParams(0, cellHeight(), 1));
        }
        addView(weekRow);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public void setConfig(MNCalendarConfig config) {
        this.config = config;
        render();
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        changeListener = listener;
    }

    public Date getCurrentDate() {
        return month.getTime();
    }

    private void render() {
        title.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
        title.setTextColor(Color.parseColor(config.colorTitle));
        weekRow.setVisibility(config.showWeek ? VISIBLE : GONE);
        for (int i = 0; i < weekRow.getChildCount(); i++) {
            ((TextView) weekRow.getChildAt(i)).setTextColor(Color.parseColor(config.colorWeek));
        }
        Date today = midnight(Calendar.getInstance()).getTime();
        Calendar day = midnight((Calendar) month.clone());
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        grid.removeAllViews();
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final Date date = day.getTime();
                TextView cell = cell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                    cell.setTextColor(Color.parseColor(config.colorOtherMonth));
                } else {
                    if (date.equals(selected)) {
                        cell.setBackgroundColor(Color.parseColor(config.colorSelected));
                        cell.setTextColor(Color.WHITE);
                    } else if (date.equals(today)) {
                        cell.setBackgroundColor(Color.parseColor(config.colorTodayBg));
                        cell.setTextColor(Color.parseColor(config.colorTodayText));
                    } else {
                        cell.setTextColor(Color.parseColor(config.colorSolar));
                    }
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selected = date;
                            render();
                            if (itemClickListener != null) {
                                itemClickListener.onClick(date);
                            }
                        }
                    });
                    cell.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onLongClick(date);
                            }
                            return true;
                        }
                    });
                }
                row.addView(cell, new LayoutParams(0, cellHeight(), 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
    }

    private TextView arrow(String text, final int months) {
        TextView arrow = cell(text);
        arrow.setPadding(cellHeight() / 2, 0, cellHeight() / 2, 0);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, months);
                render();
                if (changeListener != null) {
                    changeListener.onPageChange(month.getTime());
                }
            }
        });
        return arrow;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private int cellHeight() {
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    private static Calendar midnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
