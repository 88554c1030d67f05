/*
 * Binds each answer record into a list row: the title joins the department, building, unit and
 * room fields, and the status line shows either a red missed-call label with the call time or a
 * green answered label with the answer time. The visitor image view is hidden on every row.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.jalnelix.sdk.model.AnswerRecordInfo;

public class CallRecordAdapter extends BaseQuickAdapter<AnswerRecordInfo, BaseViewHolder> {

    public CallRecordAdapter() {
        // Passing null starts the adapter with no rows; records are supplied later through the
        // adapter's data methods.
        super(R.layout.listitem_talkback_callrecord, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerRecordInfo item) {
        bindCallRecord(helper, item);
    }


    protected void bindCallRecord(BaseViewHolder helper, AnswerRecordInfo callRecord) {
        // The four parts are joined with no separator, so building "3" and room "201" read "3201".
        helper.setText(R.id.tv_home_name, callRecord.getDepName()+callRecord.getBuildingName()+callRecord.getUnitName()+callRecord.getRoomNumber());
        TextView tvCallData = helper.getView(R.id.tv_call_data);
        ImageView ivVisitor = helper.getView(R.id.iv_visitor);
        // Only "0" and "1" are handled; any other type leaves the status text and colour as the
        // layout or the recycled row last set them.
        switch(callRecord.getAnswerType()){

            case "0":
                helper.setText(R.id.tv_call_data, "未接听 "+callRecord.getCallTime());
                tvCallData.setTextColor(mContext.getResources().getColor(R.color.themeRed));
                break;
            case "1":
                helper.setText(R.id.tv_call_data,"呼叫接听 "+callRecord.getAnswerTime());
                tvCallData.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
                break;
        }

        //隐藏截图预览
        ivVisitor.setVisibility(View.GONE);
    }


}
