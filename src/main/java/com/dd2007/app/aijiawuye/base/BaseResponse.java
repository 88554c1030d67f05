package com.dd2007.app.aijiawuye.base;

/**
 * The base of the responseBody classes; the same answer shape as BaseResult.
 */
public class BaseResponse extends BaseResult {
}
