/*
 * Lists packaged monitoring files by name. Each row shows a time range cut out of the file name.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

/**
 * 智能监控-打包文件列表
 */
public class ListSmartMonitoringDBAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListSmartMonitoringDBAdapter() {
        super(R.layout.listitem_smart_monitoring_db, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The name needs at least 8 characters before its first "_" and must end in a 4-character
        // suffix. For "A12345678_ABCDEFGHIJK99999.mp4", index0 = 9, giving "12345678" and, from
        // index 21 up to length-4, "99999". The row then shows "12345678~99999".
        int index0 = item.indexOf("_");
        helper.setText(R.id.tv_db_time, item.substring(index0 - 8, index0) + "~" + item.substring(index0 + 12, item.length() - 4));
    }
}
