/*
 * Shows a text-only chat in which each line is a plain string in a BaseQuickAdapter, prefixed with
 * 我 for the user or with the chat name for replies. A goods or order card from the extras becomes
 * the first line, typed text is added at once and sent to the presenter, and showReply appends the
 * shop's automatic answer when one comes back. The list holds only the lines this screen adds.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomMessageData;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Collections;

/**
 * One-to-one chat with a shop's service account. Extras: chatInfo (who), shopId, and an optional
 * OrderInfo card (goods or order) that opens the conversation. Typed messages are answered by the
 * shop's keyword auto-reply.
 */
public class ChatActivity extends BaseActivity<ChatContract.View, ChatPresenter> implements ChatContract.View {

    private ChatInfo chatInfo;
    private String shopId;
    private EditText edtChatInput;
    private RecyclerView rvChat;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        shopId = getIntent().getStringExtra("shopId");
        setView(R.layout.activity_chat);
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        // Without chatInfo the title falls back to 客服, the same name that showReply uses.
        setTopTitle(chatInfo == null ? "客服" : chatInfo.getChatName());
        setLeftButtonImage(R.mipmap.ic_back_black);
        edtChatInput = findViewById(R.id.edt_chat_input);
        rvChat = findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        };
        rvChat.setAdapter(adapter);
        // The card is shown only as text in the user's own line; it is not sent to the server.
        CustomMessageData card = (CustomMessageData) getIntent().getSerializableExtra("OrderInfo");
        if (card != null) {
            addMessage("我：" + cardText(card));
        }
    }

    private String cardText(CustomMessageData card) {
        // Example: an order card reads 订单 followed by orderNo and ￥recordPayPrice; any other type
        // is shown as itemName and ￥price.
        if (card.messgeType == CustomMessageData.TYPE_ORDER) {
            return "订单 " + card.orderNo + " ￥" + card.recordPayPrice;
        }
        return card.itemName + " ￥" + card.price;
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.tv_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces sends nothing.
                String text = edtChatInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The input clears and the line shows before the request, so the user's text
                // appears even when no reply comes.
                edtChatInput.setText("");
                addMessage("我：" + text);
                mPresenter.queryKeywordSendMsg(text, shopId);
            }
        });
    }

    private void addMessage(String message) {
        // addData with a one-item list appends at the end; scrolling to size - 1 keeps the newest
        // line in view.
        adapter.addData(Collections.singletonList(message));
        rvChat.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void showReply(String reply) {
        addMessage((chatInfo == null ? "客服" : chatInfo.getChatName()) + "：" + reply);
    }
}
