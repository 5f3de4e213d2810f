// Stand-in for MNCalendar's OnCalendarChangeListener (com.maning.calendarlibrary): told the month paged to.
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarChangeListener {
    void onPageChange(Date date);
}
