/*
 * Event MessageManager posts when command messages arrive. It extends ResultBase.
 */
package app.message.event;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import app.result.model.ResultBase;

public class CmdMessageEvent extends ResultBase {

    public CmdMessageEvent(List<EMMessage> messages) {
    }
}
