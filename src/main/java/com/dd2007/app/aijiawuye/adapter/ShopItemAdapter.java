/*
 * Binds shopping-cart rows of two layouts from CosOrderInfoBean.ItemsBean: a plain item row (type
 * 0) and a timed-activity row (type 3). convert picks the binder by view type. Both binders load
 * the image, set price and spec, restore the check box through initCheckbox, and attach click
 * handlers. Those handlers write the check state and quantity back to the item, send the quantity
 * to mView and notify the listener. The status field decides whether the box shows edit selection
 * or checkout selection. Timed rows also register their countdown TextView in a shared set, which
 * a self-reposting handler refreshes each second while any of them is attached.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.callback.BaseMultiItemQuickAdapter;
import com.dd2007.app.aijiawuye.okhttp3.callback.ShoppingCartChangeListener;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.tools.DateUtils;
import com.dd2007.app.aijiawuye.tools.RoundBackgroundColorSpan;
import com.dd2007.app.aijiawuye.tools.CountdownAttachListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopItemAdapter extends BaseMultiItemQuickAdapter<CosOrderInfoBean.ItemsBean, BaseViewHolder> {
    /**
     * Only 0 selects edit mode in the code below; any other value, including the default 1,
     * follows the checkout branches.
     */
    private int status = 1;
    /**
     * May stay null; every call on it is guarded, so clicks still update the item and mView
     * without it.
     */
    private ShoppingCartChangeListener listener;


    /**
     * These hold the most recently bound countdown row. Each countdown view keeps the date it
     * counts to in its tag, and the handler refreshes every attached one.
     */
    private TextView time;
    private final Set<TextView> mTimeViews = new HashSet<>();
    /**
     * startDate, endDate and nowTime are overwritten on every timed-row bind and read only within
     * that bind; the click handlers and the handler never use them.
     */
    private String startDate;
    private String endDate;
    private String nowTime;
    /**
     * Told of each quantity change through updateCartItemNum, with the item id and its new count.
     */
    private ShoppingCartContract.View mView;
    private final int CUSTOM_ITEM = 5;

    public ShopItemAdapter(ShoppingCartContract.View mView,List<CosOrderInfoBean.ItemsBean> data) {
        super(data);
        this.mView = mView;
        addItemType(0, R.layout.item_shopping_cart_shop);
        addItemType(3, R.layout.item_shopping_cart_shop_vie_buying);

    }

    public void setListener(ShoppingCartChangeListener listener) {
        this.listener = listener;
    }

    // 状态，默认为结算状态，1.结算，0.编辑
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any view type other than 3 is bound by initNormalData, so only type 3 uses the countdown
     * layout ids.
     */
    @Override
    @SuppressLint("NewApi")
    protected void convert(BaseViewHolder helper, final CosOrderInfoBean.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                initNormalData(helper, item);
                break;
            case 3:
                initViebuyingData(helper, item);
                break;
            default:
                initNormalData(helper, item);
                break;
        }
    }


    /**
     * Binds a timed-activity row with the same price, check box, quantity and title logic as
     * initNormalData, using the _cart_viebuying view ids. It adds a countdown whose label and
     * target depend on whether the start time has passed.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initViebuyingData(BaseViewHolder helper, final CosOrderInfoBean.ItemsBean item) {
        Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.shopImage_cart_viebuying);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site).error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath() ).apply(options).into(imageView);
        helper.addOnClickListener(R.id.ll_click_home_cart_viebuying);
        helper.setText(R.id.unitPrice_cart_viebuying, "¥" + item.getItemPrice())
                .setText(R.id.tv_product_size_cart_viebuying, item.getItemType());
                 TextView viebyingType = helper.getView(R.id.tybe_cart_viebuying);
                viebyingType.setText(item.getActivityTypeName());
               TextView tvInitatTime= (TextView) helper.getView(R.id.text_cart_viebuying);
               time =(TextView) helper.getView(R.id.time_cart_viebuying);
               // Clearing the tag first means the handler skips a recycled view whose row has no
               // startDate or an unparsable date, instead of counting to a previous row's date.
               time.setTag(null);
               // Set.add returns false for a view already held, so each recycled TextView gets one
               // attach listener however often it is rebound.
               if (mTimeViews.add(time)) {
                   time.addOnAttachStateChangeListener(new CountdownAttachListener(mHandler, 1001));
               }
               startDate = item.getStartDate();
               endDate = item.getEndDate();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting now and parsing it back drops the milliseconds, so the comparison is at
            // whole-second precision: 10:00:00.750 becomes 10:00:00.000.
            nowTime = simpleDateFormat.format(new Date());
            // With a null startDate nothing below runs: the label and countdown text keep what the
            // layout or a previous bind left, and the tag stays null.
            if(nowTime!=null&&startDate!=null){
                Date start = simpleDateFormat.parse(startDate);
                Date now = simpleDateFormat.parse(nowTime);
                //获取毫秒值
                long startTimeStamp = start.getTime();
                long nowTimeStamp = now.getTime();
                // The test reduces to now >= start. Example: with start 10:00:00, a now of
                // 10:00:05 counts down to endDate, while a now of 09:59:00 counts down to
                // startDate.
                if(nowTimeStamp>=startTimeStamp && startTimeStamp <= nowTimeStamp){
                    //开始
                    tvInitatTime.setText("距离活动结束还剩");
                    String dateTime = DateUtils.getFitTimeSpanByNow(endDate);
                    time.setText(dateTime);
                    // The view counts down to endDate here and to startDate below. Only one
                    // message 1001 is kept queued.
                    time.setTag(endDate);
                    // Removing before posting keeps a single pending 1001 however many rows bind
                    // in a burst, and restarts the one-second cadence from this bind.
                    mHandler.removeMessages(1001);
                    mHandler.sendEmptyMessageDelayed(1001, 1000); /**1秒后消息，进行第时间刷新**/
                }else{
                    //开始时间未到
                    tvInitatTime.setText("距离活动开始还剩");
                    String dateTime = DateUtils.getFitTimeSpanByNow(startDate);
                    time.setText(dateTime);
                    time.setTag(startDate);
                    mHandler.removeMessages(1001);
                    mHandler.sendEmptyMessageDelayed(1001, 1000);
                }
                }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        final CheckBox checkBox = helper.getView(R.id.shopCheckMark_cart_viebuying);
        final TextView reduce = helper.getView(R.id.subtract_cart_viebuying);
        final TextView shopCount = helper.getView(R.id.shopCount_cart_viebuying);
        shopCount.setText(String.valueOf(item.getItemNum()));
        TextView add = helper.getView(R.id.add_cart_viebuying);
        // Restoring the box before the listeners are set is enough, because setChecked does not
        // fire an OnClickListener; only user taps reach the handlers.
        initCheckbox(checkBox, item);
        TextView tvHint = helper.getView(R.id.tv_hint_cart_viebuying);
        TextView unitPrice = helper.getView(R.id.unitPrice_cart_viebuying);
        // Invalid items (state 1) hide the price and show the hint instead. Both branches set
        // visibility because recycled rows keep their last values.
        if (item.getInvalidState() == 1) {
            unitPrice.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            unitPrice.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        }
        // A null source becomes "", which matches no code and so gets an empty prefix below.
        String source = item.getSource() == null ? "" : item.getSource();
        TextView shopName = helper.getView(R.id.shopName_cart_viebuying);
        // Source "02" shows the item info with no prefix; the isEmpty test always passes here
        // because source is "02".
        if (source.equals("02")) {
            if (!TextUtils.isEmpty(source)) {
                shopName.setText(item.getItemInfo());
            }
        } else {
        String sourceTemp = "";
        if (source.equals("01")) {
            sourceTemp = "京东优选";
        } else if (source.equals("03")) {
            sourceTemp = "淘宝优选";
        }

        // Example: source "01" gives a 4-character prefix, so both spans cover indices 0 to 4 and
        // the item info after it stays unstyled. Any other source gives the prefix "", and the
        // spans cover nothing. AbsoluteSizeSpan(30) is a size in pixels.
        SpannableString spannableStringTemp = new SpannableString(sourceTemp + item.getItemInfo());
        spannableStringTemp.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed),
                BaseApplication.getContext().getResources().getColor(R.color.white)), 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTemp.setSpan(new AbsoluteSizeSpan(30), 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopName.setText(spannableStringTemp);
    }
    /**复选框操作**/
    checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The box has already toggled when onClick runs, so isChecked is the new state.
            boolean isChecked = checkBox.isChecked();
            // Edit mode writes only editedChecked and accepts invalid items as well.
            if (status == 0) {//编辑状态
                item.setEditedChecked(isChecked);
                if (listener != null) {
                    listener.onEditCheckedChanged();
                }
            } else {
                if (item.getInvalidState() != 1) {//非失效状态
                    item.setChecked(isChecked);
                    if (listener != null) {
                        //点击商品，改变商品、店铺选中状态
                        listener.onChangeShopItem();
                    }
                } else {
                    // Checkout mode refuses invalid items: the box is forced back off and
                    // item.checked is left unchanged.
                    checkBox.setChecked(false);
                }
            }
        }
    });
    /**减数量*/
    reduce.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String countStr = shopCount.getText().toString();
            // The text was set from getItemNum at bind time, and the text and item are updated
            // together below, so this parses the current count.
            int count = Integer.parseInt(countStr);
            // Lower bound of 1: a minus tap at 1 does nothing, with no mView update or listener
            // call.
            if (count > 1) {
                count--;
                shopCount.setText(String.valueOf(count));
                item.setItemNum(count);
                mView.updateCartItemNum(item.getId(), item.getItemNum());
                if (listener != null) {
                    if (checkBox.isChecked()) {//数量变化，总价改变
                        listener.onChangeShopCount();
                    }
                }
            }
        }
    });
    /**加数量*/
    add.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String countStr = shopCount.getText().toString();
            int count = Integer.parseInt(countStr);
            // Upper bound of 200: a tap at 200 is ignored, and a tap at 199 moves to 200 and
            // reports 200.
            if (count < 200) {
                count++;
                shopCount.setText(String.valueOf(count));
                item.setItemNum(count);
                mView.updateCartItemNum(item.getId(), item.getItemNum());

                if (listener != null) {
                    if (checkBox.isChecked()) {//数量变化，总价改变
                        listener.onChangeShopCount();
                    }
                }
            }
        }
    });
}
    /**
     * Binds a plain cart row with the unprefixed view ids; it is also reached for any view type
     * other than 3.
     */
    private void initNormalData(BaseViewHolder helper, final CosOrderInfoBean.ItemsBean item) {
        Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.shopImage);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site).error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath() ).apply(options).into(imageView);
        helper.addOnClickListener(R.id.ll_click_home);
        helper.setText(R.id.unitPrice, "¥" + item.getItemPrice())
                .setText(R.id.tv_product_size, item.getItemType());
        final CheckBox checkBox = helper.getView(R.id.shopCheckMark);
        final TextView reduce = helper.getView(R.id.subtract);
        final TextView shopCount = helper.getView(R.id.shopCount);
        shopCount.setText(String.valueOf(item.getItemNum()));
        TextView add = helper.getView(R.id.add);
        initCheckbox(checkBox, item);
        TextView tvHint = helper.getView(R.id.tv_hint);
        TextView unitPrice = helper.getView(R.id.unitPrice);
        if (item.getInvalidState() == 1) {
            unitPrice.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            unitPrice.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        }
        String source = item.getSource() == null ? "" : item.getSource();
        TextView shopName = helper.getView(R.id.shopName);
        if (source.equals("02")) {
            if (!TextUtils.isEmpty(source)) {
                shopName.setText(item.getItemInfo());
            }
        } else {
            String sourceTemp = "";
            if (source.equals("01")) {
                sourceTemp = "京东优选";
            } else if (source.equals("03")) {
                sourceTemp = "淘宝优选";
            }

            // Same title rule as the timed row: "01" and "03" get a 4-character red rounded prefix
            // at 30 px, while "02" shows the plain info.
            SpannableString spannableStringTemp = new SpannableString(sourceTemp + item.getItemInfo());
            spannableStringTemp.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed),
                    BaseApplication.getContext().getResources().getColor(R.color.white)), 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTemp.setSpan(new AbsoluteSizeSpan(30), 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(spannableStringTemp);
        }

        /**复选框操作**/
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so this is the state the user just chose.
                boolean isChecked = checkBox.isChecked();
                if (status == 0) {//编辑状态
                    item.setEditedChecked(isChecked);
                    if (listener != null) {
                        listener.onEditCheckedChanged();
                    }
                } else {
                    if (item.getInvalidState() != 1) {//非失效状态
                        item.setChecked(isChecked);
                        if (listener != null) {
                            //点击商品，改变商品、店铺选中状态
                            listener.onChangeShopItem();
                        }
                    } else {
                        // Forcing the box off keeps an invalid item out of checkout selection
                        // while item.checked stays as it was.
                        checkBox.setChecked(false);
                    }
                }
            }
        });

        /**减数量*/
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countStr = shopCount.getText().toString();
                int count = Integer.parseInt(countStr);
                // Stops at 1, so the count can never reach 0 through this button.
                if (count > 1) {
                    count--;
                    shopCount.setText(String.valueOf(count));
                    item.setItemNum(count);
                    mView.updateCartItemNum(item.getId(), item.getItemNum());

                    if (listener != null) {
                        if (checkBox.isChecked()) {//数量变化，总价改变
                            listener.onChangeShopCount();
                        }
                    }
                }
            }
        });

        /**加数量*/
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countStr = shopCount.getText().toString();
                int count = Integer.parseInt(countStr);
                // Stops at 200; each accepted tap sends the new count to mView before the listener
                // is told.
                if (count < 200) {
                    count++;
                    shopCount.setText(String.valueOf(count));
                    item.setItemNum(count);
                    mView.updateCartItemNum(item.getId(), item.getItemNum());

                    if (listener != null) {
                        if (checkBox.isChecked()) {//数量变化，总价改变
                            listener.onChangeShopCount();
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the flag for the current mode onto the box: editedChecked when status is 0, checked
     * otherwise. It runs on every bind, so a recycled box never keeps another row's state.
     */
    private void initCheckbox(CheckBox checkBox, CosOrderInfoBean.ItemsBean item) {
        if (status == 0) {
            if (item.isEditedChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            if (item.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * This is created on the thread that builds the adapter and runs on its looper. Message 1001
     * reposts itself one second later while any countdown row is attached to a window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                boolean anyAttached = false;
                for (TextView view : mTimeViews) {
                    // A view counts only if it has a target date and a window token; detached
                    // recycled views keep their tag but are skipped.
                    if (view.getTag() != null && view.getWindowToken() != null) {
                        anyAttached = true;
                        // Every tick recomputes the span from the current time, so the text does
                        // not drift even if a message is delayed.
                        view.setText(DateUtils.getFitTimeSpanByNow((String) view.getTag()));
                    }
                }
                // When nothing is attached the loop stops and no message stays queued; the next
                // timed-row bind starts it again.
                if (anyAttached) {
                    mHandler.sendEmptyMessageDelayed(1001, 1000);/**1秒后消息，进行第时间刷新**/
                }
            }

        }
    };
}
