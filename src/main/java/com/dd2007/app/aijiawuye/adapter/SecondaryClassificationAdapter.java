/*
 * Shows the products of a secondary category in one of two layouts, chosen by the type field: a
 * card-backed two-column item (VERTICAL, 0) or a single-row item (HORIZONTAL, 1, the default).
 * onCreateViewHolder inflates the layout for the current type. convert then fills in the image,
 * price and name, plus a source label and activity tag in the single-row layout, and a
 * struck-through original price where shown. A tap on a row goes to setOnItemClick with the header
 * count subtracted, and the add-to-cart button is registered as a child click.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.tools.RoundBackgroundColorSpan;

//二级分类 选择列表
public class SecondaryClassificationAdapter extends BaseQuickAdapter<ShopItem, SecondaryClassificationAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * These are the values setType expects. Any other value gets the single-row layout in
     * onCreateViewHolder but the plain-name branch in convert.
     */
    private static final int VERTICAL = 0;
    private static final int HORIZONTAL = 1;

    public SecondaryClassificationAdapter(Context context) {
        super(R.layout.list_item_shops_two);
        mContext = context;
    }

    /**
     * 普通列表 1
     * 两列列表 0
     */
    private int type = HORIZONTAL;  //默认普通列表

    public int getType() {
        return type;
    }

    /**
     * This changes only holders created later and binds done later. Holders that already exist
     * keep the layout they were inflated with, so the list must be rebuilt for a switch to take
     * full effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        if (type == VERTICAL) {
            // The layout is inflated with a null parent, so the root's layout params are not
            // resolved against the RecyclerView.
            View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.list_item_shops_two, null);
            holder = new MyViewHolder(view);
            holder.itemView.setBackground(BaseApplication.getContext().getDrawable(R.drawable.ic_card_background));
        } else {
            View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.list_item_shops_single, null);
            holder = new MyViewHolder(view);
        }
        // 该类型交由父类创建
        if (viewType == 546)
            return super.onCreateViewHolder(parent, viewType);
        // Links the holder to this adapter, so the child-click registrations made in convert
        // report back here.
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    /**
     * 绑定数据方法
     *
     * @param helper helper
     * @param item   item
     */
    @Override
    protected void convert(final MyViewHolder helper, ShopItem item) {
        //加入购物车
        helper.addOnClickListener(R.id.addCart);
        TextView shopIntro = helper.getView(R.id.shopIntro);
        ImageView shopPic = helper.getView(R.id.shopPic);
        TextView shopPrice = helper.getView(R.id.shopPrice);
        TextView originalPrice = helper.getView(R.id.originalPrice);
        TextView shopIntroType = helper.getView(R.id.shopIntroType);

        // The same site image serves as placeholder and error drawable, so an empty or failing
        // image path still fills the slot.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.site);
        options.placeholder(R.mipmap.site);
        Glide.with(mContext).load(item.getImagePath()).apply(options).into(shopPic);

        // 商品价格
        shopPrice.setText("¥" + item.getPrice());

        //判断是否是京东、淘宝的商品，是的话要在简介前加标签
        String source = item.getSource();

        // The source label and activity tag apply only to the single-row layout; the two-column
        // layout shows the plain item name.
        if (type == HORIZONTAL) {
            // An empty source or "02" shows the name unchanged, and "01" or "03" prepends that
            // source's label. Any other code leaves str empty, so both spans cover 0 to 0 and the
            // name shows unstyled.
            if (TextUtils.isEmpty(source) || source.equals("02")) {
                shopIntro.setText(item.getItemName());
            } else {
                // 需要加来源标签
                String str = "";
                if (source.equals("01")) {
                    str = "京东优选";
                } else if (source.equals("03")) {
                    str = "淘宝优选";
                }
                SpannableString spannableString = new SpannableString(str + item.getItemName());
                // The spans cover only the label prefix, 0 to str.length(). For a 4-character
                // label, characters 0–3 get the rounded span built from the theme red and white,
                // plus a 30px text size, while the item name after them keeps the view's style.
                spannableString.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(30), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopIntro.setText(spannableString);
            }
            //判断活动类型
            if (item.getActivityType().equals("0")) {
                shopIntroType.setVisibility(View.GONE);
            } else {
                shopIntroType.setVisibility(View.VISIBLE);
                shopIntroType.setText(item.getActivityTypeName());
            }
        } else {
            shopIntro.setText(item.getItemName());
        }

        //判断显示原价
        if (originalPrice != null) {
            // Only the exact strings "0" and "0.00" hide the original price. Any other string,
            // such as "12.50", shows as a struck-through ¥12.50.
            if (item.getOriPrice().equals("0") || item.getOriPrice().equals("0.00")) {
                originalPrice.setVisibility(View.GONE);
            } else {
                originalPrice.setVisibility(View.VISIBLE);
                // setPaintFlags replaces all paint flags, so anti-aliasing is included again
                // alongside strike-through.
                originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPrice.setText("¥" + item.getOriPrice());
            }
        }
        // A new listener is set on every bind, replacing the one left by the previous item on a
        // recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 减去头布局数量，得到数据中的位置
                setOnItemClick(v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }

    /**
     * This is the holder type for this adapter. setAdapter is overridden only so that the
     * enclosing adapter can call the protected method in onCreateViewHolder.
     */
    public class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
            return super.setAdapter(adapter);
        }
    }
}
