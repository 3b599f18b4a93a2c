package app.message;

import c.u.v;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import app.message.event.CmdMessageEvent;
import app.message.event.MessageChangedEvent;
import app.message.event.MessageDeliveredEvent;
import app.message.event.MessageReadEvent;
import app.message.event.MessageRecalledEvent;
import app.message.event.MessageReceivedEvent;
import app.util.InstanceHolder;

import java.util.List;

import n.a.a.c_2;

public class MessageManager {

    /**
     * One shared listener. Each callback logs the batch through InstanceHolder's format, then
     * passes a matching event object to c_2.b().a.
     */
    public static EMMessageListener listener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            v.b("MessageListener", "收到新消息");
            v.b("MessageListener", InstanceHolder.getInstance().format(messages));
            c_2.b().a(new MessageReceivedEvent(messages));
        }
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            v.b("MessageListener", "收到透传消息");
            v.b("MessageListener", InstanceHolder.getInstance().format(messages));
            c_2.b().a(new CmdMessageEvent(messages));
        }
        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            v.b("MessageListener", "收到已读回执");
            v.b("MessageListener", InstanceHolder.getInstance().format(messages));
            c_2.b().a(new MessageReadEvent(messages));
        }
        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            //收到已送达回执
            v.b("MessageListener", "收到已送达回执");
            v.b("MessageListener", InstanceHolder.getInstance().format(messages));
            c_2.b().a(new MessageDeliveredEvent(messages));
        }
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            v.b("MessageListener", "消息被撤回");
            v.b("MessageListener", InstanceHolder.getInstance().format(messages));
            c_2.b().a(new MessageRecalledEvent(messages));

        }
        // Unlike the other callbacks, this one gets a single message plus a change object, and
        // both go into the event.
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            v.b("MessageListener", "消息状态变动");
            v.b("MessageListener", InstanceHolder.getInstance().format(message));
            c_2.b().a(new MessageChangedEvent(message, change));

        }
    };

    /**
     * Adds the one static listener instance to the chat manager. MainPresenter.loginIm calls this
     * when a session already exists.
     */
    public static void registerListener() {
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }
}
