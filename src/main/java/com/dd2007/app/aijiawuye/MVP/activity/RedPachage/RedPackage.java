/*
 * Shows a cashback notice for the amount passed in the launching intent's DATA_STRING extra. The
 * close image just finishes, while the details image opens MyMoneyActivity and then finishes, so
 * this screen is not left behind it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.RedPachage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.aijiawuye.R;

public class RedPackage extends AppCompatActivity {

    /**
     * Extra key read in onCreate; callers must put the amount as a String, since it is read with
     * getStringExtra.
     */
    public static final String DATA_STRING = "data_string";
    private String money;

    private TextView tv_title;
    private ImageView img_close;
    private ImageView tv_showDetailed;
    public static final String BUNDLE_MONEY = "bundle_money";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_package);
        Intent intent = getIntent();
        // Without an intent there is no amount to show, so the screen closes before any view
        // lookup or listener setup.
        if (intent == null) {
            finish();
            return;
        }
        money = intent.getStringExtra(DATA_STRING);
        tv_title = (TextView) findViewById(R.id.tv_fanxian_money);

        img_close = (ImageView) findViewById(R.id.img_cancle);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_showDetailed = (ImageView)findViewById(R.id.img_showDetailed);
        tv_showDetailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RedPackage.this, MyMoneyActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // The amount is wrapped in a font tag so Html.fromHtml colors only the figure; it is
        // inserted as given, with no rounding or formatting.
        tv_title.setText(Html.fromHtml("本次消费获得<font color=\"#e0f709\"> ¥ "+money+"</font>" + "  返现金额"));
    }


}
