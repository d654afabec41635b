/*
 * Compound view for picking a date on a date wheel and a time on three wheels for hours, minutes
 * and seconds. The constructor reads styling and a display mode from XML attributes, inflates the
 * layout, styles the wheels, fills the time wheels with two-digit number strings, and then
 * registers listeners. Any wheel change logs the current date and time. Callers set the selection
 * with setSelectDate and setSelectTime and read it back as strings from getSelectDate and
 * getSelectTime; the time string is built from the same lists that fill the wheels.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnero.panran.panranlibrary.R;
import com.telnero.panran.panranlibrary.utils.L;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.itheima.wheelpicker.widgets.WheelDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateTimePicker extends RelativeLayout{

    private static final String TAG = "DateTimePicker";
    private SimpleDateFormat sdfDate;
    private LinearLayout viewTime;
    private WheelDatePicker wpDate;
    private WheelPicker wpH, wpM, wpS;
    private List<String> listH, listM, listS;
    /**
     * textSize is in dp and is converted to pixels for each wheel; showMode decides which wheels
     * stay visible.
     */
    private int textSize, normalTextColor, selectTextColor, showMode;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        // The order matters: initView reads the text size, colors and showMode set by initAttrs,
        // and initListener needs the wheels that initView looks up.
        initAttrs(attrs);
        initView();
        initListener();
    }

    /**
     * 获取自定义属性
     *
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs) {
        // With no attrs, as from the one-argument constructor, the defaults below apply: text
        // size 14, gray and black colors, and showMode 0.
        textSize = 14;
        normalTextColor = Color.GRAY;
        selectTextColor = Color.BLACK;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DateTimePicker);
            textSize = typedArray.getInteger(R.styleable.DateTimePicker_textSize, 14);
            normalTextColor = typedArray.getInteger(R.styleable.DateTimePicker_normalTextColor, Color.GRAY);
            selectTextColor = typedArray.getInteger(R.styleable.DateTimePicker_selectTextColor, Color.BLACK);
            showMode = typedArray.getInt(R.styleable.DateTimePicker_showMode, 0);
            // After recycle the TypedArray must not be read again, so every attribute is read
            // before this call.
            typedArray.recycle();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // With attachToRoot true, the layout's views become children of this view, and the
        // returned view is this layout itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_select_date_time, this, true);
        viewTime = (LinearLayout) inflate.findViewById(R.id.view_time);
        wpDate = (WheelDatePicker) inflate.findViewById(R.id.picker_date);
        wpH = (WheelPicker) inflate.findViewById(R.id.picker_h);
        wpM = (WheelPicker) inflate.findViewById(R.id.picker_m);
        wpS = (WheelPicker) inflate.findViewById(R.id.picker_s);

        //设置WheelDatePicker
        wpDate.setItemTextColor(normalTextColor);
        wpDate.setSelectedItemTextColor(selectTextColor);
        wpDate.setItemTextSize(UIUtils.dp2px(textSize));

        //设置WheelPicker
        wpH.setItemTextColor(normalTextColor);
        wpH.setSelectedItemTextColor(selectTextColor);
        wpH.setItemTextSize(UIUtils.dp2px(textSize));

        wpM.setItemTextColor(normalTextColor);
        wpM.setSelectedItemTextColor(selectTextColor);
        wpM.setItemTextSize(UIUtils.dp2px(textSize));

        wpS.setItemTextColor(normalTextColor);
        wpS.setSelectedItemTextColor(selectTextColor);
        wpS.setItemTextSize(UIUtils.dp2px(textSize));

        //设置初始值
        if (showMode == 1) {
            viewTime.setVisibility(GONE);
        } else if (showMode == 2) {
            wpDate.setVisibility(GONE);
        }

        //设置数据源
        listH = new ArrayList<>();
        listM = new ArrayList<>();
        listS = new ArrayList<>();
        // Index i of each list holds i as two digits, so a wheel position equals its value:
        // position 7 on the hour wheel shows "07".
        for (int i = 0; i < 24; i++) {
            listH.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            listM.add(String.format("%02d", i));
            listS.add(String.format("%02d", i));
        }
        wpH.setData(listH);
        wpM.setData(listM);
        wpS.setData(listS);
    }

    /**
     * 监听
     */
    private void initListener() {
        // All four wheels route to the same handler, so a change on any wheel logs the full
        // combined selection.
        wpDate.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                onDateTimeSelected();
            }
        });
        wpH.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onDateTimeSelected();
            }
        });
        wpM.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onDateTimeSelected();
            }
        });
        wpS.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onDateTimeSelected();
            }
        });
    }

    private void onDateTimeSelected(){
        // The two getters also log, so one wheel change writes three log lines.
        L.e(TAG,getSelectDate()+" "+getSelectTime());
    }

    /**
     * 设置选中的日期
     *
     * @param year
     * @param month
     * @param day
     */
    public void setSelectDate(int year, int month, int day) {
        // Month and day go to the date wheel unchanged; no range check is made here.
        wpDate.setYear(year);
        wpDate.setMonth(month);
        wpDate.setSelectedDay(day);
    }

    /**
     * 设置选中的时间
     *
     * @param h
     * @param m
     * @param s
     */
    public void setSelectTime(int h, int m, int s) {
        // Positions map straight to values because of how the lists were filled, so h is expected
        // in 0–23 and m and s in 0–59. For example, 14, 5, 0 selects "14", "05", "00".
        wpH.setSelectedItemPosition(h);
        wpM.setSelectedItemPosition(m);
        wpS.setSelectedItemPosition(s);
    }

    /**
     * 获取选中的日期
     *
     * @return
     */
    public String getSelectDate() {
        // The parts are joined with dashes as the date wheel returns them; unlike the time, no
        // zero padding is added here.
        String date = wpDate.getCurrentYear() + "-" + wpDate.getCurrentMonth() + "-" + wpDate.getCurrentDay();
        L.e(TAG, "getSelectDate\t" + date);
        return date;
    }

    /**
     * 获取选中的时间
     *
     * @return
     */
    public String getSelectTime() {
        // Each wheel's current position indexes its own list, so positions 9, 30 and 5 yield
        // "09:30:05".
        String date = listH.get(wpH.getCurrentItemPosition()) + ":" + listM.get(wpM.getCurrentItemPosition()) + ":" + listS.get(wpS.getCurrentItemPosition());
        L.e(TAG, "getSelectTime\t" + date);
        return date;
    }


}
