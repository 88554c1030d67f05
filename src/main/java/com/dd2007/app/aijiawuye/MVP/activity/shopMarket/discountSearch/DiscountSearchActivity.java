/*
 * Searches discounted Taobao items by keyword and shows them in a paged list, with a tappable
 * history of past keywords. A keyword can come from the search button, the keyboard search action
 * or a history label. Each of these resets pageIndex to 1 and asks the presenter for that page,
 * while scrolling to the list's end asks for pageIndex again with the kept keyword. The presenter
 * delivers results through setTbItem, which fills or extends the list and advances pageIndex.
 * Tapping an item opens an in-app detail screen, and tapping its button opens the item through the
 * Alibaba trade SDK.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountSearch;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem.DiscountItemActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.DiscountItemVerticalAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.donkingliang.labels.LabelsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountSearchActivity extends BaseActivity<DiscountSearchContract.View, DiscountSearchPresenter>
        implements DiscountSearchContract.View {

    /**
     * These fields and the onClick handler are wired to layout views by
     * DiscountSearchActivity_ViewBinding, which assigns each field by name, so renaming one here
     * needs the same change there.
     */
    @BindView(R.id.recyclerView)
    RecyclerView shopRecyclerview;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.searchRecord)
    LinearLayout searchRecord;
    @BindView(R.id.layout_history_search)
    LinearLayout layoutHistorySearch;
    @BindView(R.id.historySearch)
    LabelsView historySearch;
    @BindView(R.id.iv_back)
    Button back;
    @BindView(R.id.clearHistory)
    ImageView clearHistory;

    /**
     * Created in initViews; initEvents and setTbItem dereference it, so both need initViews to
     * have run first.
     */
    private DiscountItemVerticalAdapter verticalAdapter;
    /**
     * Next page to request: every new search resets it to 1, and setTbItem increments it after
     * each non-empty page, so load-more always asks for the page after the last one shown.
     */
    private int pageIndex = 1;
    /**
     * Keyword of the current search, reused by load-more so that later pages match the first.
     */
    private String search = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_discount_search);
    }

    @Override
    protected DiscountSearchPresenter createPresenter() {
        // ClassName comes from the base class and is handed on to the model's constructor.
        return new DiscountSearchPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        initSearchRecord();
        shopRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        verticalAdapter = new DiscountItemVerticalAdapter();
        shopRecyclerview.setAdapter(verticalAdapter);
    }

    @Override
    protected void initEvents() {
        // Fires when the list scrolls to its end; pageIndex already points at the next page
        // because setTbItem increments it, and search still holds the keyword of the first page.
        verticalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getTbkMaterialOptional(pageIndex, search);
            }
        },shopRecyclerview);

        verticalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list; the cast relies on the adapter holding
                // only TbItemResponse.DataBean items, which is what setTbItem supplies.
                TbItemResponse.DataBean item = (TbItemResponse.DataBean) verticalAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable under the key TbItem, so the
                // receiving screen has to read it with that exact key.
                bundle.putSerializable("TbItem",item);
                startActivity(DiscountItemActivity.class,bundle);
            }
        });

        verticalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TbItemResponse.DataBean item = (TbItemResponse.DataBean) verticalAdapter.getData().get(position);
                // Only the tv_btn child is handled; clicks on any other child do nothing.
                switch (view.getId()) {
                    case R.id.tv_btn:
                        // Builds a trade detail page for the item id, set to open natively in the
                        // taobao client, with taoke params carrying an ad zone id and the item's
                        // seller id.
                        AlibcDetailPage detailPage = new AlibcDetailPage(item.getItemId());
                        AlibcShowParams showParams = new AlibcShowParams();
                        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                        Map<String, String> exParams = new HashMap();
                        showParams.setOpenType(OpenType.Native);
                        showParams.setClientType("taobao");
                        showParams.setBackUrl("");
                        taokeParams.setAdzoneid("YOUR_ADZONE_ID");
                        exParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                        exParams.put("sellerId", item.getSellerId());
                        // The same exParams map is both attached to taokeParams and passed as its
                        // own argument to openByBizCode.
                        taokeParams.setExtraParams(exParams);
                        // The callback only logs on success; on failure it logs the code and
                        // message, and shows a short toast only when the code is -1.
                        AlibcTrade.openByBizCode(DiscountSearchActivity.this, detailPage, null, new WebViewClient(), new WebChromeClient(), "detail", showParams, taokeParams, exParams, new AlibcTradeCallback() {

                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                AlibcLogger.i("AlibcTradeSDK", "open detail page success");
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                AlibcLogger.e("AlibcTradeSDK", "code=" + String.valueOf(code) + ", msg=" + msg);
                                if (code == -1) {
                                    Toast.makeText(DiscountSearchActivity.this, "唤端失败，失败模式为none", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    private void initSearchRecord() {
        // Shows whatever keywords DDSP has stored when the screen opens.
        historySearch.setLabels(DDSP.getSearchRecord());
        historySearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A history tap starts a fresh search at page 1 but, unlike typed searches, does
                // not store the keyword again or hide the keyboard.
                search = (String) data;
                pageIndex = 1;
                mPresenter.getTbkMaterialOptional(pageIndex, search);
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning true consumes it even when the
                // text is blank, so a blank keyboard search does nothing and shows no message,
                // unlike the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = edtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        // Stores the keyword, then reloads the labels from storage so the view
                        // matches what DDSP kept.
                        DDSP.putSearchRecord(search);
                        historySearch.setLabels(DDSP.getSearchRecord());
                        AppTools.hideInputWindow(DiscountSearchActivity.this, edtSearch);
                        pageIndex = 1;
                        mPresenter.getTbkMaterialOptional(pageIndex, search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setStatusbar(Activity activity) {
        // On API 19 and up, sizes the spacer view SearchSysStatusBar to the height from
        // getStatusHeight; on older versions it keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusbar = findViewById(R.id.SearchSysStatusBar);
            ViewGroup.LayoutParams params = statusbar.getLayoutParams();
            params.width = 0;
            params.height = getStatusHeight(activity);
            statusbar.setLayoutParams(params);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.clearHistory})
    public void onClick(View view) {
        // Reached through the debounced listeners that the binding class sets on the back, search
        // and clear-history views.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Trims first, so whitespace-only input counts as empty and shows a prompt message
                // instead of searching.
                String s = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    search = s;
                    DDSP.putSearchRecord(s);
                    historySearch.setLabels(DDSP.getSearchRecord());
                    AppTools.hideInputWindow(this, edtSearch);
                    pageIndex = 1;
                    mPresenter.getTbkMaterialOptional(pageIndex, search);
                } else {
                    showMsg("请输入搜索内容");
                }
                break;
            case R.id.clearHistory:
                // Clears the shown labels and passes null to DDSP.putSearchRecord; the current
                // result list stays as it is.
                historySearch.setLabels(null);
                DDSP.putSearchRecord(null);
                break;
        }
    }

    @Override
    public void setLeftButtonImage(int resDr) {
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        Drawable drawable = getResources().getDrawable(resDr);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setTbItem(TbItemResponse responseBody) {
        // Handles one page. Empty data on a later page ends load-more, while empty data on page 1
        // hides the list and shows the history panel. Non-empty data replaces the list on page 1
        // or is appended otherwise, and then pageIndex advances. Example: with pageCount 3, page 1
        // arrives and pageIndex becomes 2; after page 3 it becomes 4, which exceeds 3, so
        // loadMoreEnd stops further requests.
        List<TbItemResponse.DataBean> data = responseBody.getData();
        if (data == null || data.isEmpty()) {
            if (pageIndex > 1) {
                verticalAdapter.loadMoreEnd();
                return;
            }
            shopRecyclerview.setVisibility(View.GONE);
            layoutHistorySearch.setVisibility(View.VISIBLE);
        } else {
            shopRecyclerview.setVisibility(View.VISIBLE);
            layoutHistorySearch.setVisibility(View.GONE);
            if (pageIndex == 1) {
                verticalAdapter.setNewData(data);
            } else {
                // loadMoreComplete clears the adapter's loading state so the next scroll to the
                // end can trigger another request.
                verticalAdapter.loadMoreComplete();
                verticalAdapter.addData(data);
            }
            pageIndex++;
            if (pageIndex > responseBody.getPageCount()) {
                verticalAdapter.loadMoreEnd();
            }
        }
    }


}
