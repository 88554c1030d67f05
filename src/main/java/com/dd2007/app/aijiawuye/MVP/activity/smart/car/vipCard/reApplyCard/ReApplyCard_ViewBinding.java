/*
 * Binds the card re-application screen's views to the fields of a ReApplyCard activity and routes
 * two of them, the start-time row and the apply button, to its onViewClicked handler. The
 * constructor looks up each view by id and stores it in the target. unbind reverses this: it
 * clears those fields and detaches both click listeners. unbind may run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

/**
 * Holds the bound activity and the two clickable views so that unbind can reach them after
 * construction.
 */
public class ReApplyCard_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private ReApplyCard target;
    /**
     * Kept only so unbind can remove the click listener from the start-time row.
     */
    private View startTimeClickView;
    /**
     * Kept only so unbind can remove the click listener from the apply button.
     */
    private View applyClickView;

    /**
     * Binds against the activity's whole window by using its decor view as the source, so every id
     * below must be in the activity's content layout.
     */
    @UiThread
    public ReApplyCard_ViewBinding(ReApplyCard target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent from source; the quoted description names
     * the field in that error message.
     */
    @UiThread
    public ReApplyCard_ViewBinding(final ReApplyCard target, View source) {
        // The base binding runs first, so the fields it handles are set before this class's own
        // lookups.
        super(target, source);

        this.target = target;

        target.mTvSmartCarReApplyCardCarNum = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_carNum, "field 'mTvSmartCarReApplyCardCarNum'", TextView.class);
        target.carReApplyCardScrollView = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_ScrollView, "field 'carReApplyCardScrollView'", NestedScrollView.class);
        target.mTvSmartCarReApplyCardCarNums = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_carNums, "field 'mTvSmartCarReApplyCardCarNums'", TextView.class);
        target.mTvSmartCarReApplyCardParkNum = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_parkNum, "field 'mTvSmartCarReApplyCardParkNum'", TextView.class);
        target.mTvSmartCarReApplyCardCardType = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_cardType, "field 'mTvSmartCarReApplyCardCardType'", TextView.class);
        target.mTvSmartCarReapplyCardStartTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reapplyCard_startTime, "field 'mTvSmartCarReapplyCardStartTime'", TextView.class);
        View view;
        // The row is fetched as a plain View first because the same object both fills a field and
        // receives a click listener.
        view = Utils.findRequiredView(source, R.id.ll_smart_car_reapplyCard_startTime, "field 'mLlSmartCarReapplyCardStartTime' and method 'onViewClicked'");
        target.mLlSmartCarReapplyCardStartTime = Utils.castView(view, R.id.ll_smart_car_reapplyCard_startTime, "field 'mLlSmartCarReapplyCardStartTime'", LinearLayout.class);
        startTimeClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not open the time picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views call the same onViewClicked, which has to tell them apart
                // by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.mEdtvSmartCarReApplyStartNum = Utils.findRequiredViewAsType(source, R.id.edtv_smart_car_reApplyStartNum, "field 'mEdtvSmartCarReApplyStartNum'", EditText.class);
        target.mTvSmartCarReApplyCardTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_TotalPrice, "field 'mTvSmartCarReApplyCardTotalPrice'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_smart_car_ReApply_apply, "field 'mTvSmartCarReApplyApply' and method 'onViewClicked'");
        target.mTvSmartCarReApplyApply = Utils.castView(view1, R.id.tv_smart_car_ReApply_apply, "field 'mTvSmartCarReApplyApply'", TextView.class);
        applyClickView = view1;
        // Same debounced routing as the start-time row; a fast double tap on apply is delivered
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvSmartCarReApplyCardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_endTime, "field 'mTvSmartCarReApplyCardEndTime'", TextView.class);
        target.mTvSmartCarReApplyEdtvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApply_EdtvNumTitle, "field 'mTvSmartCarReApplyEdtvNumTitle'", TextView.class);
        target.mLlSmartCarReApplyEndTime = Utils.findRequiredViewAsType(source, R.id.ll_smart_car_reApplyEndTime, "field 'mLlSmartCarReApplyEndTime'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        ReApplyCard target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so a later call fails fast instead of clearing a second
        // time.
        this.target = null;

        target.mTvSmartCarReApplyCardCarNum = null;
        target.carReApplyCardScrollView = null;
        target.mTvSmartCarReApplyCardCarNums = null;
        target.mTvSmartCarReApplyCardParkNum = null;
        target.mTvSmartCarReApplyCardCardType = null;
        target.mTvSmartCarReapplyCardStartTime = null;
        target.mLlSmartCarReapplyCardStartTime = null;
        target.mEdtvSmartCarReApplyStartNum = null;
        target.mTvSmartCarReApplyCardTotalPrice = null;
        target.mTvSmartCarReApplyApply = null;
        target.mTvSmartCarReApplyCardEndTime = null;
        target.mTvSmartCarReApplyEdtvNumTitle = null;
        target.mLlSmartCarReApplyEndTime = null;

        // Detaching the listeners drops their references to the activity held through the
        // anonymous classes.
        startTimeClickView.setOnClickListener(null);
        startTimeClickView = null;
        applyClickView.setOnClickListener(null);
        applyClickView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
