/*
 * Subtype of BaseResult that adds no fields, so it carries only what BaseResult defines.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class VieBuyingRemindBean extends BaseResult {
}
