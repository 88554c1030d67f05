/*
 * Connects DiscountSearchActivity's annotated fields and its onClick handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view by id and casts it to the
 * field's type. It gives the back, clear-history and search views listeners that forward to
 * target.onClick. The clickable views are kept in fields so unbind can remove their listeners, and
 * unbind may be called only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountSearch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.donkingliang.labels.LabelsView;

public class DiscountSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Cleared in unbind; a null value marks the bindings as already released.
	 */
	private DiscountSearchActivity target;

	private View backClickView;
	private View clearHistoryClickView;
	private View searchClickView;

	@UiThread
	public DiscountSearchActivity_ViewBinding(DiscountSearchActivity target) {
		// The one-argument form searches the whole window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DiscountSearchActivity_ViewBinding(final DiscountSearchActivity target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws with a message naming the field if the id is missing or
		// the view has another type, so layout mismatches show up at binding time.
		target.shopRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'shopRecyclerview'", RecyclerView.class);
		target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
		target.searchRecord = Utils.findRequiredViewAsType(source, R.id.searchRecord, "field 'searchRecord'", LinearLayout.class);
		target.layoutHistorySearch = Utils.findRequiredViewAsType(source, R.id.layout_history_search, "field 'layoutHistorySearch'", LinearLayout.class);
		target.historySearch = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historySearch'", LabelsView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.iv_back, "field 'back'", Button.class);
		backClickView = view;
		// The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
		// onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.clearHistory, "field 'clearHistory' and method 'onClick'");
		target.clearHistory = Utils.castView(view, R.id.clearHistory, "field 'clearHistory'", ImageView.class);
		clearHistoryClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The search button has no field; only its click is bound.
		view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
		searchClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		DiscountSearchActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.shopRecyclerview = null;
		target.edtSearch = null;
		target.searchRecord = null;
		target.layoutHistorySearch = null;
		target.historySearch = null;
		target.back = null;
		target.clearHistory = null;

		// Removing the listeners drops the references that lead from the views back to the
		// activity.
		backClickView.setOnClickListener(null);
		backClickView = null;
		clearHistoryClickView.setOnClickListener(null);
		clearHistoryClickView = null;
		searchClickView.setOnClickListener(null);
		searchClickView = null;

		// The base binding releases its own views last.
		super.unbind();
	}
}
