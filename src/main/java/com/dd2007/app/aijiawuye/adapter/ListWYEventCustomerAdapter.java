package com.dd2007.app.aijiawuye.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomerBean;

/**
 * One row per person signed up for an event, where the user types the name and ID card number.
 * What is typed goes straight into the row's bean, which the screen reads on submit.
 */
public class ListWYEventCustomerAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {

    public ListWYEventCustomerAdapter() {
        super(R.layout.list_wy_event_customer_adapter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerBean item) {
        helper.setText(R.id.tv_customer_title, "被保险人" + (helper.getAdapterPosition() + 1));
        bind((EditText) helper.getView(R.id.edt_customer_name), item.getCustomerName(), new Setter() {
            @Override
            public void set(String text) {
                item.setCustomerName(text);
            }
        });
        bind((EditText) helper.getView(R.id.edt_customer_idcard), item.getCustomerIDCardNo(), new Setter() {
            @Override
            public void set(String text) {
                item.setCustomerIDCardNo(text);
            }
        });
    }

    private interface Setter {
        void set(String text);
    }

    /** A recycled field drops the watcher of its former bean before it shows this one's text. */
    private static void bind(EditText editText, String text, final Setter setter) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
