/*
 * Reuses the incoming call page, then shows the avatar view that the parent hides and loads
 * CallActivity.avatarUrl into it with Glide. Answer and hang up behave as in the parent.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.CallActivity;
import com.dd2007.app.aijiawuye.R;

/**
 * The incoming page of a pushed call, with the visitor's snapshot (CallActivity.avatarUrl).
 */
public class AvatarCallFragment extends IncomingCallFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's return value is ignored because the parent also stores the inflated page in
        // parentView, which is what this method changes and returns.
        super.onCreateView(inflater, container, savedInstanceState);
        ImageView ivAvatar = parentView.findViewById(R.id.iv_call_avatar);
        ivAvatar.setVisibility(View.VISIBLE);
        Glide.with(this).load(CallActivity.avatarUrl).into(ivAvatar);
        return parentView;
    }
}
