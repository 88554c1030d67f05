/*
 * Parses the two fields in either of two ways and exposes them read-only; on null input both stay
 * null.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.Map;

/**
 * Alipay's pay result, handed over either as a map or as "key={value};" text.
 */
public class PayResult {

    private String result;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public PayResult(String rawResult) {
        if (rawResult != null) {
            for (String part : rawResult.split(";")) {
                int eq = part.indexOf("={");
                if (eq < 0 || !part.endsWith("}")) {
                    continue;
                }
                // Takes the text between "={" and the final "}": for "resultStatus={abc}", eq is
                // 12, so the value is substring(14, 17), which is "abc".
                String value = part.substring(eq + 2, part.length() - 1);
                // resultStatus must be tested first because it also starts with "result"; parts
                // with other keys are skipped, and a later matching part overwrites an earlier
                // one.
                if (part.startsWith("resultStatus")) {
                    resultStatus = value;
                } else if (part.startsWith("result")) {
                    result = value;
                }
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
