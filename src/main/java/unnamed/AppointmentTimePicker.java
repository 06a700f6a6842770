/*
 * Builds a two-wheel picker for an appointment hour: a date wheel holding a localized today label
 * and the next two days as yyyy-MM-dd, and a time wheel of one-hour slots. Moving the date wheel
 * rebuilds the time list, starting at the next full hour for today and at 0:00 for the other days.
 * Confirm turns the chosen date and slot into start and end millis plus display text through
 * createTimeBean and hands them to the callback, while cancel only reports onCancel. bindPresenter
 * rebuilds both wheels from the current clock and resets the selection, so each showing starts
 * fresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.common.widget.CommunityLoopView;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;
import com.weigan.loopview.OnItemSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AppointmentTimePicker implements IViewProvider<AppointmentTimeBean> {
    private Context context;
    private CommunityLoopView dateLoopView;
    private CommunityLoopView timeLoopView;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * Backs the date wheel; item 0 is the today label rather than a date, which is why confirm
     * substitutes a formatted date for index 0.
     */
    private final List<String> dateList = new ArrayList<String>();
    /**
     * Backs the time wheel with entries like "9:00-10:00"; selectedTimeIndex indexes into it and
     * createTimeBean splits the chosen entry on the dash.
     */
    private final List<String> timeList = new ArrayList<String>();
    IDataChooseCallBack<AppointmentTimeBean> callBack;
    private View view;
    /**
     * Both indexes start at 0, change when the user moves a wheel and go back to 0 when the lists
     * are rebuilt, so confirming straight away picks today and the first slot.
     */
    private int selectedDateIndex;
    private int selectedTimeIndex;


    public AppointmentTimePicker(Context context) {

        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_appointment_time_picker, null);
        dateLoopView = view.findViewById(R.id.loop_view_date);
        timeLoopView = view.findViewById(R.id.loop_view_time);
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView = view.findViewById(R.id.tv_cancel);

        dateLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void a(int index) {
                selectedDateIndex = index;
                selectedTimeIndex = 0;
                // Today offers only the slots from the next full hour on; the two later dates
                // offer all 24 slots starting at 0:00.
                if (selectedDateIndex == 0) {
                    // The time list is replaced, so selectedTimeIndex goes back to the first slot
                    // of the new list.
                    timeList.clear();
                    timeList.addAll(buildTimeSlots(getStartHour()));
                    timeLoopView.setItems(timeList);
                } else {
                    timeList.clear();
                    timeList.addAll(buildTimeSlots(0));
                    timeLoopView.setItems(timeList);
                }
                // Scrolls the rebuilt time wheel back to its top so the shown slot matches the
                // reset index.
                timeLoopView.setCurrentPosition(0);


            }
        });

        timeLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void a(int index) {
                selectedTimeIndex = index;
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Nothing is sent while the time list is empty, which happens for today from 23:01
                // on: 23:30 gives start hour 24 and no slots.
                if (callBack != null && !timeList.isEmpty()) {
                    String selectedDate = dateList.get(selectedDateIndex);
                    // Index 0 holds the today label, so today's date is formatted afresh at
                    // confirm time instead.
                    if (selectedDateIndex == 0) {
                        selectedDate = DateFormatUtil.formatMillis(Calendar.getInstance().
                                getTimeInMillis(), "yyyy-MM-dd");
                    }
                    callBack.onDataChosen(createTimeBean(selectedDate));
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });

        initData();
    }

    /**
     * Fills both wheels once at construction; the selection indexes keep their default of 0.
     */
    private void initData() {
        dateList.clear();
        dateList.addAll(buildDates());
        timeList.clear();
        timeList.addAll(buildTimeSlots(getStartHour()));
        dateLoopView.setItems(dateList);
        timeLoopView.setItems(timeList);
    }

    /**
     * Splits the chosen slot, e.g. "14:00-15:00" with date prefix D, into "D 14:00" and "D 15:00",
     * then parses both as local time and stores their millis. The last slot's end, 24:00, is
     * accepted by the default lenient format and becomes midnight of the following day. If parsing
     * fails, the stack trace is printed and the bean comes back without times or display text.
     */
    private AppointmentTimeBean createTimeBean(String datePrefix) {
        AppointmentTimeBean timeBean = new AppointmentTimeBean();
        String time = timeList.get(selectedTimeIndex);

        String[] timeSlot = time.split("-");
        String startTime = datePrefix + " " + timeSlot[0];
        String endTime = datePrefix + " " + timeSlot[1];

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long startTimeTimeStamp;
        long endTimeTimeStamp;
        try {
            startTimeTimeStamp = format.parse(startTime).getTime();
            endTimeTimeStamp = format.parse(endTime).getTime();
            timeBean.setStartTime(startTimeTimeStamp);
            timeBean.setEndTime(endTimeTimeStamp);
            timeBean.setDisplayInfo(datePrefix + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeBean;
    }

    // One-hour slots such as "9:00-10:00" from the given hour until midnight
    private List<String> buildTimeSlots(int firstTimeSlot) {
        List<String> timeSlots = new ArrayList<>();
        int startTime = firstTimeSlot;
        int endTime;
        // Starting at 24 yields an empty list; starting at 22 yields two slots, 22:00-23:00 and
        // 23:00-24:00.
        while (startTime < 24) {
            endTime = startTime + 1;
            timeSlots.add(startTime + ":00-" + endTime + ":00");
            startTime = endTime;
        }

        return timeSlots;
    }

    /**
     * Item 0 is the localized today label, and items 1 and 2 are tomorrow and the day after. Each
     * is moved one day from the previous with Calendar.add, so month and year ends roll over.
     */
    private List<String> buildDates() {
        List<String> dateDataList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        dateDataList.add(context.getResources().getString(R.string.work_order_today));
        calendar.add(Calendar.DATE, 1);
        dateDataList.add(DateFormatUtil.formatMillis(calendar.
                getTimeInMillis(), "yyyy-MM-dd"));
        calendar.add(Calendar.DATE, 1);
        dateDataList.add(DateFormatUtil.formatMillis(calendar.
                getTimeInMillis(), "yyyy-MM-dd"));
        return dateDataList;
    }

    // Next full hour from now
    private int getStartHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int startTimeInt = calendar.get(Calendar.HOUR_OF_DAY);
        // Only minutes are checked: 9:15 gives 10, while 9:00 gives 9 whatever the seconds.
        if (calendar.get(Calendar.MINUTE) > 0) {
            startTimeInt = startTimeInt + 1;
        }
        return startTimeInt;
    }


    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setCallBack(IDataChooseCallBack<AppointmentTimeBean> iDataChooseCallBack) {
        this.callBack = iDataChooseCallBack;
    }


    @Override
    public void bindPresenter(BasePresenter basePresenter) {
        // The presenter argument is not used; both indexes and wheels are reset so a picker shown
        // again reflects the current time and today's remaining hours.
        selectedDateIndex = 0;
        selectedTimeIndex = 0;
        if (dateList != null && dateLoopView != null) {
            dateList.clear();
            dateList.addAll(buildDates());
            dateLoopView.setItems(dateList);
            dateLoopView.setCurrentPosition(0);
        }
        if (timeList != null && timeLoopView != null) {
            timeList.clear();
            timeList.addAll(buildTimeSlots(getStartHour()));
            timeLoopView.setItems(timeList);
            timeLoopView.setCurrentPosition(0);
        }

    }


}
