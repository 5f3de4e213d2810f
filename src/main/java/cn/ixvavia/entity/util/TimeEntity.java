/*
 * Date option made of ready-made month text and weekday text, plus a public isCheck flag. No
 * formatting or parsing happens here.
 */
package cn.ixvavia.entity.util;

/**
 * 可选日期:日期(MM-dd)与星期
 */
public class TimeEntity {

    private String month;
    private String week;
    public boolean isCheck;

    public TimeEntity(String month, String week) {
        this.month = month;
        this.week = week;
    }

    public String getMonth() {
        return month;
    }

    public String getWeek() {
        return week;
    }
}
