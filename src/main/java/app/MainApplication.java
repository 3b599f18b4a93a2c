package app;

import android.app.Activity;
import android.app.Application;

import c.u.v;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import e.a.a.a.c.e_2;

public class MainApplication extends Application {
    public static MainApplication instance;
    public Activity currentActivity;

    public static MainApplication getInstance() {
        if (instance == null) {
            synchronized (MainApplication.class) {
                if (instance == null) {
                    instance = new MainApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initRouter() {
        if (v.b_3) {
            e.a.a.a.c.a.c();
            e.a.a.a.c.a.b();
            e.a.a.a.c.a.d();
        }
        // one-time router initialisation, then the interceptor service lookup
        if (!e.a.a.a.c.a.b) {
            ((e.a.a.a.e.b) (e.a.a.a.c.a.c = e_2.a_4)).c("ARouter::", "ARouter init start.");
            e_2.a(this);
            e.a.a.a.c.a.b = true;
            if (e.a.a.a.c.a.b) {
                e_2.h = (InterceptorService) e.a.a.a.c.a.a().a("/arouter/service/interceptor").a();
            }
            ((e.a.a.a.e.b) e_2.a_4).c("ARouter::", "ARouter init over.");
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }
}
