/*
 * Binds the my-house screen's views and click handlers onto a MyHouseActivity, in the style of a
 * ButterKnife view binding. The constructor looks up each required view by resource id in the
 * source view, writes it into the matching activity field, and wires three click targets to the
 * activity's onViewClicked. unbind reverses this: it clears those fields, detaches the listeners
 * and then lets the base binding clear its own bindings. Construction must come first, and unbind
 * may run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.myhouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MyHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; it is set to null in unbind, and that null is how a second unbind is
     * detected.
     */
    private MyHouseActivity target;

    /**
     * Keeps the views that received click listeners, so that unbind can detach exactly those
     * listeners later.
     */
    private View view2131296370;
    private View view2131296372;
    private View view2131296659;

    @UiThread
    public MyHouseActivity_ViewBinding(MyHouseActivity target) {
        // With no explicit root, the activity window's decor view is used, so every id is searched
        // in the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
        // The base binding runs first, so the fields that BaseActivity declares are bound before
        // this class's own fields.
        super(target, source);

        this.target = target;

        View view;
        // The ButterKnife required-view lookups throw an exception instead of returning null when
        // an id is missing from the layout. The description string only names the field in that
        // exception's message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.withoutValidHouse, "field 'linearLayout'", LinearLayout.class);
        target.withData = Utils.findRequiredViewAsType(source, R.id.withValidHouse, "field 'withData'", LinearLayout.class);
        target.housePic = Utils.findRequiredViewAsType(source, R.id.house_pic, "field 'housePic'", ImageView.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
        target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", TextView.class);
        target.switchHouse = Utils.findRequiredViewAsType(source, R.id.switchHouse, "field 'switchHouse'", LinearLayout.class);
        target.propertyCompanyName = Utils.findRequiredViewAsType(source, R.id.propertyCompanyName, "field 'propertyCompanyName'", TextView.class);
        target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
        target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast to its field
        // type, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.addMember, "field 'addMember' and method 'onViewClicked'");
        target.addMember = Utils.castView(view, R.id.addMember, "field 'addMember'", TextView.class);
        view2131296370 = view;
        // The debouncing listener drops clicks that arrive too soon after another. It passes the
        // clicked view on, so one onViewClicked can serve all three targets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addTenant, "field 'addTenant' and method 'onViewClicked'");
        target.addTenant = Utils.castView(view, R.id.addTenant, "field 'addTenant'", TextView.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.currentProperty = Utils.findRequiredViewAsType(source, R.id.currentProperty, "field 'currentProperty'", TextView.class);
        target.memberTitle = Utils.findRequiredViewAsType(source, R.id.memberTitle, "field 'memberTitle'", ImageView.class);
        target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
        target.memberNumber = Utils.findRequiredViewAsType(source, R.id.memberNumber, "field 'memberNumber'", TextView.class);
        // currentIdentity gets only a click listener and no activity field, so it is kept only
        // through its saved view.
        view = Utils.findRequiredView(source, R.id.currentIdentity, "method 'onViewClicked'");
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer references these views after unbinding.
        target.mRecyclerView = null;
        target.linearLayout = null;
        target.withData = null;
        target.housePic = null;
        target.houseName = null;
        target.houseNumber = null;
        target.switchHouse = null;
        target.propertyCompanyName = null;
        target.projectAddress = null;
        target.viewMore = null;
        target.addMember = null;
        target.addTenant = null;
        target.currentProperty = null;
        target.memberTitle = null;
        target.memberName = null;
        target.memberNumber = null;

        // Removing the listeners drops the anonymous classes, which capture the target activity.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;

        super.unbind();
    }
}
