package app.base.presenter;

/**
 * BaseLifecyclePresenter.load picks between these two based on whether loading already ran.
 */
public interface LoadablePresenter {

    void firstLoad();
    void reload();
}
