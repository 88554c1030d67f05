/*
 * Shows a store's evaluations as a vertical list in a RecyclerView. onCreateView inflates the
 * layout, binds views with ButterKnife, then runs initViews, which sets the layout manager and
 * adapter and loads three empty-string rows, followed by initEvents, which does nothing. The
 * presenter is created through createPresenter and receives no calls from this class.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeEvaluate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListStoreEvaluateAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateFragment extends BaseFragment<StoreEvaluateContract.View, StoreEvaluatePresenter> implements StoreEvaluateContract.View {

    /**
     * Bundle key under which newInstance stores the type string.
     */
    public static final String TYPE="type";

    @BindView(R.id.frag_eavluate_recy)
    RecyclerView fragEavluateRecy;

    private View parentView;
    Unbinder unbinder;
    private ListStoreEvaluateAdapter evaluateAdapter;

    /**
     * Passing the type through fragment arguments rather than a constructor keeps it available
     * when Android recreates the fragment.
     */
    public static StoreEvaluateFragment newInstance(String type){
        StoreEvaluateFragment fragment=new StoreEvaluateFragment();
        Bundle bundle=new Bundle();
        bundle.putString(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_store_evaluate,container,false);
        // Binding must come before initViews, because it assigns fragEavluateRecy, which initViews
        // uses; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, parentView);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        initEvaluateRecyclerview();
    }

    private void initEvaluateRecyclerview() {
        fragEavluateRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        evaluateAdapter = new ListStoreEvaluateAdapter();
        fragEavluateRecy.setAdapter(evaluateAdapter);
        // Three empty strings give the adapter three rows; what each row displays is decided
        // inside the adapter.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        evaluateAdapter.setNewData(list);
    }

    @Override
    protected StoreEvaluatePresenter createPresenter() {
        // ClassName comes from BaseFragment and is passed on to the model through the presenter.
        return new StoreEvaluatePresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field after the view is torn down; calling unbind a second time
        // throws.
        unbinder.unbind();
    }
}
