/*
 * Event MessageManager posts when delivery receipts arrive. It extends ResultBase.
 */
package app.message.event;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import app.result.model.ResultBase;

public class MessageDeliveredEvent extends ResultBase {

    public MessageDeliveredEvent(List<EMMessage> messages) {
    }
}
