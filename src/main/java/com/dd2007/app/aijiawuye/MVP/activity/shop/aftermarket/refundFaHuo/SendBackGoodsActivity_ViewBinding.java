/*
 * Binds SendBackGoodsActivity's views. The constructor looks up the recycler, the tracking-number
 * field and the courier label, and sends clicks on the courier label, scan and submit views to the
 * activity's onViewClicked through debouncing listeners. The three clickable views are kept in
 * fields so that unbind can detach their listeners, then clear the activity's view fields and this
 * binding's target.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SendBackGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SendBackGoodsActivity target;

    private View viewTvExpressCompany;
    private View viewTvRichScan;
    private View viewTvSubmit;

    @UiThread
    public SendBackGoodsActivity_ViewBinding(SendBackGoodsActivity target) {
        // Uses the window's decor view as the search root, so the ids must exist somewhere in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendBackGoodsActivity_ViewBinding(final SendBackGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // The quoted descriptions only feed the error raised when a required view is missing or
        // has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etExpressOdd = Utils.findRequiredViewAsType(source, R.id.et_express_odd, "field 'etExpressOdd'", EditText.class);
        View view;
        // One lookup serves both the tvExpressCompany field and its click listener, so the view is
        // fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany' and method 'onViewClicked'");
        target.tvExpressCompany = Utils.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
        viewTvExpressCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_richScan, "method 'onViewClicked'");
        viewTvRichScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendBackGoodsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etExpressOdd = null;
        target.tvExpressCompany = null;

        viewTvExpressCompany.setOnClickListener(null);
        viewTvExpressCompany = null;
        viewTvRichScan.setOnClickListener(null);
        viewTvRichScan = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;

        super.unbind();
    }
}
