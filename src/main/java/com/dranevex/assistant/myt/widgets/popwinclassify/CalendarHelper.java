/*
 * Month arithmetic for a calendar grid: which weekday column the first day of a month falls in,
 * how many days the month has, and the leap-year test that decides February. Months are passed
 * 1-based.
 */
package com.dranevex.assistant.myt.widgets.popwinclassify;

import java.util.Calendar;

/**
 * 日历的经典算法
 */
public class CalendarHelper {


    private int daysInMonth = 0;//每月的天数
    private int firstDayOfWeek = 0;//一号的星期数

    public int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. DAY_OF_WEEK runs from 1 for Sunday to 7
        // for Saturday, so the result is 0 for Sunday through 6 for Saturday.
        calendar.set(year, month - 1, 1);
        firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;//需要注意这里的取值：周日是1，周一是2，周二是3，一次类推

        return firstDayOfWeek;
    }

    public int getDaysInMonth(boolean leap, int month) {

        // A month outside 1 to 12 matches no case and returns what the previous call left in
        // daysInMonth, or 0 on a new instance.
        switch (month) {

            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;

            case 2:
                /*
                 *
                 * 闰年条件
                 * (1)能被4整除，但不许能被100整除
                 * (2)能被400整数
                 *
                 */
                if (leap == true) daysInMonth = 29;
                else daysInMonth = 28;
                break;

        }
        return daysInMonth;
    }

    public boolean isLeapYear(int year) {
        // For example, 300 is divisible by 100 but not 400 and gives false, 400 gives true, and 8
        // gives true.
        if ((year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0)) {
            return true;
        } else {
            return false;
        }

    }

}
