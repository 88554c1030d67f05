/*
 * Holds an int image value and a name, both set once by the constructor and only read afterwards.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class GuidePermsBean {

    private int img;
    private String name;

    public GuidePermsBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
