package app.feature.module.message.chat.presenter;

import app.base.presenter.DoubleBackExitPresenter;
import app.feature.module.message.chat.view.IChatView;

/**
 * Presenter of the chat screen; EaseChatFragment does the work, so nothing is added here.
 */
public class ChatPresenter extends DoubleBackExitPresenter {

    public ChatPresenter(IChatView view) {
        super(view);
    }
}
