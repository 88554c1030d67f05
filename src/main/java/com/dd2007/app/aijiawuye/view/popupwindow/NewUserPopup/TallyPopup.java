/*
 * Lets a user toggle interest tags shown in a four-column grid and report the chosen ids. The
 * hobbies list passed in serves as both the adapter's data and the selection state. A tap flips
 * isHave on that entry and redraws its cell, and confirm reads isHave back from the same list.
 * Because the entries are changed in place, the caller's UserHobbyBean objects still carry the
 * marks after the popup closes.
 */
package com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridUserHobbyAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;

import java.util.List;

/**
 * The interest tags a new user picks. A tap marks or unmarks a tag; confirm reports the ids of
 * the marked ones joined by commas ("" when none), and closes once there is at least one.
 */
public class TallyPopup extends BasePopupWindow {

    public interface SelectTallyListener {
        void onSelectedTally(String id);
    }

    private SelectTallyListener listener;

    public TallyPopup(Context context, final List<UserHobbyBean> hobbies) {
        super(context);
        init(R.layout.tally_popup);
        final GridUserHobbyAdapter adapter = new GridUserHobbyAdapter();
        RecyclerView recyclerView = mMenuView.findViewById(R.id.rv_tally);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(hobbies);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes the hobbies list, which lines up with the adapter rows because
                // the adapter was given that list.
                UserHobbyBean hobby = hobbies.get(position);
                hobby.setHave(!hobby.isHave());
                adapter.notifyItemChanged(position);
            }
        });
        mMenuView.findViewById(R.id.tv_tally_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder ids = new StringBuilder();
                for (UserHobbyBean hobby : hobbies) {
                    if (hobby.isHave()) {
                        // A comma goes before every id but the first: marked ids 3 and 7 give
                        // "3,7", and a single id 5 gives "5".
                        ids.append(ids.length() == 0 ? "" : ",").append(hobby.getId());
                    }
                }
                if (listener != null) {
                    listener.onSelectedTally(ids.toString());
                }
                // The listener is told before any dismiss, so it can react while the popup is
                // still shown, even for an empty selection.
                if (ids.length() > 0) {
                    dismiss();
                }
            }
        });
    }

    public void setListener(SelectTallyListener listener) {
        this.listener = listener;
    }
}
