/*
 * Binds the user's message list. Each row shows a title, time and body, a dot when the message is
 * unread, and an arrow for a fixed set of message types.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;

public class ListMessagesAdapter extends BaseQuickAdapter<UserMessagesResponse.DataBean, BaseViewHolder> {

    private final Context context;

    public ListMessagesAdapter(Context context) {
        super(R.layout.listitem_messages, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessagesResponse.DataBean item) {

        // replaceAll treats the first argument as a regex, but these characters have no special
        // meaning, so every literal occurrence in the title is replaced; a null title throws here.
        String centent = item.getTitle().replaceAll("咱小区", "爱家心享");

        helper.setText(R.id.tv_title, centent)
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_message, item.getContent());
        ImageView read_iv_icon = helper.getView(R.id.iv_icon_not_read);
        ImageView read_iv_dot_not_read = helper.getView(R.id.iv_dot_not_read);
        ImageView read_iv_right = helper.getView(R.id.iv_right);
        // Only readState 0 shows the unread dot; every other value hides it, so a recycled row
        // never keeps a dot from its previous message.
        if (item.getReadState() == 0) {
            read_iv_dot_not_read.setVisibility(View.VISIBLE);
        } else {
            read_iv_dot_not_read.setVisibility(View.GONE);
        }
        // TextUtils.equals accepts null, so a message with no type matches none of the seven codes
        // and gets no arrow.
        if (TextUtils.equals("zdtk", item.getType()) || TextUtils.equals("tkcg", item.getType()) || TextUtils.equals("tksb", item.getType()) || TextUtils.equals("sjjd", item.getType()) || TextUtils.equals("qxdd", item.getType()) || TextUtils.equals("ddwc", item.getType()) || TextUtils.equals("txzf", item.getType())) {
            read_iv_right.setVisibility(View.VISIBLE);
        } else {
            read_iv_right.setVisibility(View.GONE);
        }

    }

}
