/*
 * Serves prebuilt card views as pages of a ViewPager. updateData rebuilds every page view and
 * addData appends one, while instantiateItem only attaches the prebuilt view for a position.
 * getCount follows the view list, so a list passed only to the constructor yields no pages.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the pager drop and
 * re-add its pages.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse;

import java.util.ArrayList;
import java.util.List;

public class OneCardListPageAdapter extends PagerAdapter {
    @BindView(R.id.cardPic)
    ImageView cardPic;
    @BindView(R.id.cardId)
    TextView cardId;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.cardType)
    TextView cardType;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.prohibit)
    ImageView prohibit;

    private Context mContext;
    private List<OneCardPassResponse.DataBean> data;
    /**
     * Set to the page count each time notifyDataSetChanged runs.
     */
    private int mChildCount = 0;

    /**
     * Page views in data order; position i shows views.get(i).
     */
    private List<View> views = new ArrayList<>();

    public OneCardListPageAdapter(Context mContext, List<OneCardPassResponse.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches that page.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The same view is returned as the page key that isViewFromObject compares against.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the data and rebuilds all page views, then notifies the pager.
     */
    public void updateData(List<OneCardPassResponse.DataBean> data) {
        this.data = data;
        createChildView();
    }

    private void createChildView() {
        if (views.size() > 0) {
            // Old views are dropped so the rebuilt list matches the new data one to one.
            views.clear();
        }
        for (OneCardPassResponse.DataBean pageViewBean : data) {
            View view = createView(pageViewBean);
            views.add(view);
        }
        notifyDataSetChanged();
    }

    public void addData(OneCardPassResponse.DataBean data) {
        // The stored list is appended to directly, so it must be mutable, and the caller's list
        // grows too.
        this.data.add(data);
        addChildView(data);
    }

    private void addChildView(OneCardPassResponse.DataBean pageViewBean) {
        if (views == null) {
            views = new ArrayList<>();
        }
        View view = createView(pageViewBean);
        views.add(view);
        notifyDataSetChanged();
    }

    private View createView(OneCardPassResponse.DataBean pageViewBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.one_card_item, null);
        ImageView cardPic = view.findViewById(R.id.cardPic);
        TextView cardId = view.findViewById(R.id.cardId);
        TextView balance = view.findViewById(R.id.balance);
        ImageView prohibit = view.findViewById(R.id.prohibit);
        TextView cardType = view.findViewById(R.id.cardType);
        TextView yuan = view.findViewById(R.id.yuan);
        // Disable state 0 gives usable art, unProhibit colors and a hidden badge. State 1 shows
        // the prohibit_by_property badge and any other non-zero value shows the prohibit badge;
        // both use the unusable art and prohibit colors.
        if (pageViewBean.getDisableState() != 0) {
            prohibit.setVisibility(View.VISIBLE);

            if (pageViewBean.getDisableState() == 1) {
                prohibit.setBackground(mContext.getDrawable(R.mipmap.prohibit_by_property));
            } else {
                prohibit.setBackground(mContext.getDrawable(R.mipmap.prohibit));
            }
            //不可用
            cardPic.setBackground(mContext.getDrawable(R.mipmap.one_card_unusable));
            cardId.setTextColor(mContext.getResources().getColor(R.color.prohibit));
            cardType.setTextColor(mContext.getResources().getColor(R.color.prohibit));
            yuan.setTextColor(mContext.getResources().getColor(R.color.prohibit));
            balance.setTextColor(mContext.getResources().getColor(R.color.prohibit));
        } else {
            prohibit.setVisibility(View.GONE);
            //可用
            cardPic.setBackground(mContext.getDrawable(R.mipmap.one_card_usable));
            cardId.setTextColor(mContext.getResources().getColor(R.color.unProhibit));
            cardType.setTextColor(mContext.getResources().getColor(R.color.unProhibit));
            yuan.setTextColor(mContext.getResources().getColor(R.color.unProhibit));
            balance.setTextColor(mContext.getResources().getColor(R.color.unProhibit));
        }
        cardId.setText(pageViewBean.getCardNo());
        // Appending "" sends the balance through setText(CharSequence); an int passed directly
        // would be taken as a string resource id.
        balance.setText(pageViewBean.getChargeBalance() + "");
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Keeps the base width, where each page fills the pager.
        return super.getPageWidth(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE reports every page as gone on each notify, so the pager destroys and
        // re-instantiates them from the current views.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by the view itself.
        return view == o;
    }
}
