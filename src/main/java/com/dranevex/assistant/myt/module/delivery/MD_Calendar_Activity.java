/*
 * Shows a vertically scrolling list of month grids that starts at the current month of the
 * previous year. The user picks either one date (mode 1) or a start and end date (mode 2), and the
 * result is returned as millisecond times with setResult(1, intent). getCalendar fills the 42-cell
 * dayNumber array for a month, and each CalendarMonthAdapter row calls it and hands the new array
 * to its own CalendarDayAdapter. Clicks on current-month cells drive the selection kept in the
 * activity fields startTime, endTime and selView1.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.DateUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CircleView;
import com.dranevex.assistant.myt.widgets.popwinclassify.CalendarHelper;
import com.dranevex.assistant.myt.widgets.popwinclassify.CalendarSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日历选择页面，可选择单个日期或日期区间
 */
public class MD_Calendar_Activity extends BaseRxActivity {

    //默认是1选一个日期，2是区间
    private int mode = 2;
    //单个日期模式下，是否为起始日期
    private boolean isStart = true;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    //区间模式下已选中的起始日期视图
    private CircleView selView1;
    /**
     * Theme color used for the date labels and for the background of selected circles.
     */
    private int currentThemeColor = DeviceUtils.getColor2(R.color.app_main);
    /**
     * In range mode, startTime 0 means no start date has been picked yet; both values are
     * milliseconds from DateUtils.parseDate.
     */
    private long startTime, endTime;
    /**
     * 42 cells cover six weeks of seven days. A 31-day month whose first day falls on the seventh
     * cell needs 6 + 31 = 37 cells, so it still fits.
     */
    private String[] dayNumber = new String[42]; // 一个gridview中的日期存入此数组中
    CalendarHelper sc = new CalendarHelper();
    private boolean isLeapyear = false; // 是否为闰年
    private int daysOfMonth = 0; // 某月的天数
    private int dayOfWeek = 0; // 具体某一天是星期几
    private int lastDaysOfMonth = 0; // 上一个月的总天数
    private ListView lv_day;
    private int year_c, month_c, day_c;
    CalendarMonthAdapter listadapter;
    CalendarDayAdapter adapter;
    private String currentDate;
    private ActionBar actionBar;

    @Override
    public int bindView() {
        return R.layout.activity_calendar;
    }

