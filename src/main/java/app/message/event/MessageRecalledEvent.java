/*
 * Event MessageManager posts when messages are recalled. It extends ResultBase.
 */
package app.message.event;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import app.result.model.ResultBase;

public class MessageRecalledEvent extends ResultBase {

    public MessageRecalledEvent(List<EMMessage> messages) {
    }
}
