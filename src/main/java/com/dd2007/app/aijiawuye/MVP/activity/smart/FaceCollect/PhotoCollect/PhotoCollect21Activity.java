/*
 * Shows a live front-camera preview in a SurfaceView, takes one photo, crops it to a square,
 * rotates it upright, scales it to 512x512 and writes it as a JPEG at syPath. The camera opens in
 * surfaceChanged only once camera and storage permissions are held, and the swap button closes it
 * and reopens the camera facing the other way. cameraPosition is shared between the swap logic and
 * the picture callback, which uses it to choose the rotation direction. The callback posts
 * TAKETRUE or TAKEFALSE to the handler. The handler then has the presenter save a new face,
 * replace an existing photo, or simply return to FaceCollectHomeActivity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拍照采集人脸照片
 */
public class PhotoCollect21Activity extends BaseActivity<PhotoCollectContract.View, PhotoCollectPresenter> implements PhotoCollectContract.View, SurfaceHolder.Callback, EasyPermissions.PermissionCallbacks, Camera.AutoFocusCallback {

    /**
     * Intent extra keys read in onCreate; which of them is present decides in handleMessage
     * whether a new face is saved or an existing photo is updated.
     */
    public static final String SELECT_HOME_BEAN = "selectHomeBean";
    public static final String PHOTO_ID = "photoId";

    //int & 常量
    public static final int ALLOW_PIC_LEN = 2000;//预览宽，高，不能大于2000

    /**
     * Message codes posted from the picture callback to the handler, so the result is handled
     * where the handler was created, on the main thread.
     */
    private static final int TAKETRUE = 1001;//照片保存成功
    private static final int TAKEFALSE = 1002;//照片保存失败

    //path
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ddtest/";// 保存的确切路径

    //param&var
    private SaveFaceRequest saveFaceResquest;
    private Camera camera;
    private SurfaceHolder holder;
    @BindView(R.id.surfaceView)
    SurfaceView surface;
    private int screenWidth;
    private int screenHeight;
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Replaced in onCreate by a path in the app's internal files directory; every capture
     * overwrites this one file, and the path is what gets passed to the presenter.
     */
    String syPath = SAVE_PIC_PATH + "/renxiang.jpg";
    private String photoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; the handler then falls back to photoId, or just returns
        // home if that is empty too.
        saveFaceResquest = (SaveFaceRequest) getIntent().getSerializableExtra(SELECT_HOME_BEAN);
        photoId = getIntent().getStringExtra(PHOTO_ID);
        // Points the output at internal storage, so writing the photo does not depend on whether
        // external storage is mounted.
        syPath = new File(getFilesDir(), "renxiang.jpg").getAbsolutePath();
        setView(R.layout.activity_photo_collect);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected PhotoCollectPresenter createPresenter() {
        return new PhotoCollectPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        //屏幕大小
        Display display = getWindowManager().getDefaultDisplay();
        // Screen size is read once here and later decides, in setCameraParameters, whether 4:3 or
        // 16:9 picture sizes are searched.
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        initCamera();
    }

