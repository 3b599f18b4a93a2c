/*
 * Presenter for the feedback host screen. Its only action opens the "/mine/FeedbackActivity" route
 * without extras. Everything else comes from DoubleBackExitPresenter.
 */
package app.mine.feedback.presenter;

import app.base.presenter.DoubleBackExitPresenter;
import app.mine.feedback.view.FeedbackHostView;
import router.RouterFacade;

public class FeedbackPresenter extends DoubleBackExitPresenter implements FeedbackView {
    public FeedbackPresenter(FeedbackHostView view) {
        super(view);
    }

    public void openFeedback() {
        RouterFacade.build("/mine/FeedbackActivity")
                .postcard
                .navigation();
    }
}
