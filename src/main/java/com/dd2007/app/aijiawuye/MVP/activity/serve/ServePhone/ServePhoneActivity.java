/*
 * Shows a list of service phone numbers for a code passed in the starting intent, and opens the
 * dialer when a number is tapped. initViews reads the code and title from the "bundle_phone"
 * bundle and asks the presenter for the list, which comes back through showPhoneList into the
 * adapter. The list sits beneath a header image. Its own vertical scrolling is turned off, and
 * once the image has been laid out, its height becomes the list's top margin.
 */
package com.dd2007.app.aijiawuye.MVP.activity.serve.ServePhone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ServePhoneContentAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServePhoneContentBean;

import java.util.List;

public class ServePhoneActivity extends BaseActivity<ServePhoneContract.View, ServePhonePresenter> implements BaseQuickAdapter.OnItemChildClickListener, ServePhoneContract.View {
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.container)
    NestedScrollView mContainer;
    private RecyclerView recyclerView;
    private ServePhoneContentAdapter adapter;
    private String phoneCode;
    private String pageTitle;
    /**
     * Measured header height. It is written once by the layout listener and used only as the
     * list's top margin.
     */
    private int imageHeight;

    @Override
    protected ServePhonePresenter createPresenter() {
        return new ServePhonePresenter(ClassName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.servephone);

        // The list is not bound by annotation; it is looked up directly, and only after setView
        // has inflated the layout.
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ServePhoneContentAdapter(this);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法，当为嵌套在其他的可滚动控件时就不能滚动
                return false;
            }
        });
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        // The image height is still 0 before the first layout pass, so the margin waits for this
        // callback. An image laid out 400 px tall gives the list a top margin of 400, placing it
        // just below the image. The new params replace any from XML and make the list match its
        // parent in both directions.
        mImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageHeight = mImg.getHeight();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = imageHeight;
                recyclerView.setLayoutParams(layoutParams);
                // The listener removes itself after the first call, so the margin is computed once
                // even though setLayoutParams triggers another layout.
                mImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The keys read here must match the ones used by the starting screen exactly. With no
        // bundle or an empty code, no request is made and the empty view stays visible. With an
        // empty title, the default title is kept.
        Bundle bundle = getIntent().getBundleExtra("bundle_phone");

        if (bundle != null) {
            phoneCode = bundle.getString("phont_code");
            pageTitle = bundle.getString("page_title");
            if (!TextUtils.isEmpty(pageTitle)) {
                setTopTitle(pageTitle);
            }
            if (!TextUtils.isEmpty(phoneCode)) {
                mPresenter.getPhoneList(phoneCode);
            }
        }
    }

    @Override
    public void showPhoneList(List<ServePhoneContentBean.DataBean> data) {
        hideProgressBar();
        // Replaces the whole list with the returned data, and an empty result shows the empty
        // view.
        adapter.setNewData(data);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field. The cast holds because this listener is
        // registered only on a ServePhoneContentAdapter, and position indexes into its data.
        List<ServePhoneContentBean.DataBean> data = ((ServePhoneContentAdapter) adapter).getData();
        switch (view.getId()) {
            case R.id.tv_phone:
                String phone = data.get(position).getTelephone();
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
        }
    }
}
