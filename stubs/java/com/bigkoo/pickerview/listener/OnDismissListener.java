// Stand-in for the Android-PickerView library's dismiss listener (com.bigkoo.pickerview.listener):
// called with the picker when its dialog closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
