package com.dd2007.app.aijiawuye.view.sku_view.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean.DataBean.SpecListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean.DataBean.SpecSkuBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The spec picker of a product: one row of values per spec (颜色, 尺码 ...), at most one value
 * chosen in each. A value can be chosen only while some SKU in stock has it together with the
 * values chosen in the other specs, so the choices left always lead to a SKU that can be bought.
 * Once every spec has a value the listener gets that SKU.
 */
public class SkuSelectScrollView extends ScrollView {

    private static final String IN_STOCK = "有库存";

    private final LinearLayout container;
    private List<SpecSkuBean> skuList = new ArrayList<>();
    /** Each spec name with its values, in the order the SKUs list them. */
    private final Map<String, Set<String>> specs = new LinkedHashMap<>();
    private final Map<String, String> selected = new LinkedHashMap<>();
    private final List<TextView> valueViews = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the specs of the SKUs; specList names the same specs, and the values are read from the
     * SKUs' attributes. Any earlier choice is cleared.
     */
    public void setSkuList(List<SpecSkuBean> skuList, List<SpecListBean> specList) {
        this.skuList = skuList == null ? new ArrayList<SpecSkuBean>() : skuList;
        specs.clear();
        selected.clear();
        for (SpecSkuBean sku : this.skuList) {
            for (SkuAttribute attribute : attributes(sku)) {
                if (!specs.containsKey(attribute.getKey())) {
                    specs.put(attribute.getKey(), new LinkedHashSet<String>());
                }
                specs.get(attribute.getKey()).add(attribute.getValue());
            }
        }
        buildViews();
        refresh();
    }

    /** Marks the SKU's values as chosen, without telling the listener. */
    public void setSelectedSku(SpecSkuBean sku) {
        selected.clear();
        for (SkuAttribute attribute : attributes(sku)) {
            selected.put(attribute.getKey(), attribute.getValue());
        }
        refresh();
    }

    private void onValueClick(String key, String value) {
        SkuAttribute attribute = attribute(key, value);
        if (value.equals(selected.get(key))) {
            selected.remove(key);
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected.put(key, value);
        refresh();
        if (listener == null) {
            return;
        }
        SpecSkuBean sku = selected.size() == specs.size() ? findSku(null, null) : null;
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attribute);
        }
    }

    /**
     * The first SKU in stock that has every chosen value; with key given, value stands in for
     * that spec's choice. Null when there is none.
     */
    private SpecSkuBean findSku(String key, String value) {
        for (SpecSkuBean sku : skuList) {
            if (!IN_STOCK.equalsIgnoreCase(sku.getStock())) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (SkuAttribute attribute : attributes(sku)) {
                values.put(attribute.getKey(), attribute.getValue());
            }
            boolean matches = key == null || value.equals(values.get(key));
            for (Map.Entry<String, String> choice : selected.entrySet()) {
                if (!choice.getKey().equals(key) && !choice.getValue().equals(values.get(choice.getKey()))) {
                    matches = false;
                }
            }
            if (matches) {
                return sku;
            }
        }
        return null;
    }

    private void buildViews() {
        container.removeAllViews();
        valueViews.clear();
        int padding = AppTools.dp2px(getContext(), 8);
        for (final Map.Entry<String, Set<String>> spec : specs.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(spec.getKey());
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(0, padding, 0, padding);
            container.addView(title);
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            LinearLayout row = new LinearLayout(getContext());
            scroll.addView(row);
            container.addView(scroll);
            for (final String value : spec.getValue()) {
                TextView valueView = new TextView(getContext());
                valueView.setText(value);
                valueView.setGravity(Gravity.CENTER);
                valueView.setPadding(2 * padding, padding, 2 * padding, padding);
                valueView.setTag(new String[]{spec.getKey(), value});
                valueView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueClick(spec.getKey(), value);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = padding;
                row.addView(valueView, params);
                valueViews.add(valueView);
            }
        }
    }

    /** Chosen values in the theme colour, values that lead to no SKU in stock greyed and disabled. */
    private void refresh() {
        for (TextView valueView : valueViews) {
            String[] keyValue = (String[]) valueView.getTag();
            boolean chosen = keyValue[1].equals(selected.get(keyValue[0]));
            boolean available = chosen || findSku(keyValue[0], keyValue[1]) != null;
            valueView.setEnabled(available);
            valueView.setSelected(chosen);
            valueView.setBackgroundColor(chosen ? ContextCompat.getColor(getContext(), R.color.themeGreen)
                    : Color.parseColor("#F2F2F2"));
            valueView.setTextColor(chosen ? Color.WHITE : Color.parseColor(available ? "#333333" : "#CCCCCC"));
        }
    }

    private static List<SkuAttribute> attributes(SpecSkuBean sku) {
        return sku == null || sku.getAttributes() == null ? new ArrayList<SkuAttribute>() : sku.getAttributes();
    }

    private SkuAttribute attribute(String key, String value) {
        for (SpecSkuBean sku : skuList) {
            for (SkuAttribute attribute : attributes(sku)) {
                if (attribute.getKey().equals(key) && attribute.getValue().equals(value)) {
                    return attribute;
                }
            }
        }
        return null;
    }
}
