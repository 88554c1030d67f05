/*
 * Lists group-buy groups in a popup and forwards the group the user picks to an attendGroup
 * listener. The constructor stores the list and calls init, which fills the adapter and wires two
 * close controls. Picking a group does not close the popup.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.InGroupAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.InGroupBean;

import java.util.List;

/**
 * 全部拼团
 */
public class CosSelectAllGroupPopup extends BasePopupWindow {

    /**
     * Optional; when unset, item taps do nothing.
     */
    private attendGroup listener;
    private List<InGroupBean.DataBean> data;
    private InGroupAdapter inGroupAdapter;

    public void setListener(attendGroup listener) {
        this.listener = listener;
    }

    public CosSelectAllGroupPopup(Context context, List<InGroupBean.DataBean> data) {
        super(context);
        this.data = data;
        init();
    }

    public void init() {
        super.init(R.layout.layout_popup_ingroup);
        ImageView inGroup_closeImage = mMenuView.findViewById(R.id.inGroup_closeImage);
        TextView inGroup_closeButton = mMenuView.findViewById(R.id.inGroup_closeButton);
        RecyclerView inGroup_recyclerView = mMenuView.findViewById(R.id.inGroup_recyclerView);
        inGroup_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        inGroupAdapter = new InGroupAdapter();
        inGroup_recyclerView.setAdapter(inGroupAdapter);
        inGroupAdapter.setNewData(data);
        inGroup_closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter reports a tapped group through its own callback, which is relayed here while
        // the popup stays open.
        inGroupAdapter.setListener(new InGroupAdapter.OnClickListener() {
            @Override
            public void OnItemClick(InGroupBean.DataBean data) {
                if (listener != null) {
                    listener.onAttendGroup(data);
                }
            }
        });
        // The close image and the close button both just dismiss the popup.
        inGroup_closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface attendGroup {
        void onAttendGroup(InGroupBean.DataBean data);
    }
}
