/*
 * A TextSwitcher that cycles through a list of strings, one line at a time. A runnable on a shared
 * thread pool posts an IntResult carrying this view's hashCode on the default EventBus every two
 * seconds. receive handles it on the main thread and advances currentIndex, so views sharing the
 * bus react only to their own ticks. The view registers on the bus in init and again on attach if
 * needed, and on detach it stops the task and unregisters. setResources swaps the list and
 * restarts the timer.
 */
package cn.net.eldarix.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.com.eldarix.base.R;

import app.result.model.IntResult;
import app.util.thread.ThreadPool;
import app.util.thread.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文本切换控件
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public Context context;
    public List<String> texts;
    /**
     * Starts at -1 so the first tick shows index 0.
     */
    public int currentIndex = -1;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public final void init() {
        EventBus.getDefault().register(this);
        texts = new ArrayList<>();
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation));
        // texts is assigned before the timer starts, so the earliest tick finds a list, even if it
        // is empty.
        startAutoSwitch();
    }

    public Future switchTask;

    /**
     * Cancels a running task, then submits a new runnable when switchTask is null or finished.
     */
    public final void startAutoSwitch() {
        // Cancelling makes the Future report isDone, so the check below then submits a fresh task,
        // and each call restarts the two-second cycle.
        if (switchTask != null && (!switchTask.isCancelled())) {
            switchTask.cancel(true);
        }
        if (switchTask == null || switchTask.isDone()) {
            ThreadPool threadPool = ThreadPoolManager.getInstance();
            // 每两秒发送一次切换事件
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(2 * 1000);
                            // The hashCode is the only link between a tick and its view, which
                            // receive compares with its own.
                            EventBus.getDefault().post(new IntResult(TextSwitchView.this.hashCode()));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            };
            switchTask = threadPool.executor.submit(runnable);
        }
    }

    public void stopAutoSwitch() {
        if (switchTask != null && (!switchTask.isCancelled())) {
            switchTask.cancel(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startAutoSwitch();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoSwitch();
        // Re-attaching registers again, because onAttachedToWindow checks isRegistered first.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        // 创建一个新的TextView作为工厂制作的视图子
        TextView t = new TextView(context);
        t.setTextColor(Color.parseColor("#666666"));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 14 raw pixels, not sp.
        t.setTextSize(0, 14);
        t.setMaxLines(1);
        t.setLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);//省略号显示在文本末尾
        return t;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(IntResult event) {
        // An empty or null list halts the timer; it restarts on attach or when setResources is
        // called.
        if (texts == null || texts.size() <= 0) {
            stopAutoSwitch();
            return;
        }
        if (event.code == hashCode()) {
            currentIndex++;
            // Wraps around, so with three texts the indices shown run 0, 1, 2, 0, 1.
            if (currentIndex >= texts.size()) {
                currentIndex = 0;
            }
            if (currentIndex < texts.size()) {
                setText(texts.get(currentIndex));
            }
        }
    }

    public void setResources(List<String> texts) {
        this.texts = texts;
        // Restarting here means the new list gets its first switch a full two seconds later.
        stopAutoSwitch();
        startAutoSwitch();
    }
}
