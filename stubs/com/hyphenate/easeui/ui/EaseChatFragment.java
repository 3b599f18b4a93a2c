// Stand-in for EaseUI 3.x (com.hyphenate.easeui.ui), not served: a one-to-one chat screen built in code, a
// title bar with back, the conversation's messages (own ones on the right) and an input with a send button.
// Arguments: "userId" (the other party) and "userName" (the title; userId when absent).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    protected String toChatUsername;
    private final List<EMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private ListView listView;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");
        String title = args.getString("userName");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setPadding(dp(16), 0, dp(16), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        back.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(context);
        titleView.setText(TextUtils.isEmpty(title) ? toChatUsername : title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleBar.addView(titleView);
        root.addView(titleBar);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(dp(8), dp(4), dp(8), dp(4));
        input = new EditText(context);
        input.setHint("输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString().trim());
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);

        refresh();
        return root;
    }

    /**
     * Only plain text can be sent here; EaseUI's chat screen has an input menu that also sends
     * voice, emoji and items such as pictures.
     */
    protected void sendText(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(toChatUsername)) return;
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
        input.setText("");
        refresh();
    }

    /**
     * The list is read again only when the view is built and after each send, and no message
     * listener is registered, so a message that arrives while the screen is open shows only once
     * the view is rebuilt; EaseUI's chat fragment listens for new messages and refreshes itself.
     */
    private void refresh() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, false);
        if (conversation != null) messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
    }

    /** Hides the keyboard and closes the chat screen. */
    public void onBackPressed() {
        Activity activity = getActivity();
        if (activity == null) return;
        if (input != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        activity.finish();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout row = convertView instanceof FrameLayout ? (FrameLayout) convertView : newRow(parent.getContext());
            TextView bubble = (TextView) row.getChildAt(0);
            EMMessage message = getItem(position);
            boolean own = message.direct() == EMMessage.Direct.SEND;
            bubble.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]");
            ((FrameLayout.LayoutParams) bubble.getLayoutParams()).gravity = own ? Gravity.END : Gravity.START;
            ((GradientDrawable) bubble.getBackground()).setColor(own ? 0xFF9EEA6A : 0xFFEDEDED);
            return row;
        }

        private FrameLayout newRow(Context context) {
            FrameLayout row = new FrameLayout(context);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            TextView bubble = new TextView(context);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            bubble.setBackground(background);
            row.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
