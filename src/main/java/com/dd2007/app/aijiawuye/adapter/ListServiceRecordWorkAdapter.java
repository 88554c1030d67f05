/*
 * Shows the work-progress steps inside one service record row. It gives the step at the top a
 * different status icon from the rest.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ServiceRecordResponse;

/**
 * 物业-服务记录-工作状态
 */
public class ListServiceRecordWorkAdapter extends BaseQuickAdapter<ServiceRecordResponse.Data, BaseViewHolder> {

    public ListServiceRecordWorkAdapter() {
        super(R.layout.listitem_service_record_1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordResponse.Data item) {
        helper.setText(R.id.tv_work_content, item.getContant())
                .setText(R.id.tv_work_time, item.getTime());
        // Position 0 gets the "having" icon and every later step gets the "had" icon. This marks
        // the first entry in the list as the current one.
        if(helper.getAdapterPosition() == 0){
            helper.setImageResource(R.id.iv_work,R.mipmap.ic_servicework_having);
        }else {
            helper.setImageResource(R.id.iv_work,R.mipmap.ic_servicework_had);
        }
    }
}
