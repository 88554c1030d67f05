/*
 * Lets the user search for a project by name, lists the matches and, on a tap, opens
 * SelectHomeActivity with the chosen project. Searches go through SelectProjectPresenter, which
 * calls back showProject; the Bundle received with the launching intent is carried forward so its
 * extras reach the next screen together with the project.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_home.SelectHomeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListProjectAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ProjectBean;

import java.util.List;

public class SelectProjectActivity extends BaseActivity<SelectProjectContract.View, SelectProjectPresenter>
    implements SelectProjectContract.View{

    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.projectResult)
    RecyclerView projectResult;
    @BindView(R.id.clearEdit)
    ImageView clearEdit;

    private ListProjectAdapter adapter;

    /**
     * Extras from the launching intent, or null; created on the first tap if absent and then
     * reused for every later tap.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        setView(R.layout.activity_select_project);
    }

    @Override
    protected SelectProjectPresenter createPresenter() {
        return new SelectProjectPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);

        setTopTitle("选择项目");
        projectResult.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        projectResult.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initEvents() {
        adapter = new ListProjectAdapter();
        projectResult.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean.DataBean dataBean = (ProjectBean.DataBean) adapter.getData().get(position);
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Because the same Bundle is reused, each tap overwrites the project key and keeps
                // the other extras.
                bundle.putSerializable("project", dataBean);
                startActivity(SelectHomeActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.clearEdit, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearEdit:
                // Clearing also empties the result list by passing null to setNewData, so old
                // matches do not stay on screen.
                searchContent.setText("");
                adapter.setNewData(null);
                break;
            case R.id.search:
                String condition = searchContent.getText().toString();
                // Empty input shows a toast and sends no request; whitespace-only text is not
                // empty to TextUtils.isEmpty and is searched as typed.
                if (TextUtils.isEmpty(condition)) {
                    ToastUtils.showShort("请输入项目名称");
                    return;
                }
                // The condition is set on the adapter before the request starts, so it is already
                // in place when showProject delivers the results.
                adapter.setCondition(condition);
                mPresenter.searchProject(condition);
                break;
        }
    }

    @Override
    public void showProject(List<ProjectBean.DataBean> projectList) {
        // Replaces the whole list with the new results rather than appending.
        adapter.setNewData(projectList);
    }
}
