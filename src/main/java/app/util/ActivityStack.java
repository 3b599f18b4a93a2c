/*
 * Holds open activities in a lazily created stack behind a single shared instance and closes them
 * all at once. The stack is filled only through the object getActivities returns.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;

    private Stack<Activity> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivities() {
        if (activities == null) {
            activities = new Stack<>();
        }
        return activities;
    }

    public void trimMemory(int level) {
    }

    //退出所有activity
    public void finishAll() {
        // Iteration goes from bottom to top, oldest first, calling finish() on each non-null
        // entry; clearing afterwards drops every reference, nulls included.
        if (getActivities().size() != 0) {
            for (Activity activity : getActivities()) {
                if (activity != null)
                    activity.finish();
            }
            getActivities().clear();
        }
    }

}
