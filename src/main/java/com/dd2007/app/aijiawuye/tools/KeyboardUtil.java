/*
 * Builds a plate-number keyboard from plain views and lays it over the bottom of the activity's
 * content frame, hidden until showKeyboard is called. Each show records the type, tag and starting
 * text, then rebuilds the keys in rows of ten. Every key tap goes to onKey, which edits the kept
 * text and hands the result to the activity. The constructor must run after the activity has its
 * content view, and the activity must implement KeyBoardListener.
 */
package com.dd2007.app.aijiawuye.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The plate number keyboard, shown at the bottom of the activity instead of the system one. Type 1
 * lists the province abbreviations, any other type letters and digits. Every key hands the new
 * text to the activity, which must implement KeyBoardListener, with the type and the tag it was
 * opened with.
 */
public class KeyboardUtil {

    /**
     * Each character becomes one key. 31 characters give rows of 10, 10, 10 and 1, and the done
     * key joins the last row.
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    // Plates use no I and no O.
    private static final String LETTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    /**
     * A new row starts at every index divisible by this. With LETTERS (34 keys plus delete), rows
     * start at 0, 10, 20 and 30, so the last row gets 4 letters, delete and done.
     */
    private static final int KEYS_PER_ROW = 10;
    private static final String DELETE = "删除";
    private static final String DONE = "完成";

    public interface KeyBoardListener {
        void keyBoardResult(String content, int type, String tag);
    }

    private final Activity activity;
    private final KeyBoardListener listener;
    private final LinearLayout keyboardView;
    private int type;
    private String tag;
    private String content;

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException here, at construction, if the activity does not
        // implement KeyBoardListener.
        this.listener = (KeyBoardListener) activity;
        keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(Color.parseColor("#D1D5DB"));
        // Being clickable, the panel takes taps that land between keys, so they do not reach views
        // underneath it.
        keyboardView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
        keyboardView.setVisibility(View.GONE);
    }

    /** Keeps the system keyboard from opening for the plate fields. */
    public void hideSoftInputMethod() {
        // ALWAYS_HIDDEN only affects how the window opens. The system keyboard that is already
        // open for the focused view is closed below.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showKeyboard(int type, String tag, String text) {
        this.type = type;
        this.tag = tag;
        // A null starting text becomes "", so delete and append in onKey never see null.
        this.content = text == null ? "" : text;
        // The keys are rebuilt on every show, so switching between the province and letter types
        // never leaves old keys in place.
        keyboardView.removeAllViews();
        addKeys(type == 1 ? PROVINCES : LETTERS, type == 1 ? DONE : DELETE);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    private void addKeys(String keys, String lastKey) {
        LinearLayout row = null;
        // The loop runs one step past the last character. That extra step adds lastKey, done for
        // provinces or delete for letters, in the same row logic.
        for (int i = 0; i <= keys.length(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(activity);
                keyboardView.addView(row);
            }
            addKey(row, i < keys.length() ? String.valueOf(keys.charAt(i)) : lastKey);
        }
        // Only the letter keyboard gets a separate done key after delete. The province keyboard
        // already ends with done.
        if (type != 1) {
            addKey(row, DONE);
        }
    }

    private void addKey(LinearLayout row, final String key) {
        TextView keyView = new TextView(activity);
        keyView.setText(key);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(Color.BLACK);
        keyView.setBackgroundColor(Color.WHITE);
        int height = AppTools.dp2px(activity, 44);
        // With width 0, the weights share each row. Two-character keys (delete, done) get weight 2
        // and single keys get 1, so a row of 4 letters, delete and done splits into 8 parts.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, key.length() > 1 ? 2 : 1);
        int margin = AppTools.dp2px(activity, 2);
        params.setMargins(margin, margin, margin, margin);
        row.addView(keyView, params);
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
    }

    /** A province replaces the text and closes; letters add to it, delete takes the last one off. */
    private void onKey(String key) {
        // Done only hides the panel. The listener is not called, so the text it last received
        // stands.
        if (DONE.equals(key)) {
            hideKeyboard();
            return;
        }
        // On the province keyboard, one tap replaces the whole text with that province and closes
        // the panel.
        if (type == 1) {
            content = key;
            hideKeyboard();
        } else if (DELETE.equals(key)) {
            // Delete on empty text returns before the listener call, so no unchanged result is
            // reported.
            if (content.isEmpty()) {
                return;
            }
            content = content.substring(0, content.length() - 1);
        } else {
            content += key;
        }
        // Reached after a province choice, a delete of one character or an appended key. The
        // listener gets the full current text, not just the key.
        listener.keyBoardResult(content, type, tag);
    }
}
