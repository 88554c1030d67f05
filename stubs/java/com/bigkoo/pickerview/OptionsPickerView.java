// Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview): a wheel
// of the options it is given; 确定 hands the picked position to the caller's
// OnOptionsSelectListener. The app passes no linked second or third lists, so only the first
// wheel is shown and the other two positions are always 0.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        tvTitle.setText(builder.titleText);
        wheel = addColumn(0, 0);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        String[] names = new String[options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length == 0 ? null : names);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
