/*
 * Reads shopType and shopId from the launching intent. A keyword arrives in one of three ways:
 * from the edit box through the search button, from the keyboard's search action, or from a tapped
 * history label. Typed words are recorded in DDSP, and the label list is reloaded from there.
 * search builds the target intent, starts it, then finishes this screen, so it does not stay on
 * the back stack after a search.
 */
package com.dd2007.app.aijiawuye.MVP.activity.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.donkingliang.labels.LabelsView;

/**
 * Takes a keyword (typed or from the history) and hands it to the list that the caller belongs to:
 * shopType "VieBuying" or "GroupBooking", otherwise the goods list, within shopId when one is given.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtSearch;
    private LabelsView historySearch;
    private String shopType;
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either value is null when the caller sends none, and a null shopType falls to the goods
        // list branch in search.
        shopType = getIntent().getStringExtra("shopType");
        shopId = getIntent().getStringExtra("shopId");
        setView(R.layout.activity_discount_search);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The search itself runs on the screen it opens.
        return new BasePresenter() {
        };
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        // The status bar placeholder is resized to the status bar height only from API 19 on;
        // below that it keeps its inflated height.
        if (Build.VERSION.SDK_INT >= 19) {
            View statusbar = findViewById(R.id.SearchSysStatusBar);
            ViewGroup.LayoutParams params = statusbar.getLayoutParams();
            params.height = getStatusHeight(this);
            statusbar.setLayoutParams(params);
        }
        // The layout's list is hidden, so this screen shows only the box and the history.
        findViewById(R.id.recyclerView).setVisibility(View.GONE);
        edtSearch = findViewById(R.id.edt_search);
        historySearch = findViewById(R.id.historySearch);
        // Reloaded from DDSP again after each new keyword, so the labels follow what is stored.
        historySearch.setLabels(DDSP.getSearchRecord());
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.clearHistory).setOnClickListener(this);
        historySearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A history tap searches directly: it skips the empty check and does not record
                // the word again.
                search((String) data);
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; other editor actions keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                searchInput();
                break;
            case R.id.clearHistory:
                // Clears the labels on screen and the stored record together, passing null to
                // both.
                historySearch.setLabels(null);
                DDSP.putSearchRecord(null);
                break;
        }
    }

    private void searchInput() {
        String keyWord = edtSearch.getText().toString().trim();
        // trim makes an entry of only spaces count as empty. Such an entry shows the prompt, and
        // nothing is stored or opened.
        if (TextUtils.isEmpty(keyWord)) {
            showMsg("请输入搜索内容");
            return;
        }
        // Stored before the labels are reloaded, so the new word appears in the list.
        DDSP.putSearchRecord(keyWord);
        historySearch.setLabels(DDSP.getSearchRecord());
        // The keyboard is hidden before leaving this screen.
        AppTools.hideInputWindow(this, edtSearch);
        search(keyWord);
    }

    private void search(String keyWord) {
        Intent intent;
        if ("VieBuying".equals(shopType)) {
            // The VieBuying search also receives the start and end times this screen was given as
            // startTimeAll and endTimeAll, renamed start and end.
            intent = new Intent(this, VieBuyingSearchActivity.class)
                    .putExtra("searchName", keyWord)
                    .putExtra("start", getIntent().getStringExtra("startTimeAll"))
                    .putExtra("end", getIntent().getStringExtra("endTimeAll"));
        } else if ("GroupBooking".equals(shopType)) {
            // Back to the open group-buy list, which searches in onNewIntent.
            intent = new Intent(this, GroupBookingActivity.class)
                    .putExtra("searchName", keyWord)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            // The goods list receives the keyword twice, as categoryName and as searchName.
            intent = new Intent(this, SecondaryClassificationActivity.class)
                    .putExtra("categoryName", keyWord)
                    .putExtra("searchName", keyWord);
            // An empty or missing shopId is not passed on.
            if (!TextUtils.isEmpty(shopId)) {
                intent.putExtra("shopId", shopId);
            }
        }
        startActivity(intent);
        // finish follows startActivity in every branch, including history taps.
        finish();
    }
}
