package com.dd2007.app.aijiawuye.base;

/**
 * Base of the plain data beans, with BaseEntity's JSON helpers.
 */
public class BaseBean extends BaseEntity {
}
