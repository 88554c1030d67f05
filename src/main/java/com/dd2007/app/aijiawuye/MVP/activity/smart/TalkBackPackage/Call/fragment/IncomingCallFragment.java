/*
 * Builds the incoming call page from the same layout as the outgoing page. The state text
 * announces a door station call and the avatar is hidden. Answer goes to the media SDK, and hang
 * up finishes the activity. The inflated page is kept in parentView so that subclasses can change
 * it after calling this method.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.jalnelix.sdk.core.IJalnelixMediaApi;

/**
 * CallActivity's page for a door station's call: answer or hang up. Answering moves CallActivity
 * to the connected page through the call state.
 */
public class IncomingCallFragment extends Fragment {

    protected View parentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_call, container, false);
        // A new media API is created on each view creation and captured by the answer listener.
        final IJalnelixMediaApi mediaApi = IJalnelixMediaApi.Factory.create();
        ((TextView) parentView.findViewById(R.id.tv_call_state)).setText("门口机来电");
        parentView.findViewById(R.id.iv_call_avatar).setVisibility(View.GONE);
        parentView.findViewById(R.id.tv_call_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaApi.answerCall();
            }
        });
        parentView.findViewById(R.id.tv_call_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hang up here only finishes the activity; ending the call is left to the
                // activity's teardown.
                getActivity().finish();
            }
        });
        return parentView;
    }
}
