/*
 * Event MessageManager posts when new messages arrive. It extends ResultBase.
 */
package app.message.event;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import app.result.model.ResultBase;

public class MessageReceivedEvent extends ResultBase {

    public MessageReceivedEvent(List<EMMessage> messages) {
    }
}
