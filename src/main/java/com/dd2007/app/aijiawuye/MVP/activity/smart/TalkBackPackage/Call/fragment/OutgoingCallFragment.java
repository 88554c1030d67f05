/*
 * Builds the outgoing call page from the call layout. It shows a calling text with the avatar and
 * answer button hidden, and keeps the state text in tvCallState so that ConnectedCallFragment can
 * rewrite it. The only action left is hang up, which finishes the activity.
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

/**
 * CallActivity's page while the app's own call rings out: hang up only.
 */
public class OutgoingCallFragment extends Fragment {

    protected TextView tvCallState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call, container, false);
        tvCallState = view.findViewById(R.id.tv_call_state);
        tvCallState.setText("呼叫中...");
        view.findViewById(R.id.iv_call_avatar).setVisibility(View.GONE);
        // Hidden because the app placed this call, so there is nothing to answer; the connected
        // page inherits this.
        view.findViewById(R.id.tv_call_answer).setVisibility(View.GONE);
        view.findViewById(R.id.tv_call_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CallActivity hangs up and frees the media when it is destroyed.
                getActivity().finish();
            }
        });
        return view;
    }
}
