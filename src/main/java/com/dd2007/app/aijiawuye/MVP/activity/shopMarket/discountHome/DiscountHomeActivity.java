/*
 * Builds a two-section coupon page and pages both lists from one group response. initViews sets up
 * the adapters, then asks the presenter for item groups. setTbItemGroue sends the first group's id
 * to the horizontal list and the second group's id to the vertical list, and requests page 1 of
 * each. setTbItemTM and setTbItemXH fill their adapter and advance that list's page index. The
 * horizontal list pages through the adapter's load-more callback, while the vertical list pages
 * when the NestedScrollView reaches its bottom. Tapping an item opens DiscountItemActivity, and
 * the button inside a vertical item opens the item through the Alibc trade SDK.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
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
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem.DiscountItemActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountSearch.DiscountSearchActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.DiscountItemHorizontalAdapter;
import com.dd2007.app.aijiawuye.adapter.Marketing.DiscountItemVerticalAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemGroupResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  领券中心
 */
public class DiscountHomeActivity extends BaseActivity<DiscountHomeContract.View, DiscountHomePresenter>
        implements DiscountHomeContract.View {

    /**
     * Horizontal list, filled from the first group returned by the group request.
     */
    @BindView(R.id.recyclerView_temai)
    RecyclerView recyclerViewTemai;
    /**
     * Vertical list, filled from the second group, and only when the response has at least two
     * groups.
     */
    @BindView(R.id.recyclerView_caini)
    RecyclerView recyclerViewCaini;
    /**
     * Wraps the page content; its scroll position is what triggers loading the next vertical page.
     */
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    private int pageNo=1;
    private DiscountItemHorizontalAdapter tmAdapter;
    private DiscountItemVerticalAdapter xhAdapter;

    /**
     * Favorites id of the first group; it stays null until setTbItemGroue runs, and load-more
     * requests are skipped while it is empty.
     */
    private String tmFavoritesId;
    /**
     * Favorites id of the second group; it stays null when only one group comes back, so scrolling
     * never requests a vertical page.
     */
    private String xhFavoritesId;
    /**
     * Next page to request for each list, starting at 1; each index grows only after a non-empty
     * page arrives.
     */
    private int tmPageIndex=1;
    private int xhPageIndex=1;
    /**
     * Cleared once the vertical page index passes the server's page count, which stops further
     * scroll-triggered requests.
     */
    private boolean isXHadd=true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_discount_home);
    }

    @Override
    protected DiscountHomePresenter createPresenter() {
        return new DiscountHomePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("领券中心");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("规则");

        tmAdapter = new DiscountItemHorizontalAdapter();
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTemai.setLayoutManager(manager);
        recyclerViewTemai.setAdapter(tmAdapter);

        xhAdapter = new DiscountItemVerticalAdapter();
        recyclerViewCaini.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCaini.setAdapter(xhAdapter);

        // Requested after both adapters exist, because the responses write straight into them.
        mPresenter.getTbItemGroup();
    }

    @Override
    protected void initEvents() {
        tmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by position in the adapter's data and passed whole,
                // serialized under the key "TbItem".
                TbItemResponse.DataBean bean = tmAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("TbItem",bean);
                startActivity(DiscountItemActivity.class,bundle);
            }
        });
        //设置分页加载
        tmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more can fire before the groups have arrived, so it asks nothing until the
                // id is known; it sends the current index, which setTbItemTM then increments.
                if(!TextUtils.isEmpty(tmFavoritesId)){
                    mPresenter.getTbItemInfoTM(tmFavoritesId,tmPageIndex);
                }
            }
        },recyclerViewTemai );
        //点击事件
        xhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TbItemResponse.DataBean bean = xhAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("TbItem",bean);
                startActivity(DiscountItemActivity.class,bundle);
            }
        });
        //设置子view-点击事件
        xhAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TbItemResponse.DataBean bean = xhAdapter.getData().get(position);
                // Only the child view tv_btn is handled; taps on other children do nothing.
                if (view.getId() == R.id.tv_btn) {
                    AlibcDetailPage page=new AlibcDetailPage(bean.getItemId());
                    AlibcShowParams alibcShowParams=new AlibcShowParams();
                    // The same trackParam map is passed to the SDK twice: once as the taoke extra
                    // params and once as the track params in openByBizCode.
                    AlibcTaokeParams  alibcTaokeParams=new AlibcTaokeParams("", "", "");
                    Map<String, String> trackParam =new HashMap<>();

                    alibcShowParams.setOpenType(OpenType.Native);
                    alibcShowParams.setClientType("taobao");
                    alibcShowParams.setBackUrl("");
                    alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
                    trackParam.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                    trackParam.put("sellerId", bean.getSellerId());
                    alibcTaokeParams.setExtraParams(trackParam);

                    // Opens the item by its id with the "detail" biz code; the callback only logs
                    // the result and shows a toast when the failure code is -1.
                    AlibcTrade.openByBizCode(DiscountHomeActivity.this,page,null,
                            new WebViewClient(),new WebChromeClient(),"detail",alibcShowParams,alibcTaokeParams,trackParam,new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                    AlibcLogger.i("AlibcTradeSDK","open detail page success");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    AlibcLogger.e("AlibcTradeSDK","code="+code+", msg="+msg);
                                    if(code == -1){
                                        Toast.makeText(DiscountHomeActivity.this,"唤端失败，失败模式为none",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });
        //设置分页加载:滚动到底部继续加载
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset equals the content height minus the viewport
                // height. For example, with 3000px of content and a 1200px viewport it fires at
                // scrollY 1800; the presenter's in-flight flag drops repeat requests while a page
                // is loading.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    if(!TextUtils.isEmpty(xhFavoritesId) && isXHadd){
                        mPresenter.getTbItemInfoXH(xhFavoritesId,xhPageIndex);
                    }
                }
            }
        });

    }
    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // The rules page opens in WebWYActivity, with its address passed in the "wy_url" extra.
        Intent intent = new Intent(this, WebWYActivity.class);
        intent.putExtra("wy_url","https://cos.vendor.example/commenPage/regulation.html?appType=AJWY");
        startActivity(intent);
    }

    @Override
    public void setTbItemGroue(List<TbItemGroupResponse.DataBean> list) {
        // The presenter only calls this with a non-empty list, so get(0) exists. An empty id
        // leaves the title unset and requests nothing.
        tmFavoritesId = list.get(0).getFavorites_id();
        if(!TextUtils.isEmpty(tmFavoritesId)){
            tvTitle1.setText(list.get(0).getFavorites_title());
            mPresenter.getTbItemInfoTM(tmFavoritesId,tmPageIndex);
        }
        // With a single group the method stops here, so the second section keeps its empty state.
        if (list.size() < 2) {
            return;
        }
        //猜你喜欢
        xhFavoritesId=list.get(1).getFavorites_id();
        if(!TextUtils.isEmpty(xhFavoritesId)){
            tvTitle2.setText(list.get(1).getFavorites_title());
            mPresenter.getTbItemInfoXH(xhFavoritesId,xhPageIndex);
        }
    }

    @Override
    public void setTbItemTM(TbItemResponse tbItemResponse) {
        List<TbItemResponse.DataBean> data = tbItemResponse.getData();
        // An empty page switches load-more off and leaves the page index as it is, so the same
        // page is never asked for again.
        if (data == null||data.isEmpty()) {
            tmAdapter.setEnableLoadMore(false);
            return;
        }
        // Page 1 replaces the list contents; any later page is appended.
        if(tmPageIndex==1){
            tmAdapter.setNewData(data);
        }else {
            tmAdapter.addData(data);
        }
        tmAdapter.loadMoreComplete();
        tmPageIndex++;
        // For example, with a page count of 3, loading page 3 raises the index to 4, which is
        // greater than 3, so load-more is switched off.
        if(tmPageIndex>tbItemResponse.getPageCount()){
            tmAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void setTbItemXH(TbItemResponse tbItemResponse) {
        List<TbItemResponse.DataBean> data = tbItemResponse.getData();
        if (data == null||data.isEmpty()) {
            // Marks the end of the list, but leaves isXHadd unchanged.
            xhAdapter.loadMoreEnd();
            return;
        }
        if(xhPageIndex==1){
            xhAdapter.setNewData(data);
        }else {
            xhAdapter.addData(data);
        }
        xhAdapter.loadMoreComplete();
        xhPageIndex++;
        // Beyond the last page both the footer and the scroll trigger are shut: isXHadd stops the
        // listener and loadMoreEnd shows the end of the list.
        if(xhPageIndex>tbItemResponse.getPageCount()){
            isXHadd=false;
            xhAdapter.loadMoreEnd();
        }
    }

    /**
     * The search bar's click is wired up by DiscountHomeActivity_ViewBinding, which calls this
     * method.
     */
    @OnClick(R.id.ll_start_search)
    public void onViewClicked() {
        startActivity(DiscountSearchActivity.class);
    }
}
