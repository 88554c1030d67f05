/*
 * Binds limited-time activity rows. Each row shows the activity name inside a label whose
 * bracketed part is coloured with the theme red. When the adapter is built in selection mode, each
 * row also shows a radio icon. A single adapter-wide index is the selection: setSelectPosition
 * toggles it, and convert compares each row's adapter position with it to pick the selected or
 * normal icon.
 */
package com.dd2007.app.aijiawuye.adapter.chair;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChairClubLimitActivityBean;

public class ListSmartChairActivityAdapter extends BaseQuickAdapter<ChairClubLimitActivityBean.DataBean,BaseViewHolder> {
    /**
     * Context passed to the constructor; it resolves the theme red used for the span colour.
     */
    private Context mContext;
    /**
     * Set once at construction; false hides the radio icon on every row.
     */
    private boolean isSelect;
    /**
     * -1 matches no adapter position, so every icon draws as normal.
     */
    private int selectPosition = -1;

    public ListSmartChairActivityAdapter(Context context,boolean moren) {
        super(R.layout.listitem_smart_limit_activity, null);
        this.mContext = context;
        this.isSelect = moren;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChairClubLimitActivityBean.DataBean item) {
        String message = "限时活动("+item.getActiveName()+")";
        // The span starts at 4, after the four label characters. For name X the message is
        // 限时活动(X), so index 4 is the opening bracket and the coloured run covers "(X)".
        setTextSpanColor((TextView) helper.getView(R.id.tv_limitActivity),
                message, 4,
                message.length(), mContext.getResources().getColor(R.color.themeRed));
        ImageView imgSelect = helper.getView(R.id.img_select);
        if (isSelect==true){
            imgSelect.setVisibility(View.VISIBLE);
            if (selectPosition == helper.getAdapterPosition()){
                imgSelect.setImageResource(R.mipmap.radiobtn_selected_green);
            }else {
                imgSelect.setImageResource(R.mipmap.radiobtn_normal_green);
            }
        }else {
            imgSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Colours content[start, end), sets the result on the view and returns it. Throws
     * IndexOutOfBoundsException when end exceeds the text length, and ClassCastException when the
     * view is not a TextView.
     */
    private SpannableString setTextSpanColor(
            @NonNull View view,
            @NonNull String content,
            @IntRange(from = 0) int start,
            @IntRange(from = 1) int end,
            @ColorInt int color) {
        if (view instanceof TextView) {
            if (end > content.length()) {
                //如果要设置的字体颜色的长度大于当前文本的长度抛出此异常
                throw new IndexOutOfBoundsException("setTextSpan index indexOutOfBounds");
            }
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) view).setText(spannableString);
            return spannableString;
        } else {
            throw new ClassCastException("targetView need TextView");
        }
    }

    /**
     * Choosing the selected position again clears it; otherwise the new position replaces the old
     * one. For example, with 2 selected, calling with 2 deselects and calling with 5 selects row
     * 5. A full refresh lets the previously selected row redraw too.
     */
    public void setSelectPosition(int position){
        if (selectPosition==position){
            selectPosition = -1;
        }else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }
}
