/*
 * Looks up the activity's views, assigns them to its bound fields, and routes clicks from five of
 * them to onViewClicked. unbind reverses all of this and can run only once. The five clickable
 * views are kept in their own fields so that their listeners can be detached later.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class OneCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OneCardActivity target;

    /**
     * References kept only so unbind can clear the click listeners set below.
     */
    private View viewWithoutCard;
    private View viewBtnAdd;
    private View viewSwipeRecord;
    private View viewLayoutBalance;
    private View viewCardManager;

    @UiThread
    public OneCardActivity_ViewBinding(OneCardActivity target) {
        // Without an explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneCardActivity_ViewBinding(final OneCardActivity target, View source) {
        // The base binding runs first and binds whatever the base activity needs.
        super(target, source);

        this.target = target;
        View view = null;

        // findRequiredView throws if the id is absent from the layout. The message names the field
        // and method, so a layout mismatch fails at creation rather than on first use.
        view = Utils.findRequiredView(source, R.id.withoutCard, "field 'withoutCard' and method 'onViewClicked'");
        target.withoutCard = Utils.castView(view, R.id.withoutCard, "field 'withoutCard'", CardView.class);
        viewWithoutCard = view;
        // The debouncing listener filters rapid repeated clicks, so one tap does not start two
        // screens or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handlers are looked up and cast in one step.
        target.oneCardList = Utils.findRequiredViewAsType(source, R.id.oneCardList, "field 'oneCardList'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.withCard = Utils.findRequiredViewAsType(source, R.id.withCard, "field 'withCard'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.swipeRecord, "field 'swipeRecord' and method 'onViewClicked'");
        target.swipeRecord = Utils.castView(view, R.id.swipeRecord, "field 'swipeRecord'", FrameLayout.class);
        viewSwipeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onViewClicked'");
        target.layoutBalance = Utils.castView(view, R.id.layout_balance, "field 'layoutBalance'", FrameLayout.class);
        viewLayoutBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardManager, "field 'cardManager' and method 'onViewClicked'");
        target.cardManager = Utils.castView(view, R.id.cardManager, "field 'cardManager'", FrameLayout.class);
        viewCardManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and nulled before anything is cleared, so a second call hits the
        // null check and throws.
        OneCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withoutCard = null;
        target.oneCardList = null;
        target.btnAdd = null;
        target.withCard = null;
        target.swipeRecord = null;
        target.balance = null;
        target.layoutBalance = null;
        target.cardManager = null;

        // Detaching the listeners drops their references to the activity.
        viewWithoutCard.setOnClickListener(null);
        viewWithoutCard = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewSwipeRecord.setOnClickListener(null);
        viewSwipeRecord = null;
        viewLayoutBalance.setOnClickListener(null);
        viewLayoutBalance = null;
        viewCardManager.setOnClickListener(null);
        viewCardManager = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
