/*
 * Declares no members; an instance carries nothing beyond its type.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

public class CreateRechargeActiveDealRecordRequest {
}