    /**
     * 将一个月中的每一天的值添加入数组dayNumber中
     *
     * @param year
     * @param month
     */
    private void getweek(int year, int month) {
        // Reads only daysOfMonth, dayOfWeek and lastDaysOfMonth, so getCalendar must set them
        // first. Example: dayOfWeek 3, lastDaysOfMonth 30 and daysOfMonth 31 give cells 0-2 = 28,
        // 29, 30, cells 3-33 = 1..31, and cells 34-41 = 1..8.
        int i = 0;
        int j = 1;
        for (i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) {
                // temp is the previous month's date shown in cell 0, so each leading cell i holds
                // temp + i and the last leading cell holds lastDaysOfMonth.
                int temp = lastDaysOfMonth - dayOfWeek + 1;
                // 本月第一天对应的动态取上个月的日期
                dayNumber[i] = "" + (temp + i);
            } else if (i < daysOfMonth + dayOfWeek) {
                String day = String.valueOf(i - dayOfWeek + 1); // 得到的日期
                dayNumber[i] = "" + (i - dayOfWeek + 1);
            } else {
                // 动态取下个月的日期
                dayNumber[i] = "" + j;
                j++;
            }
        }
    }

    /**
     * 初始化数据，通过截取字符串获取年月日
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("选择日期");
        // Without a "mode" extra this reads 1 (single date), which replaces the field's initial
        // value of 2.
        mode = getIntent().getIntExtra("mode", 1);
        isStart = getIntent().getBooleanExtra("isStart", true);
        Date date = new Date();
        // The pattern "yyyy-M-d" has no zero padding, so splitting on "-" gives three plain
        // integers for Integer.parseInt.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date);
        // Starting one year back lets the 36 list rows cover the previous year, this year and the
        // next year.
        year_c = Integer.parseInt(currentDate.split("-")[0]) - 1;//-1将时间设置为一年之前
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

        getCalendar(year_c, month_c);
        adapter = new CalendarDayAdapter(this, getResources(), dayNumber, year_c, month_c, day_c);
        initView();
    }

    /**
     * 垂直滚动视图初始化
     */
    private void initView() {
        lv_day = (ListView) findViewById(R.id.lv_day);
        listadapter = new CalendarMonthAdapter();
        lv_day.setAdapter(listadapter);
        // Row 12 is twelve months after the first row, which is the current month, so the list
        // opens there.
        lv_day.setSelection(12);//默认定位到当前月份
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home action returns result 0, as opposed to the result 1 sent with a picked
                // date; the item still goes on to super.
                setResult(0);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 月份日期滚动效果适配器
     */
    class CalendarMonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // 36 rows, that is three years of months counted from year_c/month_c.
            return 36;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CalendarMonthViewHolder mViewHolder = null;
            if (convertView == null) {
                mViewHolder = new CalendarMonthViewHolder();
                convertView = LayoutInflater.from(MD_Calendar_Activity.this).inflate(R.layout.calendar_list_item, parent, false);
                mViewHolder.gridView = (GridView) convertView.findViewById(R.id.gv_calendar);
                mViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_calendar_title);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (CalendarMonthViewHolder) convertView.getTag();
            }
            int year = year_c;//年
            int month = month_c;//月
            int day = day_c;

            // Adds the row position to the start month and wraps the result into 1..12, carrying
            // into the year. Example: month 11 with position 13 gives 24, and 24 % 12 == 0, so the
            // row shows month 12 of year + 24/12 - 1 = year + 1. Position 2 gives 13, which
            // becomes month 1 of year + 1.
            int month1 = month + position;
            int year1;
            int i2 = month1 % 12;
            if (month1 > 12) {
                if (i2 == 0) {
                    year1 = year + (month1 / 12) - 1;
                    month1 = 12;
                } else {
                    year1 = year + (month1 / 12);
                    month1 = i2;
                }
            } else {
                year1 = year;
            }
            mViewHolder.titleView.setText(year1 + "年" + month1 + "月");
            // getCalendar fills a new dayNumber array on each call, so the array passed on the
            // next line belongs to this row only, even though it travels through the shared field.
            getCalendar(year1, month1);
            // day_c, the current day of the month, is passed for every month; the day adapter
            // works out its own offsets from year1 and month1.
            mViewHolder.gridView.setAdapter(new CalendarDayAdapter(MD_Calendar_Activity.this, getResources(), dayNumber, year1, month1, day_c));
            return convertView;
        }

    }

    class CalendarMonthViewHolder {
        GridView gridView;
        TextView titleView;
    }


    /**
     * 根据每月的天数和每月的第一天是星期几进行日历显示
     *
     * @param year
     * @param month
     */
    public void getCalendar(int year, int month) {
        // A new array is created rather than reusing the old one, because day adapters built for
        // earlier rows still hold the previous array.
        dayNumber = new String[42];
        isLeapyear = sc.isLeapYear(year); // 是否为闰年
        daysOfMonth = sc.getDaysInMonth(isLeapyear, month); // 某月的总天数
        // dayOfWeek is used as the number of leading cells taken from the previous month.
        dayOfWeek = sc.getFirstDayOfWeek(year, month); // 某月第一天为星期几
        // 上个月最后一天的日期
        lastDaysOfMonth = sc.getDaysInMonth(isLeapyear, month - 1); // 上一个月的总天数

        // 填充上个月、本月和下个月的日期
        getweek(year, month);
    }

    /**
     * 日期适配器
     */
    public class CalendarDayAdapter extends BaseAdapter {

        private boolean leapYear = false; // 是否为闰年
        private int daysInMonth = 0; // 某月总天数
        private int dayOffset = 0; // 首天得到的偏移量
        private int daysInLastMonth = 0; // 上一个月的总天数
        private String[] dayNumbers = new String[42]; // 一个gridview中的日期存入此数组中
        private CalendarHelper calendarHelper = null;
        private CalendarSupport popHelper = null;
        private Resources resources = null;


        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        private int selectedIndex = -1;
        private int[] slotIndexes = null;
        private String unusedQ = "";
        private String unusedR = "";
        private String unusedS = "";
        private String unusedT = "";
        private String unusedU = "";
        private String todayString = "";
        private String todayYear = "";
        private String todayMonth = "";
        private String todayDay = "";
        private Context context;


        class CalendarDayViewHolder {
            CircleView circleView;
            TextView dateText;
        }

        /**
         * Called first by the full constructor, so today's year, month and day strings are set
         * before the month fields.
         */
        public CalendarDayAdapter() {

            //当前日期
            this.todayString = dateFormat.format(new Date());
            this.todayYear = this.todayString.split("-")[0];
            this.todayMonth = this.todayString.split("-")[1];
            this.todayDay = this.todayString.split("-")[2];

        }

        /**
         * Repeats getCalendar's month arithmetic into its own fields, so getView can tell
         * current-month cells from padding without the activity fields, which later rows
         * overwrite.
         */
        public CalendarDayAdapter(Context context, Resources resources,
                                  String[] dayNumbers, int year, int month, int d) {
            this();
            this.context = context;
            this.calendarHelper = new CalendarHelper();
            this.popHelper = new CalendarSupport();
            this.dayNumbers = dayNumbers;
            this.resources = resources;
            this.yearText = "" + year;
            this.monthText = "" + month;
            this.dayText = "" + d;
            this.leapYear = this.calendarHelper.isLeapYear(year); // 今年是否为闰年
            this.daysInMonth = this.calendarHelper.getDaysInMonth(
                    this.leapYear, month); // 某月的总天数
            this.dayOffset = this.calendarHelper.getFirstDayOfWeek(year, month); // 获取首天的偏移量
            this.daysInLastMonth = this.calendarHelper.getDaysInMonth(
                    this.leapYear, month - 1); // 上一月的总天数

        }

        @Override
        public int getCount() { // gridview中的个数
            // Equals the length of the array it was given, which is 42 when the array comes from
            // getCalendar.
            return dayNumbers.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CalendarDayViewHolder mViewHolder = null;
            if (convertView == null) {
                mViewHolder = new CalendarDayViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, null);
                mViewHolder.circleView = (CircleView) convertView.findViewById(R.id.tvtext);
                mViewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (CalendarDayViewHolder) convertView.getTag();
            }

            // Recycled cells are reset on every call: the listener is cleared and the padding-day
            // text color is applied. A reused view that was a current-month cell therefore does
            // not keep its old click handler.
            mViewHolder.dateText.setTextColor(currentThemeColor);
            // Takes the text before the first "."; the values written by getweek contain no dot,
            // so d is the whole day number.
            final String d = dayNumbers[position].split("\\.")[0];
            // The circle carries its label view as its tag so the click handler can show the label
            // and write into it.
            mViewHolder.circleView.setTag(mViewHolder.dateText);
            mViewHolder.circleView.setOnClickListener(null);
            mViewHolder.circleView.setText(d);
            mViewHolder.circleView.setTextColor(Color.parseColor("#a0a0a0"));
            // 当前月信息显示
            if (position < daysInMonth + dayOffset && position >= dayOffset) {
                mViewHolder.circleView.setTextColor(Color.parseColor("#707070"));
                mViewHolder.circleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CircleView circle = (CircleView) v;
                        TextView text = (TextView) circle.getTag();
                        text.setVisibility(View.VISIBLE);

                        // Builds "year-MM-dd" for DateUtils.parseDate.
                        StringBuffer sb = new StringBuffer("");
                        sb.append(yearText + "-");
                        // Month and day are padded to two digits. Example: month "3" and day "7"
                        // become "-03-07" after the year.
                        if (monthText.length() < 2) {
                            sb.append("0" + monthText + "-");
                        } else {
                            sb.append(monthText + "-");
                        }
                        if (d.length() < 2) {
                            sb.append("0" + d);
                        } else {
                            sb.append(d);
                        }
                        long time = DateUtils.parseDate(sb.toString());
                        //选择日期
                        if (mode == 1) {
                            if (isStart) {
                                String dateTime = sb.toString() + "00:00:00";
                            } else {
                                String dateTime = sb.toString() + "23:59:59";
                            }
                            circle.setBackgroundColor(currentThemeColor);
                            circle.setTextColor(-1);
                            circle.invalidate();
                            Intent intent = new Intent();
                            intent.putExtra("time", time);
                            setResult(1, intent);
                            finish();
                        } else if (startTime == 0) {
                            startTime = time;
                            if (selView1 != null) {
                                selView1.setBackgroundColor(currentThemeColor);
                                selView1.invalidate();
                            } else {
                                circle.setBackgroundColor(currentThemeColor);
                                circle.setTextColor(-1);
                                circle.invalidate();
                            }
                            selView1 = circle;
                            ToastUtils.showShort(MD_Calendar_Activity.this, "请选择结束时间");
                        } else if (time < startTime) {
                            startTime = time;
                            if (selView1 != null) {
                                // -1 as an ARGB color int is 0xFFFFFFFF, which is opaque white.
                                selView1.setBackgroundColor(-1);
                                selView1.setTextColor(Color.parseColor("#707070"));
                                TextView child = (TextView) selView1.getTag();
                                child.setVisibility(View.INVISIBLE);
                                selView1.invalidate();
                            }
                            circle.setBackgroundColor(currentThemeColor);
                            circle.setTextColor(-1);
                            circle.invalidate();
                            selView1 = circle;
                        } else {
                            // A date equal to or after the start ends the range, is labelled as
                            // the end, and closes the screen with the result.
                            endTime = time;
                            circle.setBackgroundColor(currentThemeColor);
                            circle.setTextColor(-1);
                            text.setText("结束");
                            circle.invalidate();
                            Intent intent = new Intent();
                            // The first ten characters of each formatted time are joined with
                            // 00:00:00 or 23:59:59, so the returned range spans whole days from
                            // the start of the first day to the end of the last.
                            intent.putExtra("startTime", DateUtils.parseDateTime(DateUtils.formatDateTime(startTime).substring(0, 10) + " 00:00:00"));
                            intent.putExtra("endTime", DateUtils.parseDateTime(DateUtils.formatDateTime(endTime).substring(0, 10) + " 23:59:59"));
                            // The key is spelled "Calender"; the caller must read it with that
                            // exact spelling.
                            intent.putExtra("Calender", true);
                            setResult(1, intent);
                            finish();
                        }
                    }
                });
            }

            return convertView;
        }
    }
}
