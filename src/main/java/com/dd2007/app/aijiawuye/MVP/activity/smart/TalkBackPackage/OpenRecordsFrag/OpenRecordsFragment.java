/*
 * Shows a vertical list of open records for one room inside a RecyclerView. The room id travels in
 * the fragment's arguments through newInstance and is read back once the view exists. Later,
 * setSelectRoomId replaces the id, resets paging to the first page and loads again. Binding views
 * in onCreateView has to happen before onViewCreated, which relies on recyclerView already being
 * set.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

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

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseFragment;

public class OpenRecordsFragment extends BaseFragment<OpenRecordsContract.View, OpenRecordsPresenter> implements OpenRecordsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View parentView;
    public static final String ROOMID = "roomId";
    private String roomId;
    /**
     * Paging starts at page 1, and setSelectRoomId puts it back there whenever the room changes.
     */
    private int start_page = 1;

    /**
     * Keeping the id in the arguments Bundle lets it survive the system recreating the fragment;
     * QueryRecordActivity passes an empty string here.
     */
    public static OpenRecordsFragment newInstance(@NonNull String roomId) {

        OpenRecordsFragment fragment = new OpenRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ROOMID, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.recyclerview_single, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is only filled when the fragment was made through newInstance.
        roomId = getArguments().getString(ROOMID);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getData();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected OpenRecordsPresenter createPresenter() {
        // Passes the inherited ClassName as the tag that the presenter forwards to its model.
        return new OpenRecordsPresenter(ClassName);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setSelectRoomId(String roomId) {
        this.roomId = roomId;
        start_page = 1;
        getData();
    }

    private void getData() {
    }
}
