/*
 * Shows a notice screen whose title and content come from the launching intent's "titles" and
 * "type" extras. The base class inflates the layout in onCreate. initViews then sets up the status
 * bar, the title and the back icon. It adds one fragment to the frame container, chosen by the
 * type code: "0" and "1" pick fixed fragments, "2" and "3" build a MessageTypeFragment with that
 * same code, and any other value leaves the frame empty. The screen does no network work, so its
 * presenter is an empty anonymous BasePresenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.message.message_inform;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.fragment.message.MessageTypeFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.message.activity_inform.ActivityInformFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.message.order_inform.OrderInformFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class Message_InformActivity extends BaseActivity {

    @BindView(R.id.frame)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_message__inform);

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void initViews() {
        String pos = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("titles");
        setStatusbar(this);
        setTopTitle(title);
        setLeftButtonImage(R.mipmap.ic_back_black);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each case commits its own transaction; the default branch adds nothing and commits
        // nothing.
        switch (pos) {
            case "0":
                transaction.add(R.id.frame, new OrderInformFragment()).commit();
                break;
            case "1":
                transaction.add(R.id.frame, new ActivityInformFragment()).commit();
                break;
            case "2":
                transaction.add(R.id.frame, MessageTypeFragment.newInstance("2")).commit();
                break;
            case "3":
                transaction.add(R.id.frame, MessageTypeFragment.newInstance("3")).commit();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initEvents() {
    }

}
