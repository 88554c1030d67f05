/*
 * Holds a binding flag and its description, bound by Gson from is_binding and is_binding_des. The
 * flag is a string rather than a boolean, so callers compare its text.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class BleCardBindingData {
    /**
     * 是否绑定
     */
    @SerializedName("is_binding")
    private String isBinding;
    /**
     * 描述
     */
    @SerializedName("is_binding_des")
    private String bindingDes;

    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public String getBindingDes() {
        return bindingDes;
    }

    public void setBindingDes(String bindingDes) {
        this.bindingDes = bindingDes;
    }
}
