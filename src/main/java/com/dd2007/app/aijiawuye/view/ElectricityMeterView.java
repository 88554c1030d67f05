/*
 * Shows a meter reading across eight TextViews, one character each, inflated from
 * view_electricity_meter into this layout by either constructor. setMeterCode right-aligns the
 * code, fills the unused leading slots with "0" and joins a minus sign onto the character just to
 * its right.
 */
package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

/**
 * 电表显示界面
 */
public class ElectricityMeterView extends LinearLayout {

    private Context context;

    private TextView tv_code0;
    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;
    private TextView tv_code5;
    private TextView tv_code6;
    private TextView tv_code7;

    public ElectricityMeterView(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public ElectricityMeterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    private void loadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_electricity_meter, this);
        initView(view);
    }

    private void initView(View view) {
        tv_code0 = (TextView) view.findViewById(R.id.tv_code0);
        tv_code1 = (TextView) view.findViewById(R.id.tv_code1);
        tv_code2 = (TextView) view.findViewById(R.id.tv_code2);
        tv_code3 = (TextView) view.findViewById(R.id.tv_code3);

        tv_code4 = (TextView) view.findViewById(R.id.tv_code4);
        tv_code5 = (TextView) view.findViewById(R.id.tv_code5);
        tv_code6 = (TextView) view.findViewById(R.id.tv_code6);
        tv_code7 = (TextView) view.findViewById(R.id.tv_code7);
    }

    public void setMeterCode(String meterCode) {
        // Eight slots, left to right, all starting at "0" so that short codes come out
        // left-padded.
        String[] arr = {"0", "0", "0", "0", "0", "0", "0", "0"};
        int n = meterCode.length();
        int minus = -1;
        // The code is read from its last character backwards, so character i from the right lands
        // in slot 7 - i. A null code throws at length(). A non-minus character more than eight
        // places from the right makes the index negative, and the array access throws.
        for (int i = 0; i < n; i++) {
            if ("-".equals(meterCode.substring(n - i - 1, n - i))) {
                // The minus is not given a slot of its own; minus points at the slot to its right.
                // For "-12": '2' goes to slot 7, '1' to slot 6 and '-' gives minus 6, so slot 6
                // reads "-1" and slot 5 stays "0".
                minus = 7 - i + 1;
            } else {
                arr[7 - i] = meterCode.substring(n - i - 1, n - i);
            }
        }
        if (minus >= 0) arr[minus] = "-" + arr[minus];
        tv_code0.setText(arr[0]);
        tv_code1.setText(arr[1]);
        tv_code2.setText(arr[2]);
        tv_code3.setText(arr[3]);
        tv_code4.setText(arr[4]);
        tv_code5.setText(arr[5]);
        tv_code6.setText(arr[6]);
        tv_code7.setText(arr[7]);
    }

}
