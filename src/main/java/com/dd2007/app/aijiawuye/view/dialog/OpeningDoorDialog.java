/*
 * Shows the result of a door-opening attempt in one of three states (status 0, 1 or 2), with an
 * optional advertisement image built from stored JSON. The Builder creates the dialog and keeps
 * its view references, so setStatusView can switch the state later. The Builder also owns an
 * RxJava timer that closes the dialog 3 seconds after the success state appears. dismiss(true)
 * also finishes the owner activity when it is OpenDoor, while dismiss(false) only closes the
 * dialog. Tapping the ad may post a click report and then opens a screen chosen by the ad's link
 * type.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class OpeningDoorDialog extends Dialog {
    String adUrl;
    Builder builder;
    public OpeningDoorDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor records an owner activity, and only for an Activity context; the
     * Builder uses this constructor, so dismiss() can finish the OpenDoor screen.
     */
    public OpeningDoorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    protected OpeningDoorDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * true goes through the overridden dismiss() below, which may finish the owner; false skips
     * that step and only closes the window.
     */
    public void dismiss(boolean finish){
        if (finish) {
            dismiss();
        }else{
            super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Finishes the owner only when it is an OpenDoor activity; any other owner, or no owner,
        // stays open.
        if (getOwnerActivity() instanceof OpenDoor){
            if (getOwnerActivity()!=null) {
                getOwnerActivity().finish();
            }
        }
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    public static class Builder {
        private OpeningDoorDialog dialog;
        private Disposable disposable;
        private Context context;
        private LinearLayout successLayout;
        private LinearLayout failureLayout;
        private TextView textView;
        private ImageView dialogContent;
        /**
         * 0 shows the text view, 1 shows the success layout and starts the 3-second auto-close, 2
         * shows the failure layout; any other value changes no visibility.
         */
        private int status;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the state that create() applies once, so call it before create(); setStatusView
         * changes a dialog that is already built.
         */
        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }


        /**
         * Uses the view fields assigned in create(), so create() must have run first.
         */
        public void setStatusView(int status){
            this.status=status;
            if (status==0){
                textView.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.GONE);
            }else if (status==1){
                textView.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                failureLayout.setVisibility(View.GONE);
                // Emits once after 3 seconds on the main thread, then closes the dialog together
                // with its OpenDoor owner.
                disposable= Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dialog.dismiss(true);
                    }
                });

            }else if (status==2){
                textView.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Cancels a pending success timer so it cannot close the dialog later; repeated calls do
         * nothing because the field is cleared.
         */
        public void disposable(){
            if (disposable!=null){
                disposable.dispose();
                disposable=null;
            }
        }

        /**
         * 创建dialog
         */
        public OpeningDoorDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Kept in the Builder so setStatusView, the timer and the click handlers all act on
            // this same instance.
            dialog = new OpeningDoorDialog(context, R.style.NPDialog);
            final View layout = inflater.inflate(R.layout.open_door_tip_layout, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            LinearLayout close = layout.findViewById(R.id.close);
            successLayout=layout.findViewById(R.id.openingSuccess);
            failureLayout=layout.findViewById(R.id.openingFailed);
            textView=layout.findViewById(R.id.openingLayout);
            dialogContent=layout.findViewById(R.id.dialogContent);

            if (status==0){
                textView.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.GONE);
            }else if (status==1){
                textView.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                failureLayout.setVisibility(View.GONE);
                disposable= Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skips the automatic close if the dialog was already closed, or its owner
                        // activity was destroyed, during the 3 seconds.
                        if (dialog!=null&&dialog.isShowing()&&!dialog.getOwnerActivity().isDestroyed()) {
                            dialog.dismiss(true);
                        }
                    }
                });
            }else if (status==2){
                textView.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.VISIBLE);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The timer is cancelled before closing so it cannot fire afterwards on a
                    // dialog that is already gone.
                    if (disposable!=null){
                        disposable.dispose();
                        disposable=null;
                    }
                    dialog.dismiss(true);
                }
            });

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);

            // The stored value is the JSON of one AdsenseItemBean. An empty value or the literal
            // text "null" means there is no ad, and the image view keeps what the layout gives it.
            if (!TextUtils.isEmpty(DDSP.getAdsensePositionPopup()) && !DDSP.getAdsensePositionPopup().equals("null")) {
                AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = GsonUtils.getInstance().fromJson(DDSP.getAdsensePositionPopup(), AdListResponse.DataBean.AdsenseItemBean.class);
                Glide.with(context).load(adsenseItemBean.getUrl())
                        .into(dialogContent);
            }


            // The stored JSON is read and parsed again at tap time, so the click acts on whatever
            // ad is stored at that moment.
            dialogContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(DDSP.getAdsensePositionPopup()) && !DDSP.getAdsensePositionPopup().equals("null")) {
                        AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = GsonUtils.getInstance().fromJson(DDSP.getAdsensePositionPopup(), AdListResponse.DataBean.AdsenseItemBean.class);
                        // A click is reported only for up-type 3 ads that have a link address or a
                        // link data id, and it is sent with type "3".
                        if (adsenseItemBean.getAdsenseUpType() == 3) {
                            if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress()
                            ) || !TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                                addPalyAndConsumptionByApp(adsenseItemBean.getPutofrecord(), "3");
                            }
                        }

                        // Link type 1 opens a product page with itemId, and 2 opens a store page
                        // with shopId. Type 3 passes the data id to AppTools.appIntentForWeb. Any
                        // other type opens the in-app web page with the link address. For type 3
                        // and the fallback, an empty target opens nothing.
                        if (adsenseItemBean.getLinkType() == 1) {
                            Intent intent1 = new Intent(context, ShopDetailsActivity.class);
                            intent1.putExtra("itemId", adsenseItemBean.getLinkDataId());
                            context.startActivity(intent1);

                        } else if (adsenseItemBean.getLinkType() == 2) {
                            Intent intent1 = new Intent(context, StoreInfoActivity.class);
                            intent1.putExtra("shopId", adsenseItemBean.getLinkDataId());
                            context.startActivity(intent1);

                        } else if (adsenseItemBean.getLinkType() == 3) {
                            if (!TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                                AppTools.appIntentForWeb(context, adsenseItemBean.getLinkDataId());
                            }
                        } else {
                            if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress())) {
                                Intent intent1 = new Intent(context, WebWYActivity.class);
                                intent1.putExtra("wy_url", adsenseItemBean.getLinkAddress());
                                context.startActivity(intent1);
                            }
                        }

                    }

                }
            });



            return dialog;
        }


        /**
         * 广告点击统计
         */
        private void addPalyAndConsumptionByApp(String putOfRecordId, String type) {

            // Posts a form to the ad statistics endpoint. The session uid goes in a Cookie header
            // and, when a user is loaded, the mobile token is sent under both mobileToken and
            // token.
            PostFormBuilder postFormBuilder = new PostFormBuilder();
            postFormBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
            if (BaseApplication.getUser_2()!=null) {
                postFormBuilder.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
                postFormBuilder.addHeader("token", BaseApplication.getUser_2().getMobileToken());
            }
            // houseId comes from the cached home details, so this call expects those details to be
            // loaded already.
            UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();

            postFormBuilder
                    .url(UrlStore.Adbasicset.addPalyAndConsumptionByApp)
                    .addParams("houseId", dataBean.getHouseId())
                    .addParams("putOfRecordId", putOfRecordId)
                    .addParams("type", type)
                    .build().execute(new StringCallback() {
                // Both outcomes are ignored: the report is sent once, with no retry and nothing
                // shown to the user.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                }
            });
        }

    }
}
