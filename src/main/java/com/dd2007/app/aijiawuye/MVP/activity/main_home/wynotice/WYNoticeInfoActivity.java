/*
 * Shows one notice's details from the JSON string stored in the intent extra NOTICE_BEAN. onCreate
 * parses the bean before setView, so initViews can read it to fill the title, scope, date and
 * house labels and to load the HTML body into the WebView. It reuses the list screen's contract
 * and presenter. However, setNotices does nothing here and no request is made.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.FindAllggResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.HtmlFormat;

import java.util.List;

public class WYNoticeInfoActivity extends BaseActivity<WYNoticeContract.View, WYNoticePresenter> implements WYNoticeContract.View {
    public static final String NOTICE_BEAN = "notice_bean";

    @BindView(R.id.tv_notice_house)
    TextView tvNoticeHouse;
    @BindView(R.id.tv_notice_sendtime)
    TextView tvNoticeSendtime;
    @BindView(R.id.tv_notice_scope)
    TextView tvNoticeScope;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.web_notice_content)
    WebView webNoticeContent;

    private FindAllggResponse.NoticeBean noticeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed before setView because initViews reads noticeBean and would fail on a null bean.
        noticeBean = GsonUtils.getInstance().fromJson(getIntent().getStringExtra(NOTICE_BEAN), FindAllggResponse.NoticeBean.class);
        setView(R.layout.activity_wy_notice_info);
    }

    @Override
    protected WYNoticePresenter createPresenter() {
        return new WYNoticePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(WYNoticeInfoActivity.this);
        setTopTitle(noticeBean.getGgname());
        setLeftButtonImage(R.mipmap.ic_back_black);
        // sendTime is split on spaces and only the first piece is shown. For a value made of a
        // date, a space and a time, split[0] is the date part alone.
        String[] split = noticeBean.getSendTime().split(" ");
        // House name and building name are joined with no separator between them.
        tvNoticeScope.setText("公告范围：" + noticeBean.getHouseName() + noticeBean.getBuildName() + "所有业主");
        tvNoticeTime.setText("发起时间：" + split[0]);
        tvNoticeHouse.setText(noticeBean.getHouseName() + "管理中心");
        tvNoticeSendtime.setText(split[0]);
        String newContent = HtmlFormat.getNewContent(noticeBean.getRemark_txt());
        // With a null base URL, the WebView loads the formatted string as UTF-8 HTML under the
        // default about:blank origin.
        webNoticeContent.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void setNotices(List<FindAllggResponse.NoticeBean> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, stripped of its child views and destroyed, in that order. The
        // null check skips this if the field has already been cleared.
        if (null != webNoticeContent) {
            webNoticeContent.stopLoading();
            webNoticeContent.removeAllViews();
            webNoticeContent.destroy();
        }

        // Drops the reference so the activity no longer points at a destroyed WebView.
        webNoticeContent = null;
    }
}
