/*
 * Event MessageManager posts when read receipts arrive. It extends ResultBase.
 */
package app.message.event;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import app.result.model.ResultBase;

public class MessageReadEvent extends ResultBase {

    public MessageReadEvent(List<EMMessage> messages) {
    }
}
