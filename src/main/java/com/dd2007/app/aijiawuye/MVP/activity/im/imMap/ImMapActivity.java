/*
 * Lets the user pick a point of interest on a Baidu map and hand it back to the calling screen as
 * the activity result. initViews centres the map on the app's stored coordinates. Tapping a map
 * POI stores it, shows its name in the bottom panel and draws a single marker on it. Pressing the
 * right-hand Send button takes a map snapshot and crops it to a centred strip with
 * rotateBitmapByDegree. It saves the crop as a JPEG and finishes with the POI's coordinates, name
 * and the image path.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imMap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ImageUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;

/**
 * 分享位置
 */

public class ImMapActivity extends BaseActivity<ImMapContract.View, ImMapPresenter> implements ImMapContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_poi_home)
    LinearLayout llPoiHome;
    private MapView mMapView = null;
    BaiduMap mBaiduMap;
    double lat = 34.76;
    double lng = 113.65;

    private MapPoi mapPoi;
    /**
     * Uses the external storage root when it is mounted; otherwise it falls back to a fixed path.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath()
            : "/mnt/sdcard";
    /**
     * Folder the snapshot is written into; it is fixed when the class loads.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/dddsh/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_im_map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is given the activity's resume, pause and destroy calls, as the Baidu map
        // view requires; mMapView is null until initViews assigns it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected ImMapPresenter createPresenter() {
        return new ImMapPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("地图");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("发送");
        // The map must be fetched here before initEvents attaches its click listener to mBaiduMap.
        mMapView = findViewById(R.id.bmapView);
        //获取baiduMap对象
        mBaiduMap = mMapView.getMap();
        // Only the latitude slot is checked for emptiness; when it is empty, the map keeps its
        // default view. A non-numeric value would make Double.valueOf throw NumberFormatException.
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        if (!TextUtils.isEmpty(latAndLng[0])) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(
                            new LatLng(Double.valueOf(latAndLng[0]), Double.valueOf(latAndLng[1])),
                            18);//18是缩放级别
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    @Override
    protected void initEvents() {
        /**
         * 地图单击事件回调接口
         */
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // The tapped POI is kept for the Send button; until a POI is tapped, mapPoi stays
                // null and sending does nothing.
                ImMapActivity.this.mapPoi = mapPoi;
                LatLng position = mapPoi.getPosition();
                mapPoi.getName();
                llPoiHome.setVisibility(View.VISIBLE);
                tvName.setText(mapPoi.getName());
                drawMarker(position);
            }

            /**
             * 地图单击事件回调函数
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
    }

    @Override
    public void onRightButtonClick(View view) {
        // Without a selected POI the button press is ignored and the activity stays open.
        if (mapPoi != null) {
            mMapView.getMap().snapshot(new BaiduMap.SnapshotReadyCallback() {

                @Override
                public void onSnapshotReady(Bitmap snapshot) {
                    // The file name is fixed, so each send overwrites the previous snapshot.
                    String pathname = SAVE_REAL_PATH + "mapjietu.jpg";
                    // The degree is 0, so the matrix is identity and the call only crops and
                    // recompresses the snapshot.
                    snapshot = rotateBitmapByDegree(snapshot, 0);
                    ImageUtils.save(snapshot, pathname, Bitmap.CompressFormat.JPEG);
                    Intent intent = new Intent();
                    // The position and name are read when the snapshot arrives, so they come from
                    // the POI that is selected at that moment.
                    LatLng latLng = mapPoi.getPosition();
                    intent.putExtra("lat",latLng.latitude);
                    intent.putExtra("lng",latLng.longitude);
                    intent.putExtra("title",mapPoi.getName());
                    intent.putExtra("filePath",pathname);
                    // The caller receives lat and lng as doubles, plus title and filePath as
                    // strings, with RESULT_OK.
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }


    /**
     * 绘制经纬度坐标标记
     *
     * @param latLng 经纬度
     */
    private void drawMarker(LatLng latLng) {
        //清除地图上所有覆盖物
        mBaiduMap.clear();

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);

        //构建MarkerOption,用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);

        //在地图上添加Marker,并显示
        mBaiduMap.addOverlay(option);

        // The map was cleared first, so only the latest POI's marker is ever shown. The camera
        // then recentres on it at the same zoom as the initial view.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngZoom(latLng, 18);//18是缩放级别
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * 绘制覆盖物
     *
     * @param latLng 经纬度
     */
    private void drawInfoWindow(LatLng latLng, String text) {
        //清空地图上所有覆盖物
        mBaiduMap.clear();

        //创建InfoWindow展示的view
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.mipmap.popup);
        button.setText(text);

        //创建InfoWindow
        InfoWindow infoWindow = new InfoWindow(button, latLng, 0);

        //显示InfoWindow
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Crops the bitmap, rotates it by degree, then recompresses it. Landscape input gives a
     * centred square of side height. Otherwise the full width is kept with a height of
     * width*88/220, centred vertically. For example, 1080x1920 gives a crop height of 432 and
     * start = (1920-1080)/2 + (1080-432)/2 = 420 + 324 = 744, so the strip spans y 744 to 1176,
     * centred on 960.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        int start;
        if (width > height) {
            start = (width-height)/2;
        } else {
            start = (height - width)/2 + (width-width*88/220)/2;
        }
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片裁剪后按照旋转矩阵进行旋转，并得到新的图片
            if (width > height) {
                returnBm = Bitmap.createBitmap(bm,start, 0, bm.getHeight(), bm.getHeight(), matrix, true);
            } else {
                // Integer arithmetic truncates the crop height: 1080*88/220 = 95040/220 = 432
                // exactly, while other widths round down.
                returnBm = Bitmap.createBitmap(bm,0, start, bm.getWidth(), bm.getWidth() * 88 / 220 , matrix, true);
            }
        } catch (Exception e) {

        }
        // If createBitmap throws, the original bitmap is used uncropped.
        if (returnBm == null) {
            returnBm = bm;
        }
        // Bitmap.createBitmap can return its source unchanged, so the original is recycled only
        // when a distinct bitmap was produced.
        if (bm != returnBm) {
            bm.recycle();
        }
       // The result is compressed at quality 30 and decoded back. The returned bitmap carries that
       // compression loss and is a new object.
       byte[] bytes = ImageUtils.compressByQuality(returnBm,30);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
