/*
 * Builds ARouter postcards and starts screens through them. getInstance gives one shared Router,
 * newPostcard wraps a path in a PostcardBuilder, and the static helpers open a chat or send the
 * user back to login. Transitions are added only through the builder; the caller puts extras on
 * the public postcard and then calls navigation().
 */
package app.route;

import android.content.Intent;

import cn.com.eldarix.base.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import common.util.AppUtils;

import app.cache.disk.SpUtils;

import app.util.ActivityStack;

public class Router {
    private static Router instance;

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the chat screen with ChatId and ChatName extras and no custom transition.
     */
    public static void openChat(String ChatId, String ChatName) {
        Postcard postcard = Router.getInstance().newPostcard("/message/ChatActivity").postcard;
        postcard.withString("ChatId", ChatId);
        postcard.withString("ChatName", ChatName);
        postcard.navigation();
    }

    public PostcardBuilder newPostcard(String path) {
        return new PostcardBuilder(path);
    }

    public static class PostcardBuilder {
        /**
         * Public so callers can put extras on it and call navigation() directly once transitions
         * are set through the builder.
         */
        public Postcard postcard;

        public PostcardBuilder(String path) {
            this.postcard = ARouter.getInstance().build(path);
        }

        /**
         * Uses the right-enter and left-quit animations and returns the builder for chaining.
         */
        public PostcardBuilder withDefaultTransition() {
            return withTransition(R.anim.activity_right_enter_in, R.anim.activity_left_quit_out);
        }

        public PostcardBuilder withTransition(int enterAnim, int exitAnim) {
            postcard.withTransition(enterAnim, exitAnim);
            return this;
        }

        /**
         * Called by screens right after building, before the extras are put: applies the default
         * transition.
         */
        public void prepare() {
            withDefaultTransition();
        }

    }

    /**
     * 退出登录跳转
     */
    public static void logoutToLogin(String Action, String Code) {
        // Order matters: screens tracked by ActivityStack are finished and the in-memory user and
        // stored UserInfo preference are cleared before login opens, so the login screen starts
        // with no session left.
        ActivityStack.getInstance().finishAll();
        AppUtils.userInfo = null;
        SpUtils.getInstance().prefs.edit().remove("UserInfo").apply();
        PostcardBuilder builder = Router.getInstance()
                .newPostcard("/app/LoginActivity");
        builder.withDefaultTransition();
        Postcard postcard = builder.postcard;
        postcard.withString("Action", Action);
        postcard.withString("Code", Code);
        // navigation() is given no Context, so the start does not come from an activity, and
        // FLAG_ACTIVITY_NEW_TASK lets it open its own task.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postcard.navigation();
    }
}
