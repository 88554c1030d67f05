package com.jalnelix.sdk.model;

/**
 * Side of the identity card sent to idCardOCR.
 */
public enum CardType {
    FRONT, BACK
}