    private void initCamera() {
        // Without both permissions the camera is never opened; the result comes back through
        // onPermissionsGranted or onPermissionsDenied, and request code 2003 is reused for the
        // settings-page round trip.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "人脸采集需要相机等权限", 2003, perms);
        } else {
            // Registering the callback leads to surfaceChanged, which opens the camera. A surface
            // that already exists gets no such call, so surfaceChanged is invoked directly.
            holder = surface.getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                surfaceChanged(holder, 0, screenWidth, screenHeight);
            }
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void saveFaceIsTrue() {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing FaceCollectHomeActivity and removes the
        // activities above it from the stack.
        Intent intent = new Intent(this, FaceCollectHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mPresenter.updateMarketIntegralSurvey();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings page is started with the same code 2003, so onActivityResult re-checks the
        // permissions when the user comes back.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //当用户拒绝了之后并且勾选了不再提示的时候调用此方法
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 2003);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

    @OnClick({R.id.takePhoto, R.id.backBtn, R.id.cameraSwap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takePhoto://拍照
                // Taps are ignored while no camera is open, for example before permissions are
                // granted or after the surface is destroyed.
                if (camera == null) {
                    break;
                }
                showProgressBar("采集中");
                // Only the JPEG callback is supplied; the progress bar stays up until the handler
                // moves on.
                camera.takePicture(null, null, jpeg);
                break;
            case R.id.backBtn://返回
                finish();
                break;
            case R.id.cameraSwap://摄像头切换
                if (camera != null) {
                    // cameraPosition 0 means the front camera is open, so this branch switches to
                    // the back camera. The loop keeps the last back-facing index, and if no camera
                    // matches, index 0 is opened.
                    if (cameraPosition == 0) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        cameraPosition = 1;

                        int cameraCount = 0;
                        int cameraPos = 0;
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        cameraCount = Camera.getNumberOfCameras();
                        for (int i = 0; i < cameraCount; i++) {
                            Camera.getCameraInfo(i, cameraInfo);
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                cameraPos = i;
                            }
                        }
                        camera = Camera.open(cameraPos);
                        try {
                            camera.setPreviewDisplay(holder);
                            // A 90-degree display rotation affects only the preview, not the JPEG
                            // bytes, which is why onPictureTaken rotates the bitmap itself.
                            camera.setDisplayOrientation(90);
                            // setCameraParameters already starts the preview; the startPreview
                            // call after it is repeated on an already running preview.
                            setCameraParameters(screenWidth, screenHeight);
                            camera.startPreview();
                            camera.autoFocus(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (cameraPosition == 1) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        cameraPosition = 0;

                        int cameraCount = 0;
                        int cameraPos = 0;
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        cameraCount = Camera.getNumberOfCameras();
                        for (int i = 0; i < cameraCount; i++) {
                            Camera.getCameraInfo(i, cameraInfo);
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                cameraPos = i;
                            }
                        }
                        camera = Camera.open(cameraPos);
                        try {
                            camera.setPreviewDisplay(holder);
                            camera.setDisplayOrientation(90);
                            setCameraParameters(screenWidth, screenHeight);
                            camera.startPreview();
                            camera.autoFocus(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    //surfaceview listener
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Read by the picture callback: 1 gives a 90-degree rotation and anything else gives -90.
     */
    private int cameraPosition = 0;//0代表前置摄像头，1代表后置摄像头

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stored so that the swap branch in onViewClicked can attach a newly opened camera to the
        // same surface.
        this.holder = holder;
        // The camera is opened only when none is open, so later size changes keep the current
        // camera and parameters.
        if (camera == null) {

            cameraPosition = 0;//仅打开前摄像头

            int cameraCount = 0;
            int cameraPos = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraCount = Camera.getNumberOfCameras();
            // Keeps the last front-facing index; on a device without a front camera, cameraPos
            // stays 0 and that camera is opened.
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraPos = i;
                }
            }
            camera = Camera.open(cameraPos);
            try {
                camera.setPreviewDisplay(this.holder);
                camera.setDisplayOrientation(90);
                //设置照片宽高比
                setCameraParameters(screenWidth, screenHeight);
                camera.startPreview();
                camera.autoFocus(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera for other apps; the null checks in onViewClicked then
        // skip capture and swap.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        this.holder = null;
        surface = null;
    }

    //获取照片
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // 获得照片
                Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap afterBitmap;

                //旋转到想要的角度
                if (cameraPosition == 1) {//后置摄像头
                    //cw旋转90度
                    mBitmap = rotateBitmapByDegree(mBitmap, 90);
                } else {//前置摄像头
                    //ccw旋转90度
                    mBitmap = rotateBitmapByDegree(mBitmap, -90);
                }

                //缩放到512x512
                afterBitmap = Bitmap.createScaledBitmap(mBitmap, 512, 512, true);

                // 保存成图片
                File jpgFile_A = new File(syPath);
                // The stream is flushed and closed before TAKETRUE is sent, so the presenter reads
                // a complete file.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(jpgFile_A));
                afterBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                bos.flush();
                bos.close();
                // 任务完成，释放资源
                afterBitmap.recycle();

                //照片保存成功
                handler.sendEmptyMessage(TAKETRUE);

            } catch (Exception e) {
                e.printStackTrace();
                // A failed capture or write also goes straight back home through saveFaceIsTrue,
                // without any presenter upload.
                handler.sendEmptyMessage(TAKEFALSE);
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On success, a SaveFaceRequest is filled with the file path and saved; otherwise a
            // non-empty photoId triggers a photo update; with neither, the activity returns home.
            switch (msg.what) {
                case TAKETRUE:
                    if (saveFaceResquest != null) {
                        saveFaceResquest.setPicture_file(syPath);
                        mPresenter.saveFaceByApp(saveFaceResquest);
                    } else if (!TextUtils.isEmpty(photoId)) {
                        mPresenter.updateFacePhoto(photoId, syPath);
                    } else {
                        saveFaceIsTrue();
                    }
                    break;
                case TAKEFALSE:
                    saveFaceIsTrue();
                    break;
            }
        }
    };

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * 裁成正方形并旋转Bitmap
     *
     * @param origin 原Bitmap
     * @param degree 旋转角度
     * @return 旋转后的Bitmap
     */
    public static Bitmap rotateBitmapByDegree(Bitmap origin, int degree) {
        // Centres a square crop on the long side, shifted 10 pixels back. For example, a 4000x3000
        // picture gives yValue 500, so a 3000x3000 region starting at x=490 is cut out and then
        // rotated.
        int yValue = 0;
        int h = origin.getHeight();
        int w = origin.getWidth();
        if (w > h) {
            yValue = (w - h) / 2;
        } else {
            yValue = (h - w) / 2;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap newBM = null;
        try {
            if (w > h) {
                newBM = Bitmap.createBitmap(origin, yValue - 10, 0, origin.getHeight(), origin.getHeight(), matrix, true);
            } else {
                newBM = Bitmap.createBitmap(origin, 0, yValue - 10, origin.getWidth(), origin.getWidth(), matrix, true);
            }
        } catch (OutOfMemoryError e) {
        }
        // If the allocation runs out of memory, newBM stays null and the uncropped, unrotated
        // original is returned.
        if (newBM == null) {
            newBM = origin;
        }
        // createBitmap can return the source itself, so the original is recycled only when a
        // distinct bitmap was produced.
        if (origin != newBM) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * 从设置页返回后重新检查权限
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2003 is the code used when the app settings page was opened from onPermissionsDenied.
        if (requestCode == 2003) {
            if (EasyPermissions.hasPermissions(this, perms)) {
                initCamera();
            }
        }
    }

    /**
     * 配置好预览参数，支持的分辨率等
     *
     * @param width
     * @param height
     */
    public void setCameraParameters(int width, int height) {
        try {
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                // The preview size is chosen on its own, independent of the 4:3 or 16:9 decision
                // made below for the picture size.
                Camera.Size previewSize = findFitPreResolution(params);
                //设置预览照片大小
                params.setPreviewSize(previewSize.width, previewSize.height);
                //设置自动聚焦模式
                if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                //设置照片格式
                // GIF图像只用到了像素值包含在调色板的8 bits, 每个像素颜色索引的最高bit设置为 0
                // JPEG图像, 提供24bits的RGB颜色范围
                // Android的图像格式查看： ImageFormat.java
                params.setPictureFormat(ImageFormat.JPEG);
                params.setJpegQuality(60);//设置压缩质量为60%

                Camera.Size pictureSize;
                //宽，高比例为4 : 3
                boolean equalRate = equalRate(Math.max(width, height), Math.min(width, height), 1.33f);

                if (equalRate) {
                    pictureSize = findFitPicResolution(params, 4.0f / 3);
                } else {
                    //宽，高比例为16 : 9
                    pictureSize = findFitPicResolution(params, 16.0f / 9);
                }

                params.setPictureSize(pictureSize.width, pictureSize.height);
                camera.setParameters(params);
                // Parameters take effect on a started preview; callers call startPreview again
                // right after this method.
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the widest preview size whose width is at most ALLOW_PIC_LEN, with height unchecked.
     * From 2560x1440, 1920x1080 and 1280x720 it picks 1920x1080; if none fits, the first supported
     * size is used.
     */
    private Camera.Size findFitPreResolution(Camera.Parameters params) throws Exception {
        List<Camera.Size> supportedVideoSizes = params.getSupportedPreviewSizes();
        int currentWidth = 0; //取不超过ALLOW_PIC_LEN的最大宽
        Camera.Size finalSize = null;
        for (Camera.Size tmpSize : supportedVideoSizes) {
            if (tmpSize.width <= ALLOW_PIC_LEN) {
                if (finalSize == null) {
                    finalSize = tmpSize;
                    currentWidth = tmpSize.width;
                } else {
                    if (tmpSize.width > currentWidth) {
                        finalSize = tmpSize;
                        currentWidth = tmpSize.width;
                    }
                }

            }
        }
        if (finalSize == null) {
            finalSize = supportedVideoSizes.get(0);
        }
        return finalSize;
    }

    /**
     * Accepts only sizes whose width/height float equals rate exactly, such as 1600x1200 for
     * 4.0f/3, and both sides must be at most ALLOW_PIC_LEN. If none qualifies, the first supported
     * picture size is used regardless of ratio.
     */
    private Camera.Size findFitPicResolution(Camera.Parameters params, float rate) throws Exception {
        List<Camera.Size> supportedVideoSizes = params.getSupportedPictureSizes();
        int currentWidth = 0; //取不超过ALLOW_PIC_LEN的最大宽
        Camera.Size finalSize = null;
        for (Camera.Size tmpSize : supportedVideoSizes) {
            if (tmpSize.width / (float) tmpSize.height == rate) {
                //只取长宽都不超过ALLOW_PIC_LEN的尺寸
                if ((tmpSize.width <= ALLOW_PIC_LEN && tmpSize.height <= ALLOW_PIC_LEN)) {
                    if (finalSize == null) {
                        finalSize = tmpSize;
                        currentWidth = tmpSize.width;
                    } else {
                        if (tmpSize.width > currentWidth) {
                            finalSize = tmpSize;
                            currentWidth = tmpSize.width;
                        }
                    }
                }
            }
        }
        if (finalSize == null) {
            finalSize = supportedVideoSizes.get(0);
        }
        return finalSize;
    }

    //判断宽高比是否接近rate
    private boolean equalRate(int width, int height, float rate) {
        float r = (float) (width) / (float) (height);
        // Tolerance is inclusive: a ratio from 1.13 to 1.53 counts as 4:3.
        if (Math.abs(r - rate) <= 0.2) {
            return true;
        }

        return false;
    }
}
