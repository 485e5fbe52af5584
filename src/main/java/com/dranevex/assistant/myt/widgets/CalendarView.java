/*
 * A dialog for picking a date range as two date strings. onCreateView builds the layout and checks
 * the "day" preset and the start toggle, and each check runs onCheckedChanged to fill both bounds
 * and their labels. After that, preset buttons overwrite both bounds, while a calendar tap in
 * onDateSelected writes only the bound chosen by the start/end toggle. The OK button in onClick
 * checks the pair and hands it to the OnResultListener before dismissing. Three flags, kept across
 * re-creation, decide which sections are shown and whether today must be queried on its own.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CalendarView extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnDateSelectedListener {
    private RadioButton mLlEnd, mLlStart;
    /**
     * Chooses which bound a calendar tap writes, true for the start and false for the end;
     * onCheckedChanged sets it from the start/end toggle.
     */
    private boolean textStart = true;
    private boolean textEnd = false;
    private boolean isHeader, isConter, isCurrent = false;
    private String mStBar, mEtBar;
    /**
     * Today's date string, taken once when the object is built; all isCurrent checks compare
     * against it, so it stays fixed for the dialog's lifetime.
     */
    private final String mTime;
    private static final DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
    private CalendarDay mDateCache;
    private OnResultListener mResult;
    private Context mContext;

    /**
     * Used by the system to re-create the dialog, e.g. after a rotation; onCreate then takes the
     * flags back from the saved state and the context from the activity.
     */
    public CalendarView() {
        this(null, false, false, false);
    }

    public CalendarView(Context context, boolean header, boolean conter, boolean isCurrent) {
        mContext = context;
        isHeader = header;
        isConter = conter;
        this.isCurrent = isCurrent;
        mTime = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
    }


    public void setOnResultListener(OnResultListener result) {
        this.mResult = result;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups report here: the four presets overwrite both bounds, while ll_start
        // and ll_end only switch which bound later calendar taps fill and keep the current dates.
        switch (checkedId) {
            case R.id.rb_day:
                mStBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
                mEtBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
                break;
            case R.id.rb_yesterday:
                mStBar = TimeUtils.getYesterday();
                mEtBar = TimeUtils.getYesterday();
                break;
            case R.id.rb_week:
                // The week range comes back as one comma-joined pair; it is fetched twice and each
                // call supplies one side.
                mStBar = TimeUtils.getWeekRange().split(",")[0];
                mEtBar = TimeUtils.getWeekRange().split(",")[1];
                break;
            case R.id.rb_month:
                mStBar = TimeUtils.getMonthStart();
                mEtBar = TimeUtils.getMonthEnd();
                break;
            case R.id.ll_start:
                textStart = true;
                textEnd = false;
                break;
            case R.id.ll_end:
                textStart = false;
                textEnd = true;
                break;
            default:
                break;
        }
        // The labels are rewritten on every call, toggle cases included, so they match the bounds
        // after any change.
        mLlStart.setText("开始时间\n" + mStBar);
        mLlEnd.setText("结束时间\n" + mEtBar);
    }


    @Override
    public void onClick(View v) {
        // Only the OK button is handled; clicks on the start and end buttons fall through, and
        // their effect comes from the second group's checked-change callback.
        switch (v.getId()) {
            case R.id.bt_ok:
                if (isCurrent) {
                    // Rejects a range where exactly one bound is today: start and end both today
                    // passes, while start today with end yesterday does not. Each rejection breaks
                    // before dismiss, so the dialog stays open.
                    if ((mStBar.equals(mTime) && !mEtBar.equals(mTime)) || (mEtBar.equals(mTime) && !mStBar.equals(mTime))) {
                        Toast.makeText(mContext, "当天只能单独查询", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (DateTimeUtils.isDateAfter(mStBar, mEtBar)) {
                    Toast.makeText(mContext, "开始时间不得大于结束时间！！！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The listener is optional; without one, OK just closes the dialog once the checks
                // pass.
                if (mResult != null) {
                    mResult.onRangeSelected(mStBar, mEtBar);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Transparent_6);
        if (savedInstanceState != null) {
            // A context given to the constructor is lost on re-creation, so the host activity is
            // used for the views and toasts.
            mContext = getActivity();
            isHeader = savedInstanceState.getBoolean("isHeader");
            isConter = savedInstanceState.getBoolean("isConter");
            isCurrent = savedInstanceState.getBoolean("isCurrent");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putBoolean("isHeader", isHeader);
        outState.putBoolean("isConter", isConter);
        outState.putBoolean("isCurrent", isCurrent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both bounds reset to today whenever the view is built, so a rebuilt dialog starts from
        // today rather than from the last selection.
        mStBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        mEtBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        View view = View.inflate(mContext, R.layout.activity_custom_calendar, null);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        RadioGroup rg2 = (RadioGroup) view.findViewById(R.id.rg1);
        RelativeLayout re = (RelativeLayout) view.findViewById(R.id.relative);
        // isHeader shows the preset group; isConter hides the relative-layout section.
        if (!isHeader) {
            rg.setVisibility(View.GONE);
        }
        if (isConter) {
            re.setVisibility(View.GONE);
        }
        mLlStart = (RadioButton) view.findViewById(R.id.ll_start);
        mLlEnd = (RadioButton) view.findViewById(R.id.ll_end);
        mLlStart.setOnClickListener(this);
        mLlEnd.setOnClickListener(this);
        Button ok = (Button) view.findViewById(R.id.bt_ok);
        // The listeners and both label buttons must be in place before the check calls below,
        // because each check runs onCheckedChanged, which writes the labels.
        rg.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
        ok.setOnClickListener(this);
        MaterialCalendarView calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(this);
        calendarView.setTileWidthDp(-1);
        // Checking the day preset fills the labels with today's range, and checking ll_start makes
        // calendar taps fill the start first; this runs even when the preset group is hidden.
        rg.check(R.id.rb_day);
        rg2.check(R.id.ll_start);

        return view;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The widget's current selection is read instead of the date argument; it is null after a
        // deselect, and that case is ignored.
        CalendarDay day = widget.getSelectedDate();
        if (day != null) {
            if (isCurrent) {
                // With isCurrent, today can only be picked alone, so tapping it sets both bounds
                // to today.
                if (mTime.equals("" + FORMATTER.format(day.getDate()))) {
                    mStBar = mTime;
                    mEtBar = mTime;
                    mLlStart.setText("开始时间\n" + mTime);
                    mLlEnd.setText("结束时间\n" + mTime);
                    Toast.makeText(mContext, "当天只能单独查询", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Other dates are accepted only if isBeforeToday holds for them.
                if (!DateTimeUtils.isBeforeToday(FORMATTER.format(day.getDate()))) {
                    Toast.makeText(mContext, "请选择当天之前的日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Every tap, with or without isCurrent, must also pass isDateAfter against the fixed
            // earliest date; a rejected tap leaves both bounds unchanged.
            if (!DateTimeUtils.isDateAfter("" + FORMATTER.format(day.getDate()), "2016-5-1")) {
                Toast.makeText(mContext, "请选择2016-5-1之后日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // No ordering check happens here; a start later than the end is caught only when OK is
            // pressed.
            if (textStart) {
                mStBar = FORMATTER.format(day.getDate());
                mLlStart.setText("开始时间\n" + FORMATTER.format(day.getDate()));
            } else {
                mEtBar = FORMATTER.format(day.getDate());
                mLlEnd.setText("结束时间\n" + FORMATTER.format(day.getDate()));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped while a fragment with this tag is already in the manager, so repeated
        // calls do not stack dialogs.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }

    }

    /**
     * Receives the two bound strings only after OK passes its checks.
     */
    public interface OnResultListener {
        void onRangeSelected(String start, String end);
    }
}
