// Stand-in for MNCalendar's MNCalendarConfig (com.maning.calendarlibrary): the calendar's colours and week-title flag.
package com.maning.calendarlibrary.model;

public class MNCalendarConfig {
    private String colorWeek = "#999999";
    private String colorSolar = "#000000";
    private String colorTodayBg = "#FFFFFF";
    private String colorTodayText = "#000000";
    private String colorOtherMonth = "#999999";
    private String colorTitle = "#4d4d4d";
    private String colorSelected = "#4ba335";
    private boolean showWeek = true;

    public String getMnCalendar_colorWeek() {
        return colorWeek;
    }

    public String getMnCalendar_colorSolar() {
        return colorSolar;
    }

    public String getMnCalendar_colorTodayBg() {
        return colorTodayBg;
    }

    public String getMnCalendar_colorTodayText() {
        return colorTodayText;
    }

    public String getMnCalendar_colorOtherMonth() {
        return colorOtherMonth;
    }

    public String getMnCalendar_colorTitle() {
        return colorTitle;
    }

    public String getMnCalendar_colorSelected() {
        return colorSelected;
    }

    public boolean isMnCalendar_showWeek() {
        return showWeek;
    }

    public static class Builder {
        private final MNCalendarConfig config = new MNCalendarConfig();

        public Builder setMnCalendar_colorWeek(String color) {
            config.colorWeek = color;
            return this;
        }

        // Lunar dates are not drawn by this stand-in (the app always turns them off).
        public Builder setMnCalendar_colorLunar(String color) {
            return this;
        }

        public Builder setMnCalendar_showLunar(boolean showLunar) {
            return this;
        }

        public Builder setMnCalendar_colorSolar(String color) {
            config.colorSolar = color;
            return this;
        }

        public Builder setMnCalendar_colorTodayBg(String color) {
            config.colorTodayBg = color;
            return this;
        }

        public Builder setMnCalendar_colorTodayText(String color) {
            config.colorTodayText = color;
            return this;
        }

        public Builder setMnCalendar_colorOtherMonth(String color) {
            config.colorOtherMonth = color;
            return this;
        }

        public Builder setMnCalendar_colorTitle(String color) {
            config.colorTitle = color;
            return this;
        }

        public Builder setMnCalendar_colorSelected(String color) {
            config.colorSelected = color;
            return this;
        }

        public Builder setMnCalendar_showWeek(boolean showWeek) {
            config.showWeek = showWeek;
            return this;
        }

        public MNCalendarConfig build() {
            return config;
        }
    }
}
