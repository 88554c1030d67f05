/*
 * Collects feedback text, an optional phone number and up to five gallery photos, then submits
 * them in two stages through SuggestionsPresenter. Picking photos opens the picture selector, and
 * onActivityResult stores the chosen media for the grid and rebuilds two parallel lists of
 * compressed-image paths and file names. Pressing commit sends the text first. When the server
 * accepts it, the presenter calls readyCommitPhoto with the returned feedback id; that method
 * trims the lists to the photos still in the grid and hands them over for upload, or finishes at
 * once when none remain. commitSuccess closes the screen after the last upload.
 */
package com.dd2007.app.aijiawuye.MVP.activity.my.suggestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridImageAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsActivity extends BaseActivity<SuggestionsContract.View, SuggestionsPresenter> implements SuggestionsContract.View {

    @BindView(R.id.edtv_inputSuggestions)
    EditText mEditText;

    @BindView(R.id.photoRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.edtv_phoneNum)
    EditText mEditTextPhone;

    @BindView(R.id.tv_btn_commit)
    TextView tv_commit;


    /**
     * Cap passed to both the grid adapter and the picture selector.
     */
    private int maxSelectNum = 5;
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Parallel to fileNameList: entry i there is the last path segment of entry i here, and both
     * stay null until the first photo pick.
     */
    private List<String> imagePathList;
    private List<String> fileNameList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.suggestions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectList != null) {
            selectList.clear();
        }
        selectList = null;

        if (imagePathList != null) {
            imagePathList.clear();
        }
        imagePathList = null;

        // Deletes the picture selector's cache directory once the screen is torn down.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void readyCommitPhoto(String backId) {
        // The grid's ✕ removes a photo from the grid's list alone, so only what it still holds is
        // uploaded.
        List<String> held = new ArrayList<>();
        for (LocalMedia media : adapter.getList()) {
            held.add(media.getCompressPath());
        }
        // Walks backward so that removing index i does not shift entries still to be checked, and
        // removes from both lists at the same index so paths and names stay paired. For example,
        // with three paths and the grid holding only the first and third, i=1 is removed and both
        // lists shrink to two.
        for (int i = imagePathList == null ? -1 : imagePathList.size() - 1; i >= 0; i--) {
            if (!held.contains(imagePathList.get(i))) {
                imagePathList.remove(i);
                fileNameList.remove(i);
            }
        }
        // Uploads only with a non-empty list and a feedback id; otherwise the text alone counts as
        // done and the screen closes with the thanks message.
        if (imagePathList != null && imagePathList.size() > 0 && !TextUtils.isEmpty(backId)) {
            String[] photoArray = imagePathList.toArray(new String[imagePathList.size()]);
            String[] names = fileNameList.toArray(new String[fileNameList.size()]);
            mPresenter.commitPhoto(backId, photoArray, names);
        } else {
            showMsg("感谢您的反馈");
            finish();
        }
    }

    @Override
    public void commitSuccess() {
        ToastUtils.showShort("感谢您的反馈");
        finish();
    }

    @Override
    protected SuggestionsPresenter createPresenter() {
        return new SuggestionsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("意见反馈");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // Four columns, matching the selector's imageSpanCount.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter starts with the empty list; onActivityResult later swaps in the selector's
        // result.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片选择回调
                case PictureConfig.CHOOSE_REQUEST:
                    // The selector returns the whole selection, since it was seeded with
                    // selectionMedia, so both lists are cleared and rebuilt rather than appended
                    // to.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (imagePathList == null) {
                        imagePathList = new ArrayList<>();
                    }
                    if (fileNameList == null) {
                        fileNameList = new ArrayList<>();
                    }
                    fileNameList.clear();
                    imagePathList.clear();
                    for (LocalMedia media : selectList) {
                        imagePathList.add(media.getCompressPath());
                        String localPath = media.getCompressPath();
                        // The file name is the text after the last slash: a path ending in
                        // /b/img.jpg gives img.jpg.
                        String[] names = localPath.split("/");
                        fileNameList.add(names[names.length - 1]);
                    }


                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 添加图片回调
     */
    private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing selectList preselects the current photos, and compress(true) is what fills
            // the getCompressPath values used for the upload lists.
            PictureSelector.create(SuggestionsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .compress(true)
                    .previewImage(false)
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };


    @OnClick({R.id.tv_btn_commit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_btn_commit:

                // Only empty text is rejected. The phone field is sent as typed, and photos are
                // not part of this request; they go up later through readyCommitPhoto.
                if (mEditText.getText().toString().length() == 0) {
                    ToastUtils.showShort("请输入有效内容");
                    return;
                }

                mPresenter.commitSuggestion(mEditText.getText().toString(), mEditTextPhone.getText().toString(), null);


                break;
            default:
                break;
        }
    }

}
