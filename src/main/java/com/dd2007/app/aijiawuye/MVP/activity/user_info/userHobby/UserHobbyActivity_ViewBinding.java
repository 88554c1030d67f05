/*
 * ButterKnife binding that fills the activity's recyclerView from the layout and clears it again
 * on unbind. The one-argument constructor looks the view up under the window's decor view.
 * findRequiredViewAsType fails at bind time if the id is absent or the view has another type.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class UserHobbyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserHobbyActivity target;

    @UiThread
    public UserHobbyActivity_ViewBinding(UserHobbyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserHobbyActivity_ViewBinding(UserHobbyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserHobbyActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
