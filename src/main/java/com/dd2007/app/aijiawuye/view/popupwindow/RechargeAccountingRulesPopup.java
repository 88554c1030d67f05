/*
 * Builds a read-only popup that explains charging fees. It shows fixed explanatory text, then one
 * line per power band with its hours per yuan, then the per-kWh price that applies above the last
 * band's upper limit. The confirm button only dismisses the popup.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;

import java.util.List;

/**
 * 充值费用说明
 */
public class RechargeAccountingRulesPopup extends PopupWindow {

    private View mMenuView;

    public RechargeAccountingRulesPopup(Context mContext, AccountingRulesResponse response) {
        super(mContext);
        init(mContext, response);
    }

    private void init(Context context, AccountingRulesResponse response) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_recharge_accounting_rules, null);
        TextView explain = (TextView) mMenuView.findViewById(R.id.tv_explain);
        explain.setText("本电站综合功率分段和电度计费，\n每路插座会自动识别充电器功率，\n在哪个区间就执行该区间计算方式。");

        TextView billingList = (TextView) mMenuView.findViewById(R.id.tv_billing_list);

        String content = "功率区间\n";

        List<AccountingRulesResponse.DegreePrice> rulesResponseList = response.getDegreePrices();
        // Holds the upper limit of the last band after the loop; with an empty band list it stays
        // 0, and the text reads "超过0W".
        int tempEnd = 0;
        for (int i = 0; i < rulesResponseList.size(); i++) {
            // The int casts drop fractions. A band of 0 to 200 with 4 hours becomes the line
            // "0W~200W 4小时/元".
            int startWatt = (int) rulesResponseList.get(i).getGroupStart();
            tempEnd = (int) rulesResponseList.get(i).getGroupEnd();
            int hoursPerYuan = (int) rulesResponseList.get(i).getGroupHour();
            content = content + startWatt + "W~" + tempEnd + "W" + " " + hoursPerYuan + "小时/元" + "\n";
        }

        billingList.setText(content+ "超过"+tempEnd+"W后按电度计费："+response.getMoneyDegree()+"元/度");

        TextView confirm = (TextView) mMenuView.findViewById(R.id.btn_confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    dismiss();
            }
        });

        // The context must be an Activity for this cast. The width is 80% of the display, and no
        // height is set here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        this.setContentView(mMenuView);
        this.setWidth((int) (display.getWidth() * 0.8));
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
    }

}
