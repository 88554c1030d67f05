package com.jalnelix.sdk.systemrom;

/**
 * Read access to the system's build properties (ro.*).
 */
public interface BuildMap {

    boolean containsKey(String key);

    /**
     * null when the property is not set.
     */
    String getValue(String key);
}
