/*
 * Event MessageManager posts when a message's state changes. It extends ResultBase.
 */
package app.message.event;

import com.hyphenate.chat.EMMessage;

import app.result.model.ResultBase;

public class MessageChangedEvent extends ResultBase {

    public MessageChangedEvent(EMMessage message, Object change) {
    }
}
