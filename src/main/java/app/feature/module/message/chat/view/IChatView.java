package app.feature.module.message.chat.view;

import app.model.ActivityHost;

/**
 * Chat screen; the chat itself runs in EaseUI's fragment.
 */
public interface IChatView extends ActivityHost {
}
