/*
 * Connects the chat SDK's message callbacks to the EventBus. A single static listener logs each
 * callback's content as JSON and posts exactly one event class per callback kind. registerListener
 * attaches that listener to the chat manager. Because the listener is static, every registration
 * passes the same object.
 */
package app.message;

import common.util.AppUtils;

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

import org.greenrobot.eventbus.EventBus;

public class MessageManager {

    /**
     * One shared listener. Each callback logs the batch through InstanceHolder's toJson, then
     * posts a matching event object to the EventBus.
     */
    public static EMMessageListener listener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            AppUtils.log("MessageListener", "收到新消息");
            AppUtils.log("MessageListener", InstanceHolder.getInstance().toJson(messages));
            // The event is posted on the thread that delivered the SDK callback. Subscribers that
            // touch views must ask EventBus for the main thread.
            EventBus.getDefault().post(new MessageReceivedEvent(messages));
        }
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            AppUtils.log("MessageListener", "收到透传消息");
            AppUtils.log("MessageListener", InstanceHolder.getInstance().toJson(messages));
            // Command messages get their own event class, separate from ordinary received
            // messages.
            EventBus.getDefault().post(new CmdMessageEvent(messages));
        }
        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            AppUtils.log("MessageListener", "收到已读回执");
            AppUtils.log("MessageListener", InstanceHolder.getInstance().toJson(messages));
            // Read receipts and delivery receipts below are posted as two separate event classes.
            EventBus.getDefault().post(new MessageReadEvent(messages));
        }
        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            //收到已送达回执
            AppUtils.log("MessageListener", "收到已送达回执");
            AppUtils.log("MessageListener", InstanceHolder.getInstance().toJson(messages));
            EventBus.getDefault().post(new MessageDeliveredEvent(messages));
        }
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            AppUtils.log("MessageListener", "消息被撤回");
            AppUtils.log("MessageListener", InstanceHolder.getInstance().toJson(messages));
            // Recalled messages are posted as their own event, apart from the change notices
            // below.
            EventBus.getDefault().post(new MessageRecalledEvent(messages));

        }
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            AppUtils.log("MessageListener", "消息状态变动");
            AppUtils.log("MessageListener", InstanceHolder.getInstance().toJson(message));
            EventBus.getDefault().post(new MessageChangedEvent(message, change));

        }
    };

    /**
     * Adds the one static listener instance to the chat manager. MainPresenter.loginIm calls this
     * when a session already exists or after a fresh login.
     */
    public static void registerListener() {
        // loginIm calls this on every run, so the same static instance is handed to
        // addMessageListener each time.
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }
}
