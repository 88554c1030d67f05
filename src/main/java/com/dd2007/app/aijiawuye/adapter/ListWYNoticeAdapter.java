/*
 * Binds each property notice to a row showing the title, a scope built from the house and building
 * names, and the first space-separated part of the send time. The HTML remark decides the body.
 * When getHtmlImg finds an image address at the start of the remark, Glide loads it and the text
 * view is hidden. Otherwise interorHtml reduces the remark to plain text, keeping one character at
 * a time only if checkTextIsNoraml accepts it.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.FindAllggResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe : 物业公告
 */
public class ListWYNoticeAdapter extends BaseQuickAdapter<FindAllggResponse.NoticeBean, BaseViewHolder> {
    /**
     * Context used only for Glide.with when a notice image is loaded.
     */
    private Context mContext;

    public ListWYNoticeAdapter(Context mContext) {
        // No initial list is passed; each row uses the listitem_wy_notice layout.
        super(R.layout.listitem_wy_notice, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindAllggResponse.NoticeBean item) {
        // Only the piece before the first space is shown, so "A B" shows "A", and a value with no
        // space is shown whole.
        String[] str = item.getSendTime().split(" ");
        helper.setText(R.id.tv_notice_title, item.getGgname())
                .setText(R.id.tv_notice_scope, "公告范围：" + item.getHouseName() + item.getBuildName() + "所有业主")
                .setText(R.id.tv_notice_time, "发起时间：" + str[0]);
        ImageView img_web = helper.getView(R.id.img_web);
        TextView tv_content = helper.getView(R.id.tv_content);

        String remark = item.getRemark_txt();
        // A null or empty remark hides both the image and the text view.
        if (!TextUtils.isEmpty(remark)) {
            // Shown before the image check because the plain-text branch below hides it again.
            img_web.setVisibility(View.VISIBLE);
            // A null result means the remark did not start with an image tag, or no address with a
            // scheme and a .jpg or .png ending was found.
            String htmlImg = getHtmlImg(item.getRemark_txt());
            if (!TextUtils.isEmpty(htmlImg)) {
                //包含图片
                tv_content.setVisibility(View.GONE);
                Glide.with(mContext).load(htmlImg).into(img_web);
            } else {
                //纯文本
                tv_content.setVisibility(View.VISIBLE);
                img_web.setVisibility(View.GONE);
                // Takes the text after the first "<p>" (all of it when there is none), drops
                // "&nbsp;" entities, then keeps only the characters that interorHtml allows.
                int paragraph = remark.indexOf("<p>");
                // Example: "<p>Room 3（A）</p>" becomes "Room 3（A）</p>" after "<p>". interorHtml
                // then drops the ASCII letters and the markup characters, leaving " 3（）".
                tv_content.setText(interorHtml(remark.substring(paragraph == -1 ? 0 : paragraph + 3, remark.length()).replace("&nbsp;", "")));
            }

        } else {
            img_web.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
        }
    }


    /**
     * 判断是否有图片
     */
    private String getHtmlImg(String data) {
        String imgUrl = null;
        if (data.startsWith("<p><img src=")) {
            if (data.contains("img src=")) {
                int srcPosition = data.indexOf("img src=");       //图片前的地址
                // "http:" is not found inside "https:" because the colon must directly follow
                // "http", so the two indexes locate different schemes.
                int httpImagePosition = data.indexOf("http:");    //截取链接前位置
                int httpsImagePosition = data.indexOf("https:");    //截取链接前位置
                if (httpImagePosition != -1 || httpsImagePosition != -1) {

                    int jpgEndPosition = data.indexOf(".jpg");        //截取jpg位置
                    int pngEndPosition = data.indexOf(".png");        //截取png位置

                    if (jpgEndPosition != -1 || pngEndPosition != -1) {
                        // http wins when it exists and starts before any https; otherwise the
                        // https index is used.
                        if (httpImagePosition != -1 && (httpsImagePosition == -1 || httpImagePosition < httpsImagePosition)) {
                            if (jpgEndPosition != -1) {
                                // Adding 4 keeps the four characters of ".jpg" in the address.
                                imgUrl = data.substring(httpImagePosition, jpgEndPosition + 4);

                            } else {
                                if (pngEndPosition != -1) {
                                    imgUrl = data.substring(httpImagePosition, pngEndPosition + 4);
                                }
                            }
                        } else {
                            if (httpsImagePosition != -1) {
                                if (jpgEndPosition != -1) {
                                    imgUrl = data.substring(httpsImagePosition, jpgEndPosition + 4);

                                } else {
                                    if (pngEndPosition != -1) {
                                        imgUrl = data.substring(httpsImagePosition, pngEndPosition + 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Still null here when no scheme or neither extension was present.
            return imgUrl;
        }
        return null;
    }

    /**
     * 判读字符串是否是汉字，字母，数字
     */
    private boolean checkTextIsNoraml(String str) {
        boolean flag = true;
        //判断是否是汉字
        String regValue = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regValue);
        Matcher m = p.matcher(str);
        // matches() tests the whole input, so for a one-character string each pattern tests that
        // character alone.
        if (m.matches()) {
            flag = true;
        } else {
            //判断是否是字母
            String regValue1 = "[a-zA-Z]";
            Pattern p1 = Pattern.compile(regValue1);
            Matcher m1 = p1.matcher(str);
            if (m1.matches()) {
                flag = false;
            } else {
                //判断是否是数字
                String regValue2 = "[0-9]*";
                Pattern p2 = Pattern.compile(regValue2);
                Matcher m2 = p2.matcher(str);
                if (m2.matches()) {
                    flag = true;
                } else if (str.equals("，") || str.equals(" ") || str.equals("（") || str.equals("）") || str.equals("(") || str.equals(")") || str.equals(",") || str.equals(".") || str.equals("。")) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        }
        return flag;
    }


    /**
     * Rebuilds the string from only the characters checkTextIsNoraml accepts. Null or empty input
     * returns null, and input with no accepted character returns an empty string.
     */
    private String interorHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        String htmlNor = null;
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = html.toCharArray();
        String[] strings = new String[chars.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(chars[i]);
            if (checkTextIsNoraml(strings[i])) {
                stringBuilder.append(strings[i]);
            }
            // Refreshed after every character, so after the loop it holds the whole filtered text.
            htmlNor = stringBuilder.toString();
        }
        return htmlNor;
    }
}
