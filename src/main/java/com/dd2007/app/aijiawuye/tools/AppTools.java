/*
 * Collects static helpers used across the app: input checks, unit and date conversions, file and
 * bitmap handling, system-service queries, and builders for intents that open settings,
 * installers, map apps or in-app screens. Most methods stand alone. saveHomeList, isUserVisitor
 * and returnHouseIds share state through ORMUtils storage and DDSP preferences, and saveHomeList
 * also publishes the selected home to BaseApplication. The map path passes BD-09 coordinates
 * through BD2GCJ before building deep links for two of its three targets. Web-driven navigation
 * loads an activity class by name and turns JSON parameters into string intent extras.
 */
package com.dd2007.app.aijiawuye.tools;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntentParameterBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppTools {


    /** 判断电话号码格式 */
    public static boolean checkPhone(String number) {
        //验证手机号
        String regex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
        // The whole string must match: one of the listed prefixes followed by exactly eight
        // digits. Any spacing or country code makes it fail, and a null number throws.
        return number.matches(regex);
    }

    public static String getProvinceSample(String province) {
        // Matches the full province-level name exactly. Any other form, such as a name missing its
        // 省 or 市 suffix, falls through to the final return of "京". A null province throws.
        if (province.equals("北京市")){
            return "京";
        }else if (province.equals("天津市")){
            return "津";
        }else if (province.equals("重庆市")){
            return "渝";
        }else if (province.equals("上海市")){
            return "沪";
        }else if (province.equals("河北省")){
            return "冀";
        }else if (province.equals("山西省")){
            return "晋";
        }else if (province.equals("辽宁省")){
            return "辽";
        }else if (province.equals("吉林省")){
            return "吉";
        }else if (province.equals("黑龙江省")){
            return "黑";
        }else if (province.equals("江苏省")){
            return "苏";
        }else if (province.equals("浙江省")){
            return "浙";
        }else if (province.equals("安徽省")){
            return "皖";
        }else if (province.equals("福建省")){
            return "闽";
        }else if (province.equals("江西省")){
            return "赣";
        }else if (province.equals("山东省")){
            return "鲁";
        }else if (province.equals("河南省")){
            return "豫";
        }else if (province.equals("湖北省")){
            return "鄂";
        }else if (province.equals("湖南省")){
            return "湘";
        }else if (province.equals("广东省")){
            return "粤";
        }else if (province.equals("海南省")){
            return "琼";
        }else if (province.equals("四川省")){
            return "川";
        }else if (province.equals("贵州省")){
            return "贵";
        }else if (province.equals("云南省")){
            return "云";
        }else if (province.equals("陕西省")){
            return "陕";
        }else if (province.equals("甘肃省")){
            return "甘";
        }else if (province.equals("青海省")){
            return "青";
        }else if (province.equals("台湾省")){
            return "台";
        }else if (province.equals("内蒙古自治区")){
            return "内";
        }else if (province.equals("广西壮族自治区")){
            return "桂";
        }else if (province.equals("宁夏回族自治区")){
            return "宁";
        }else if (province.equals("新疆维吾尔自治区")){
            return "新";
        }else if (province.equals("西藏自治区")){
            return "藏";
        }else if (province.equals("香港特别行政区")){
            return "港";
        }else if (province.equals("澳门特别行政区")){
            return "澳";
        }
        return "京";
    }

    public static boolean renameFile(String resFilePath, String newFilePath) {
        // Returns false for empty paths without touching the file system. Otherwise the result is
        // File.renameTo, which is false when the rename fails, for example when the source does
        // not exist.
        if (TextUtils.isEmpty(resFilePath)) {
            return false;
        }
        if (TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        File resFile = new File(resFilePath);
        File newFile = new File(newFilePath);
        return resFile.renameTo(newFile);
    }

    /**
     * 设置TextView左/右 DrawableRes图标
     *
     * @param drawableGravity DrawableRes图标的位置(0->左, 1->右)
     * @param drawableRes 图标资源id
     */
    public static void setTextDrawable(@NonNull Context context, int drawableGravity, int drawablePadding,
                                       int icon_size, @NonNull View view, int drawableRes) {
        // Does nothing unless the view is a TextView. EmueClass.LEFT puts the icon at the start,
        // RIGHT puts it at the end, and any other value clears both. Top and bottom drawables are
        // always cleared. Because the relative setter is used, start and end swap sides in
        // right-to-left layouts.
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        Drawable drawableIcon = context.getResources().getDrawable(drawableRes);
        Drawable drawableLeft = null;
        Drawable drawableRight = null;
        switch (drawableGravity) {
            case EmueClass.LEFT:
                drawableLeft = drawableIcon;
                break;
            case EmueClass.RIGHT:
                drawableRight = drawableIcon;
                break;
        }
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        tv.setCompoundDrawablePadding(drawablePadding);
    }


    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. Compression must run before the
        // optional recycle, since a recycled bitmap can no longer be compressed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }



   public static Intent installIntent(Context context,File apkfile){
        Uri uri;
       // The authority must equal the one declared for the app's FileProvider. getUriForFile
       // throws IllegalArgumentException if the file lies outside the provider's configured paths,
       // even on older releases where this content URI is then not used.
       String authority = context.getApplicationContext().getPackageName() + ".fileProvider";
       uri = FileProvider.getUriForFile(context.getApplicationContext(), authority, apkfile);
       Intent intent = new Intent(Intent.ACTION_VIEW);
       // NEW_TASK lets the returned intent be started from a non-activity context.
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
           intent.setDataAndType(uri, "application/vnd.android.package-archive");//自动安装
       } else {
           intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
       }
       return intent;
   }

    //以下是像素单位换算
    public static int px2dip(Context context, float pxValue) {
        // Divides by density and adds 0.5 before truncating, which rounds positive values to the
        // nearest integer: 100 px at density 3 gives 33.33 + 0.5, truncated to 33.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 保存住宅列表，未选择住宅时默认选中第一个
     */
    public static void saveHomeList(List<UserHomeBean.DataBean> homeList){
        /**存储家庭列表到本地 */
        ORMUtils.saveHomeList(homeList);

        /** 每次都去SP里面看看有没有已选择的住宅ID，如果没有，则默认第一个为当前选中的住宅*/
        UserHomeBean.DataBean homeBean ;
        // With no home selected yet, the first entry becomes the selection, so homeList must not
        // be empty here or get(0) throws. The list is stored before this check, so the else branch
        // looks up the selection after the new list is saved.
        if(TextUtils.isEmpty(DDSP.getSelectHomeId())){
            homeBean = homeList.get(0);
            DDSP.setSelectHomeId(homeBean.getId());
            DDSP.setSelectHouseId(homeBean.getHouseId());
        }else{
            homeBean = ORMUtils.getSelectedHomeInfo();
        }
        // Runs in both branches; if the stored lookup returns null, the global home is set to null
        // as well.
        BaseApplication.setHomeDetailBean(homeBean);//每次都将最新的选中住宅对象的值赋予全局变量
    }

    /**
     * @return 当前界面所在分辨率下状态栏/通知栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        // Reads the platform's status_bar_height dimension. If the identifier is not found it is
        // 0, and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 只有一个单独的参数的震动
     *
     * @param milliseconds 豪秒
     */
    public static void Vibrate(Context mContext, long milliseconds) {
        // Zero or negative durations are replaced by 500 ms. Vibrating requires the VIBRATE
        // permission.
        if (milliseconds <= 0) {
            milliseconds = 500;
        }
        Vibrator vibrator = (Vibrator) mContext.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    public static RequestOptions getOptions(){
        RequestOptions options = new RequestOptions();
        // Shared Glide options: show a fixed image when a load fails, and scale with center-crop.
        options.error(R.mipmap.img_is_none).centerCrop();
        return options;
    }

    /**
     * 判断用户是否是游客
     * @return
     */
    public static boolean isUserVisitor(){
        UserHomeBean.DataBean selectedHome = null;
        // A user counts as a visitor exactly when no selected home record can be read from local
        // storage.
        selectedHome=ORMUtils.getSelectedHomeInfo();
        if(selectedHome==null){
            return true;//游客
        }else{
            return false;//非游客
        }
    }

    /**
     * Uses the window token of v, so v should be attached to a window for the keyboard to be
     * hidden.
     */
    public static void hideInputWindow(Context con, View v) {
        ((InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void setWindowAttributes(@NonNull Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Sets the window's alpha, not screen brightness: 1 is opaque and 0 is fully transparent.
        params.alpha = brightness;
        activity.getWindow().setAttributes(params);
    }

    public static String doubleToString(double sum) {
        // Always two decimal places: 3.1 gives "3.10" and 0 gives "0.00". DecimalFormat rounds
        // half-even and uses the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(sum);
    }

    public static boolean isHaveAPK(Context context, String apkName) {
        List<PackageInfo> packageInfos = null;
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // Scans every visible installed package and compares package names ignoring case.
        packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String packageName = packageInfos.get(i).packageName;
            if (packageName.equalsIgnoreCase(apkName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测网络是否可用
     *
     * @return
     */
    public static boolean isNetworkConnected(Context con) {
        // True only when the connectivity service exists and reports an active network that is
        // available. A null active network, as in airplane mode, gives false.
        ConnectivityManager cm = (ConnectivityManager) con.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null){
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isAvailable()) {
            return true;
        }
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // Multiplies by density and rounds half up: 10 dp at density 2.75 is 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // Like dp2px, but scaledDensity includes the user's font-size setting, so larger system
        // text gives more pixels.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static final class EmueClass {
        /**
         * Values for the drawableGravity argument of setTextDrawable.
         */
        public static final int LEFT = 0, RIGHT = 1;
    }

    public static String getMonths(String starttime, String endtime) {
        // Splits both strings on '-' and compares only the first parts. When those are equal,
        // months 3 and 7 give "4", and an end month before the start gives a negative count.
        // Different first parts give an empty string. Missing parts or non-numeric months throw.
        String[] s_start = starttime.split("-");
        String[] s_end = endtime.split("-");
        if (s_start[0].equals(s_end[0])) {
            int startMonth = Integer.parseInt(s_start[1]);
            int endMonth = Integer.parseInt(s_end[1]);
            return String.valueOf(endMonth-startMonth);
        } else {
            return "";
        }
    }

    public static String getFormatNum(String[] s_start){
        StringBuilder stringBuilder=null;
        if (s_start!=null){
            stringBuilder=new StringBuilder();
            for (int i = 0; i < s_start.length; i++) {
                // Pads each one-character part whose value is 9 or less with a leading zero, then
                // joins all parts without separators: {"7", "12"} becomes "0712". A non-numeric
                // part throws, and a null array returns null.
                if (Integer.parseInt(s_start[i])<=9&&s_start[i].length()<2){
                    stringBuilder.append("0").append(s_start[i]);
                }else {
                    stringBuilder.append(s_start[i]);
                }
            }
        }
        if (stringBuilder!=null){
            return stringBuilder.toString();
        }
        return null;
    }
    /**
     * 获取屏幕宽度数组
     *
     * @param context
     * @return
     */
    public static int[] getDisplayWidth(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // Returns {width, height} in pixels, read from the default display.
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        return new int[]{width, height};
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    public static long getStringToDate(String user_time, String format) {
        // If parsing fails, the stack trace is printed and d keeps its initial value, the current
        // time. The result is then the current epoch milliseconds instead of an error. Parsing
        // uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = new Date();
        try {
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 获取两个日期之间相差的月数
     *
     * @param start  开始日期
     * @param end    结束日期
     * @param format 日期格式
     * @return 月数差, 至少为1
     * @throws ParseException
     */
    public static int monthsBetween(String start, String end, String format)
        throws ParseException {
        // Combines the year difference with the difference of the 0-based MONTH fields and ignores
        // days. Example: month 11 to month 2 of the next year gives 1 * 12 + (1 - 10) = 3. A zero
        // result becomes 1 and negatives become positive, so the result is at least 1 in either
        // order. Unparseable input throws ParseException.
        Calendar sCal = Calendar.getInstance();
        Calendar eCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        sCal.setTime(sdf.parse(start));
        eCal.setTime(sdf.parse(end));

        int years = yearsBetween(start, end, format);
        int month = eCal.get(Calendar.MONTH) - sCal.get(Calendar.MONTH);

        month = years * 12 + month;
        month = month == 0 ? 1 : Math.abs(month);

        return month;
    }

    /**
     * 获取两个日期之间相差的年数
     */
    public static int yearsBetween(String start, String end, String format) throws ParseException {
        // Subtracts only the YEAR fields. Dates a few days apart across a year boundary give 1,
        // and a start after the end gives a negative value.
        Calendar sCal = Calendar.getInstance();
        Calendar eCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        sCal.setTime(sdf.parse(start));
        eCal.setTime(sdf.parse(end));

        return eCal.get(Calendar.YEAR) - sCal.get(Calendar.YEAR);
    }

    /**
     * 日期转时间戳
     *
     * @param s
     * @return
     * @throws ParseException
     */
    public static long dateToStamp(String s) throws ParseException {
        // Uses a fixed 24-hour pattern read in the default time zone; input in any other shape
        // throws ParseException.
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    public static String getStrTime(String cc_time,String format) {

        // cc_time is in seconds since the epoch and is multiplied by 1000 for Date. A non-numeric
        // string throws NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getStrTime(long cc_time,String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        // Same as the String overload, but takes the seconds value directly.
        return sdf.format(new Date(cc_time * 1000L));
    }

    /**
     * get resource
     *
     * @param context
     * @param name
     * @return
     */
    public static int getResource(Context context, String name) {
        // Looks up a mipmap resource by name in the app's own package; getIdentifier returns 0
        // when none exists.
        Resources resources = context.getApplicationContext().getResources();
        String packageName = context.getApplicationContext().getPackageName();
        return resources.getIdentifier(name, "mipmap", packageName);
    }

    public static String getMipmapName(String name){
        // If the name contains a .jpg, .png or .jpeg extension, everything from the first '.' on
        // is dropped: "icon.png" gives "icon" and "a.b.png" gives "a". Other names come back
        // unchanged.
        if(name.endsWith(".jpg")||name.endsWith(".png")||name.endsWith(".jpeg")||name.contains(".jpg")||name.contains(".png")||name.contains(".jpeg")){
            //截取第一次出现.的下标
            name=name.substring(0,name.indexOf("."));

        }
        return name;
    }

    public static Bitmap createScaledBitmap(Bitmap bitmap){
        // Always 150 x 150 pixels with filtering, so a non-square source is stretched.
        return Bitmap.createScaledBitmap(
                bitmap, 150, 150, true);
    }

    /**
     * 判断用户的GPS是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isOpenGPS(final Context context) {
        // Reports whether the GPS provider is enabled in settings, not whether a location fix is
        // available.
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps ? true : false;
    }

    /**
     * 跳转GPS设置
     */
    public static final void openGPS(final Context context) {
        // Sends a broadcast to a settings widget component. CanceledException is printed and
        // swallowed, and the caller gets no result back.
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将百度坐标转为高德坐标
     * @param bd09_LatLng
     * @return
     */
    public static LatLng BD2GCJ(LatLng bd09_LatLng){
        // Subtracts fixed offsets, converts to a radius and an angle, applies small sine and
        // cosine corrections, then converts back to longitude and latitude.
        double x = bd09_LatLng.longitude - 0.0065;
        double y = bd09_LatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - Math.sin(y * Math.PI * 3000.0 / 180.0) * 0.00002;
        double theta = Math.atan2(y, x) - Math.cos(x * Math.PI * 3000.0 / 180.0) * 0.000003;
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    public static String double0Retain(double a) {
        // Only exact zero gets two decimals. Other values use Double's default text, so 12.5 gives
        // "12.5" and 3.0 gives "3.0".
        if(a==0){
            return "0.00";
        }else{
            return a+"";
        }
    }

    /**
     * 拼接住宅 IDs
     * @return
     */
    public static String returnHouseIds(){
        // Joins each stored home's house ID with commas, then strips the trailing comma: IDs 5 and
        // 9 give "5,9", and an empty list gives "".
        List<UserHomeBean.DataBean> dataList = ORMUtils.getHomeList();
        StringBuilder stringBuilder=new StringBuilder();
        for (UserHomeBean.DataBean dataBean : dataList) {
            stringBuilder.append(dataBean.getHouseId()).append(",");
        }
        String houseIds = stringBuilder.toString();
        if (houseIds.isEmpty()) {
            return houseIds;
        }
        return houseIds.substring(0, houseIds.length()-1);
    }

    /**
     * 判断数组是否有数据
     * @return true 表示有数据
     */
    public static boolean isListHasData(List list){
        // True only for a non-null list with at least one element.
        boolean isTrue=false;
        if(list!=null&&list.size()>0){
            isTrue=true;
        }
        return isTrue;
    }

    public static boolean copy(String data) {
        try {
            // Uses the application context. Any exception, such as a null clipboard service, gives
            // false instead of propagating.
            ClipboardManager manager = (ClipboardManager) BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("Label", data));
            return true;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 获取手机迎合开机自启动的界面Intent
     *
     * @param context Context
     * @return Intent
     */
    public static Intent getAutostartSettingIntent(Context context) {
        // Chooses a settings component by manufacturer name compared in lower case. Starting the
        // returned intent is left to the caller.
        String manufacturer = android.os.Build.MANUFACTURER;
        ComponentName componentName = null;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (manufacturer.toLowerCase()) {
            case "samsung":
                componentName = new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
                break;
            case "huawei":
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                break;
            case "xiaomi":
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "oppo":
                componentName = new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
                break;
            case "vivo":
                componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                break;
            case "360":
            case "yulong":
                componentName = new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
                break;
            case "oneplus":
                componentName = new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                break;
            case "meizu":
                componentName = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                break;
            case "letv":
                // This case has no break, so it falls into default, whose setAction replaces this
                // action. The result is the same app-details intent as default.
                intent.setAction("com.letv.android.permissionautoboot");
            default:
                // 其他手机直接进入到当前应用的设置界面，让用户自己去设置
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                // 把设置Intent直接返回
                return intent;
        }

        intent.setComponent(componentName);

        return intent;
    }

    //调取手机APP地图
    public static void appGoMap(Context con, double destination_lat, double destination_lng, String content, String mapType, boolean isSave) {
        // Each case first checks that the target app is installed, showing a toast and returning
        // if not, so the choice is saved only for an installed app. Unknown map types do nothing.
        switch (mapType) {
            case "baidumap":
                Intent intent_baiDu;
                if (!AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                    ToastUtils.showShort("请先安装百度地图客户端");
                    return;
                }
                if(isSave){
                    DDSP.saveSelectMap(mapType);
                }
                intent_baiDu = new Intent();
                // This link receives the destination coordinates unchanged, while the other two
                // cases convert them with BD2GCJ first. The destination name is URL-encoded.
                intent_baiDu.setData(Uri
                        .parse("baidumap://map/direction?destination=latlng:" + destination_lat + ","
                                + destination_lng + "|name:" + Uri.encode(content)
                                + "&mode=driving&src=" + con.getPackageName()));
                con.startActivity(intent_baiDu);
                break;
            case "tengxunmap":
                Intent intent_tengXun;
                if (!AppUtils.isAppInstalled("com.tencent.map")) {
                    ToastUtils.showShort("请先安装腾讯地图客户端");
                    return;
                }
                if(isSave){
                    DDSP.saveSelectMap(mapType);
                }
                LatLng bd09ToGcj02 = AppTools.BD2GCJ(new LatLng(Double.valueOf(destination_lat),Double.valueOf(destination_lng)));
                StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                        .append("&tocoord=")
                        .append(bd09ToGcj02.latitude)
                        .append(",")
                        .append(bd09ToGcj02.longitude)
                        .append("&to=" + Uri.encode(content));
                intent_tengXun = new Intent("android.intent.action.VIEW",
                        android.net.Uri.parse(stringBuffer.toString()));
                con.startActivity(intent_tengXun);
                break;
            case "gaodemap":
                Intent intent_gaode;
                if (!AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    ToastUtils.showShort("请先安装高德地图客户端");
                    return;
                }
                if(isSave){
                    DDSP.saveSelectMap(mapType);
                }
                LatLng bd09ToGcj022 = AppTools.BD2GCJ(new LatLng(Double.valueOf(destination_lat),Double.valueOf(destination_lng)));
                StringBuffer stringBuffer2 = new StringBuffer("androidamap://route?sourceApplication=")
                        .append("amap")
                        .append("&dlat=")
                        .append(bd09ToGcj022.latitude)
                        .append("&dlon=")
                        .append(bd09ToGcj022.longitude)
                        .append("&dname=" + Uri.encode(content))
                        .append("&dev=").append(0)
                        .append("&t=").append(0);


                intent_gaode = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer2.toString()));
                // Restricting the package means only that app can handle the link.
                intent_gaode.setPackage("com.autonavi.minimap");
                con.startActivity(intent_gaode);
                break;

            default:
                break;
        }
    }

    /**
     * H5页面跳转APP页面
     * @param con
     * @param intentJson 跳转的参数，包含 androidPath 的 path(包名+类名) 和 parameter(JSON 参数)
     */
    public static void appIntentForWeb(Context con,String intentJson) {
        // Expects JSON whose androidPath holds a fully qualified activity class name and optional
        // JSON parameters. Each parameter becomes a String extra through String.valueOf, so
        // numbers arrive as text and nested objects as their JSON text. Any failure, including a
        // missing androidPath or an unknown class, is printed and nothing starts.
        try {
            IntentParameterBean parameterBean = GsonUtils.getInstance().fromJson(intentJson, IntentParameterBean.class);
            IntentParameterBean.AndroidPathBean androidPath = parameterBean.getAndroidPath();
            Class<?> c = Class.forName(androidPath.getPath());
            Intent intent = new Intent(con, c);
            if(!TextUtils.isEmpty(androidPath.getParameter())){
                JSONObject jsonObject = new JSONObject(androidPath.getParameter());
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = String.valueOf(it.next());
                    String value = String.valueOf(jsonObject.get(key));
                    intent.putExtra(key, value);
                }
            }
            con.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * H5页面跳转APP页面
     * @param con
     * @param androidFullPath 跳转的包名+类名
     * @param androidParameter 跳转的参数
     */
    public static void appIntentForWeb(Context con,String androidFullPath,String androidParameter) {
        // Same as the JSON overload, but the class name and the parameter JSON are passed
        // separately. Failures are printed and swallowed.
        try {
            Class<?> c = Class.forName(androidFullPath);
            Intent intent = new Intent(con, c);
            if(!TextUtils.isEmpty(androidParameter)){
                JSONObject jsonObject = new JSONObject(androidParameter);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = String.valueOf(it.next());
                    String value = String.valueOf(jsonObject.get(key));
                    intent.putExtra(key, value);
                }
            }
            con.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
