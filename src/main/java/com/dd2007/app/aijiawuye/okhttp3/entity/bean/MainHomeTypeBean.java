/*
 * Pairs an int image with a title; both fields are public and stay writable after the constructor
 * sets them.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class MainHomeTypeBean {

    public int image;
    public String title;

    public MainHomeTypeBean(int image, String title) {
        this.image = image;
        this.title = title;
    }
}
