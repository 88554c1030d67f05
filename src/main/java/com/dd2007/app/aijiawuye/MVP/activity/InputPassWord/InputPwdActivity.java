/*
 * Shows a bottom-sheet dialog with a custom number pad and four or six digit boxes, and returns
 * the typed digits to the caller as an activity result. onCreate reads the box count from the
 * intent and calls ShowDialog, which builds the dialog once and wires its views through
 * initPwdDialog and initPwdPanelData. Key taps in onItemClick move currentIndex forward or back
 * across tvList. A watcher on the last box joins all boxes and calls inputFinish. Each dismissal
 * of the dialog, whether by completion, back or the close button, reaches onDismiss, which
 * finishes the activity 250 ms later through MHandler.
 */
package com.dd2007.app.aijiawuye.MVP.activity.InputPassWord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PwdPanelGridViewAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.view.MyGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InputPwdActivity extends BaseActivity<InputPwdContact.View, InputPwdPresenter> implements InputPwdContact.View,
        DialogInterface.OnDismissListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private MHandler mHandler;
    /**
     * Intent extra key under which the joined digits are returned with RESULT_OK.
     */
    public static final String PWD = "pwd";
    /**
     * Intent extra key for the number of digit boxes; only 4 and 6 get boxes assigned in
     * initPwdDialog.
     */
    public static final String PWD_COUNT = "pwd_count";
    private TextView[] tvList;
    private MyGridView gridView;    //软键盘
    /**
     * -1 means no box is filled; otherwise it is the tvList index of the last filled box, so it
     * ranges from -1 to pwd_count - 1.
     */
    private int currentIndex = -1;  //用于记录当前输入密码格位置
    private Dialog dialog;
    private PwdPanelGridViewAdapter mAdapter;
    /**
     * Labels for the 12 grid cells, indexed by grid position; onItemClick reads the digit text
     * from here.
     */
    private ArrayList<Map<String, String>> valueList;
    private String strPassword;
    private int i = 0;
    private Context context;
    private int pwd_count = 6;//动态控制密码个数 4/6
    private FrameLayout mFrameLayoutClose;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 6 when the caller passes no count; it must be read before ShowDialog, which
        // uses it to pick the boxes.
        pwd_count = getIntent().getIntExtra(PWD_COUNT, 6);
        //设置弹出动画
        overridePendingTransition(R.anim.activity_bottom_show, 0);
        setContentView(R.layout.activity_dialog_comment_main);

        ShowDialog();

    }

    private void dismissMDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        //延迟关闭Activity
        if (mHandler != null){

            // Any message makes MHandler finish the activity whatever its code; onDestroy removes
            // code 1 if it is still pending.
            mHandler.sendEmptyMessageDelayed(1, 250);
        }


    }

    /**
     * 初始化Dialog
     *
     * @param view
     */
    private void initPwdDialog(View view) {
        if (valueList == null) {
            valueList = new ArrayList<>();
        }
        // Cleared so that a repeated call does not append a second set of 12 keys in
        // initPwdPanelData.
        valueList.clear();
        // Always sized 6, but only the first pwd_count slots are filled; the rest stay null.
        tvList = new TextView[6];
        if (pwd_count == 6) {
            tvList[0] = (TextView) view.findViewById(R.id.tv_pass1);
            tvList[1] = (TextView) view.findViewById(R.id.tv_pass2);
            tvList[2] = (TextView) view.findViewById(R.id.tv_pass3);
            tvList[3] = (TextView) view.findViewById(R.id.tv_pass4);
            tvList[4] = (TextView) view.findViewById(R.id.tv_pass5);
            tvList[5] = (TextView) view.findViewById(R.id.tv_pass6);
        } else if (pwd_count == 4) {
            // With four digits the fourth and fifth boxes and their dividers are hidden, and the
            // sixth box becomes slot 3.
            view.findViewById(R.id.tv_pass4).setVisibility(View.GONE);
            view.findViewById(R.id.tv_pass5).setVisibility(View.GONE);
            view.findViewById(R.id.view_divier4).setVisibility(View.GONE);
            view.findViewById(R.id.view_divier5).setVisibility(View.GONE);
            tvList[0] = (TextView) view.findViewById(R.id.tv_pass1);
            tvList[1] = (TextView) view.findViewById(R.id.tv_pass2);
            tvList[2] = (TextView) view.findViewById(R.id.tv_pass3);
            tvList[3] = (TextView) view.findViewById(R.id.tv_pass6);
        }

        gridView = (MyGridView) view.findViewById(R.id.gv_keybord);
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        gridView.setLayoutParams(layoutParams);
        initPwdPanelData();

        // Only the last box is watched, because boxes fill strictly left to right, so a digit
        // landing there means all pwd_count boxes hold one digit; clearing it with backspace gives
        // length 0 and does not trigger completion.
        tvList[pwd_count - 1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < pwd_count; i++) {
                        sb.append(tvList[i].getText().toString().trim());
                    }
                    inputFinish(sb.toString());
                }
            }
        });

    }

    /**
     * Dismisses the dialog before setting the result; the dismissal only schedules finish after
     * 250 ms, so setResult still runs before the activity finishes.
     */
    private void inputFinish(String password) {
        dismissPwdDialog();
        Intent intent = new Intent();
        intent.putExtra(PWD, password);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 设置退出动画
     */
    @Override
    public void onPause() {
        super.onPause();
        // Plays the slide-down exit animation, pairing with the slide-up animation set in
        // onCreate.
        overridePendingTransition(0, R.anim.activity_bottom_hide);
    }

    /**
     * Grid position maps to label as follows: positions 0 to 8 show 1 to 9, 9 is blank, 10 shows
     * 0, and 11 shows the backspace label. The adapter and click listener are attached only on the
     * first call.
     */
    private void initPwdPanelData() {
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "<<-");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
        }
        if (mAdapter == null) {
            mAdapter = new PwdPanelGridViewAdapter(valueList, this);
            gridView.setAdapter(mAdapter);
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    protected InputPwdPresenter createPresenter() {
        return new InputPwdPresenter(ClassName);
    }

    public String getStrPassword() {
        return strPassword;
    }

    /**
     * Clears every filled box from the last back to the first and leaves currentIndex at -1; for
     * example, with currentIndex 3 it clears boxes 3, 2, 1 and 0, and the remaining loop passes do
     * nothing.
     */
    public void setStrPassword() {
        for (int i = 0; i < 6; i++) {
            if (currentIndex - 1 >= -1) {
                //设置删除后现实的文本
                TextView textView = tvList[currentIndex--];
                textView.setText("");
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissPwdDialog();
    }
    /**
     * Creates the handler before the dialog so onDismiss can schedule finish; the dialog is built
     * once and reused, and shown only if it is not already visible.
     */
    private void ShowDialog() {
        if (mHandler == null) {
            mHandler = new MHandler(this);
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.bottom_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_bottom, null);
            mFrameLayoutClose = (FrameLayout) view.findViewById(R.id.layout_back);
            mFrameLayoutClose.setOnClickListener(this);
            initPwdDialog(view);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            AppTools.getDisplayWidth(this);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Back cancels the dialog, which also dismisses it and so finishes the activity, while
            // taps outside the dialog are ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }
    private void dismissPwdDialog() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 8 and 10 are digit keys; 9 is the blank cell and does nothing.
        if (position < 11 && position != 9) { //点击0~9按钮
            if (pwd_count == 6) {
                // The upper bound stops at the last box: with 6 boxes, currentIndex 4 becomes 5
                // and fills the sixth box, after which further digits are ignored.
                if (currentIndex >= -1 && currentIndex < 5) {
                    TextView tv = tvList[++currentIndex];
                    tv.setText(valueList.get(position).get("name"));
                }
            } else if (pwd_count == 4) {
                if (currentIndex >= -1 && currentIndex < 3) {
                    TextView tv = tvList[++currentIndex];
                    tv.setText(valueList.get(position).get("name"));

                }
            }
        } else {
            if (position == 11) { //点击退格键
                // Acts only when a box is filled (currentIndex at least 0): it clears that box,
                // then steps back; at -1 backspace does nothing.
                if (currentIndex - 1 >= -1) {
                    //设置删除后现实的文本
                    TextView textView = tvList[currentIndex--];
                    textView.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                dismissPwdDialog();
                // Tells subscribers the payment was cancelled; the dismissal above also leads to
                // finish via onDismiss, without any result being set.
                EventBus.getDefault().post(new EventBusWxpayState(false, "取消支付"));
                ToastUtils.showShort("取消支付");
                break;

        }

    }

    /**
     * Static and holding the activity only weakly, so a pending delayed message does not keep a
     * destroyed activity reachable; any message finishes the activity if it is still alive.
     */
    private static class MHandler extends Handler {

        private WeakReference<Activity> mReference;
        private InputPwdActivity mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (InputPwdActivity) mReference.get();

            if (mActivity != null) {
                mActivity.finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed finish so the handler does not act on this activity after
        // destruction.
        if (mHandler != null && mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }
}
