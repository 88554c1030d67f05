/*
 * Binds each order line item on the evaluation screen: name, spec, picture, a star rating, a
 * comment box and a grid of chosen photos. User edits are written back into the item's VicesBean,
 * so the screen can collect them from the data list. Photo picking goes through PictureSelector
 * with request code 188, and the callback is told which item position the result is for. The
 * rating and text listeners compare a view tag with the holder's current adapter position before
 * writing, so events from a view that has been rebound to another row are dropped.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_evaluate.contract.OrderEvaluateCallback;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.ApiConstants;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;
import com.dd2007.app.aijiawuye.tools.BitmapUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ListOrderEvaluateViceAdapter extends BaseQuickAdapter<OrderInfoData.VicesBean, BaseViewHolder> {

    /**
     * An Activity is required because PictureSelector.create and forResult deliver the pick result
     * to an activity.
     */
    private final Activity activity;
    /**
     * Receives the item position before each picker launch so the returned photos can be stored on
     * the right item.
     */
    private final OrderEvaluateCallback listener;

    public ListOrderEvaluateViceAdapter(Activity activity, OrderEvaluateCallback listener) {
        super(R.layout.listitem_order_evaluate_vice, null);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoData.VicesBean item) {
        bindVice(helper, item);
    }

    protected void bindVice(final BaseViewHolder helper, final OrderInfoData.VicesBean vice) {
        helper.setText(R.id.tv_vice_name, "产品：" + vice.getProductName())
                .setText(R.id.tv_vice_size, "规格：" + vice.getProductSize());

        ImageView iv_good_icon = helper.getView(R.id.iv_good_icon);
        Glide.with(activity)
                .load(ApiConstants.ServerUrls.baseUrl + vice.getProductPicture())
                .apply(BitmapUtils.requestOptions())
                .into(iv_good_icon);

        // 评分
        RatingBar rat_vice = helper.getView(R.id.rat_vice);
        rat_vice.setRating(vice.getProStar());
        // Records the position this rating bar was bound for; the listener writes only while the
        // holder still reports the same position.
        rat_vice.setTag(helper.getAdapterPosition());
        rat_vice.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if ((int) ratingBar.getTag() == helper.getAdapterPosition()) {
                    // The rating is truncated to an int, so a 3.5-star value is stored as 3.
                    vice.setProStar((int) rating);
                }
            }
        });

        // 评论
        final EditText edt_talkView = helper.getView(R.id.edt_talkView);
        edt_talkView.setText(vice.getTalkView());
        edt_talkView.setTag(helper.getAdapterPosition());
        // The watcher from the previous bind is kept under a keyed tag and removed here; without
        // this, each rebind would stack another watcher that writes into an older item.
        Object oldWatcher = edt_talkView.getTag(R.id.edt_talkView);
        if (oldWatcher instanceof TextWatcher) {
            edt_talkView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher talkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) edt_talkView.getTag() == helper.getAdapterPosition()) {
                    // Trimmed text is stored, so input of only spaces is saved as an empty string.
                    vice.setTalkView(s.toString().trim());
                }
            }
        };
        edt_talkView.addTextChangedListener(talkWatcher);
        edt_talkView.setTag(R.id.edt_talkView, talkWatcher);

        // 存放已选中的数据
        final List<LocalMedia> selectList = vice.getSelectList();
        // 显示已选中的图片
        RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
        // Four columns, matching the picker's imageSpanCount.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        //列表添加图片按钮
        final PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(activity, new PhotoGridAdapter.OnAddClickListener() {
            @Override
            public void onAddPicClick() {
                // Allows 1 to 3 compressed images and preloads the current selection so earlier
                // choices stay ticked; the result returns to the activity's onActivityResult with
                // request code 188.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        .previewImage(false)
                        .selectionMedia(selectList)
                        .forResult(188);
                // Tells the callback which item the upcoming picker result belongs to.
                listener.setSelectedPosition(helper.getAdapterPosition());
            }
        });

        //设置Item点击监听事件
        photoGridAdapter.setOnPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, View view) {
                // The grid position is used directly as an index into selectList; the size check
                // skips taps when nothing is selected.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            //预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            //预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        //设置已选图片
        photoGridAdapter.setList(vice.getSelectList());
        // The grid's limit of 3 matches the picker's maxSelectNum.
        photoGridAdapter.setSelectMax(3);
        recyclerView.setAdapter(photoGridAdapter);

    }


}
