package com.dd2007.app.aijiawuye.base;

public class BaseBean {
}
