// Stand-in for MNCalendar's MNCalendarConfig (com.maning.calendarlibrary): the calendar's colours and week-title flag.
package com.maning.calendarlibrary.model;

public class MNCalendarConfig {
    public String colorWeek = "#999999";
    public String colorSolar = "#000000";
    public String colorTodayBg = "#FFFFFF";
    public String colorTodayText = "#000000";
    public String colorOtherMonth = "#999999";
    public String colorTitle = "#4d4d4d";
    public String colorSelected = "#4ba335";
    public boolean showWeek = true;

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
            // The flag is dropped as well, so passing true still shows no lunar line in this stub.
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
