package app.route;

import android.content.Intent;

import c.u.v;

import cn.com.eldarix.base.R;

import app.cache.disk.SpUtils;

import app.util.ActivityStack;

/**
 * Process-wide singleton, created on first call to getInstance; later calls return the same
 * Router.
 */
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
     * The receiving screen must read the extras under the exact keys ChatId and ChatName.
     */
    public static void openChat(String ChatId, String ChatName) {
        e.a.a.a.b.a postcard = Router.getInstance().newPostcard("/message/ChatActivity").postcard;
        postcard.l.putString("ChatId", ChatId);
        postcard.l.putString("ChatName", ChatName);
        postcard.a();
    }

    public PostcardBuilder newPostcard(String path) {
        return new PostcardBuilder(path);
    }

    public static class PostcardBuilder {
        public e.a.a.a.b.a postcard;

        public PostcardBuilder(String path) {
            this.postcard = e.a.a.a.c.a.a().a(path);
        }

        /**
         * Pairs the right-enter animation with the left-quit animation; use withTransition for any
         * other pair.
         */
        public PostcardBuilder withDefaultTransition() {
            return withTransition(R.anim.activity_right_enter_in, R.anim.activity_left_quit_out);
        }

        public PostcardBuilder withTransition(int enterAnim, int exitAnim) {
            postcard.s = enterAnim;
            postcard.t = exitAnim;
            return this;
        }

    }

    /**
     * 退出登录跳转
     */
    public static void logoutToLogin(String Action, String Code) {
        // Every tracked activity is finished and the stored UserInfo removed before the login
        // postcard is built.
        ActivityStack.getInstance().finishAll();
        v.a_4 = null;
        SpUtils.getInstance().sp.edit().remove("UserInfo").apply();
        PostcardBuilder builder = Router.getInstance()
                .newPostcard("/app/LoginActivity");
        builder.withDefaultTransition();
        e.a.a.a.b.a postcard = builder.postcard;
        postcard.l.putString("Action", Action);
        postcard.l.putString("Code", Code);
        // Assigned, not OR-ed, so any flag set earlier on this postcard is replaced.
        postcard.m = Intent.FLAG_ACTIVITY_NEW_TASK;
        postcard.a();
    }
}
