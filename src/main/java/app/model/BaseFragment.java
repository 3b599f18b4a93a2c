/*
 * Base class for the app's fragments. It builds a BaseLifecyclePresenter at construction and
 * forwards each lifecycle callback to it while it is non-null. The content view is created once
 * through createView and initView and kept in rootView, so later onCreateView calls return that
 * same view after detaching it from its previous parent. The context received in onAttach is
 * stored and returned by getContext, which showToast relies on.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.presenter.BaseLifecyclePresenter;
import app.util.ToastUtils;

public abstract class BaseFragment extends Fragment implements FragmentHost {
    public Context context;
    public BaseLifecyclePresenter presenter;
    public View rootView;

    public BaseFragment() {
        // Called from the base constructor before subclass fields are initialized, so
        // createPresenter cannot rely on them.
        presenter = createPresenter();
    }

    @Override
    public void showToast(String toastText) {
        ToastUtils.showToast(getContext(), toastText,0);
    }

    public <V extends View> V findView(int id) {
        // rootView is set in the first onCreateView; before that this throws a
        // NullPointerException.
        return rootView.findViewById(id);
    }

    @Override
    public Context getContext() {
        // Returns the context stored in onAttach, so it is null before attach; onDetach does not
        // clear it.
        return context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onCreateView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        if (presenter != null) {
            presenter.register();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a fragment coming back from the back stack reuses
        // it, and initView therefore runs once, with the first savedInstanceState only.
        if (rootView == null) {
            rootView = createView(inflater, container);
            initView(savedInstanceState);
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before the framework adds it again; adding it while still attached would
            // throw IllegalStateException.
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        if (presenter != null) {
            presenter.onStop();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.reset();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.load();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onFinish();
        }
    }

    /* Abstraction */
    public abstract BaseLifecyclePresenter createPresenter();

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Ids are looked up within rootView. A missing id gives null and a NullPointerException,
     * leaving the remaining ids without listeners.
     */
    public void setClickListeners(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findView(id).setOnClickListener(listener);
        }
    }
}
