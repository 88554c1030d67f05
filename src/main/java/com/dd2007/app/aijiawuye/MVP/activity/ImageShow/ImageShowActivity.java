/*
 * Full-screen image viewer. It loads one URL into an ImageView, or shows a swipeable ViewPager of
 * images when a list flag extra is present, and the pager starts at the "position" extra. Tapping
 * the single image or any pager image closes the activity. The presenter and model add no
 * behaviour, so all logic sits in initViews.
 */
package com.dd2007.app.aijiawuye.MVP.activity.ImageShow;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.ShopImagesTbAdapter;
import com.dd2007.app.aijiawuye.adapter.ShopImagesCenterAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;

import java.util.List;

public class ImageShowActivity extends BaseActivity<ImageShowContract.View, ImageShowPresenter> implements ImageShowContract.View {

    /**
     * Intent extra key holding a single image URL, loaded with Glide.
     */
    public static final String IMAGE_URL = "imageUrl";
    /**
     * Only its presence is tested; the list itself is read from the "images" extra.
     */
    public static final String IMAGE_LIST = "image_list";
    public static final String DUODU_IMAGE_URL="duoduImageUrl";

    @BindView(R.id.iv_image_show)
    ImageView ivImageShow;
    @BindView(R.id.iv_image_list)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_image_show);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected ImageShowPresenter createPresenter() {
        return new ImageShowPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);

        if (getIntent().hasExtra(IMAGE_URL)) {
            // Loaded even if a list extra is also present, but in that case the branch below hides
            // this view.
            Glide.with(this).load(getIntent().getStringExtra(IMAGE_URL)).into(ivImageShow);
        }
        //商家图片，列表页面
        if (getIntent().hasExtra(IMAGE_LIST)) {
            // The list branch swaps visibility so the pager replaces the single image.
            viewPager.setVisibility(View.VISIBLE);
            ivImageShow.setVisibility(View.GONE);
            // Expects a serializable List of PathsBean under "images"; a list of another element
            // type would fail only when the adapter reads it.
            List<ShopDetailsBean.DataBean.PathsBean> imageslist = (List<ShopDetailsBean.DataBean.PathsBean>) getIntent().getSerializableExtra("images");
            // Defaults to 0. It is applied only after updateData, so the index points into the
            // loaded pages.
            int position = getIntent().getIntExtra("position", 0);

            // The adapter starts with no data and gets its list through updateData.
            ShopImagesCenterAdapter shopAdapterCenter = new ShopImagesCenterAdapter(this, null);

            viewPager.setAdapter(shopAdapterCenter);
            shopAdapterCenter.updateData(imageslist);
            viewPager.setCurrentItem(position);

            //点击图片关闭页面
            shopAdapterCenter.setOnImageClickListener(new ShopImagesCenterAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> datas, int position) {
                    finish();
                }
            });
        }else if (getIntent().hasExtra("imageslist_tb")){
            // Runs only when IMAGE_LIST is absent. It reads plain URL strings from the same
            // "images" key into a different adapter.
            viewPager.setVisibility(View.VISIBLE);
            ivImageShow.setVisibility(View.GONE);
            List<String> imageslist = (List<String>) getIntent().getSerializableExtra("images");
            int position = getIntent().getIntExtra("position", 0);
            ShopImagesTbAdapter shopAdapterCenter = new ShopImagesTbAdapter(this, null);
            viewPager.setAdapter(shopAdapterCenter);
            shopAdapterCenter.updateData(imageslist);
            viewPager.setCurrentItem(position);

            //点击图片关闭页面
            shopAdapterCenter.setOnImageClickListener(new ShopImagesTbAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(List<String> datas, int position) {
                    finish();
                }
            });

        }

    }


    /**
     * Bound to the single ImageView, so this tap only closes the screen in single-image mode.
     */
    @OnClick(R.id.iv_image_show)
    public void onViewClicked() {

        finish();
    }
}
