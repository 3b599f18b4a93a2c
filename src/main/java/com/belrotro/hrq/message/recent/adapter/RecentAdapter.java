/*
 * Binds each EMConversation to an item_recent row that shows the conversation id, a one-line
 * preview of the last message and that message's time. Text messages show their body and other
 * kinds show a bracketed type label; a conversation with no messages shows a placeholder and an
 * empty time.
 */
package com.belrotro.hrq.message.recent.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.message.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import common.util.AppUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 最近聊天
 */
public class RecentAdapter extends NormalAdapter<EMConversation, BaseViewHolder> {

    public RecentAdapter(List list) {
        super(R.layout.item_recent, list);
    }

    @Override
    public void convert(BaseViewHolder helper, EMConversation item) {
        String message;
        String time;
        if (item.getLastMessage() != null) {
            // 根据消息类型赋值消息内容
            EMMessage.Type type = item.getLastMessage().getType();
            // Only TXT casts the body to EMTextMessageBody; any type not listed here falls through
            // to the generic label.
            message = type == EMMessage.Type.TXT ? ((EMTextMessageBody) item.getLastMessage().getBody()).getMessage()
                    : type == EMMessage.Type.IMAGE ? "[图片]"
                    : type == EMMessage.Type.VOICE ? "[语音]"
                    : type == EMMessage.Type.FILE ? "[文件]"
                    : type == EMMessage.Type.LOCATION ? "[位置]"
                    : type == EMMessage.Type.VIDEO ? "[视频]"
                    : "[消息]";
            long timestamp = item.getLastMessage().getMsgTime();
            // Locale.CHINA sets only the formatting locale, and the time zone is the device
            // default. The millisecond time becomes a minute-precision string, which
            // AppUtils.formatTime then turns into the displayed text.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String dateString = format.format(new Timestamp(timestamp));
            time = AppUtils.formatTime(dateString);
        } else {
            message = "暂无消息";
            time = "";
        }
        // Clicks on these two views are reported through the adapter's item-child click callback,
        // so the owner tells delete apart from opening by view id.
        helper.setText(R.id.tv_item_recent_name, item.conversationId())
                .setText(R.id.tv_item_recent_time, time)
                .setText(R.id.tv_item_recent_last_message, message)
                .addOnClickListener(R.id.tv_item_recent_delete)
                .addOnClickListener(R.id.relative_item_recent_content);
    }
}
