/*
 * Empty marker interface implemented by DoubleBackExitPresenter; it declares no methods.
 */
package app.base.presenter;

public interface ActivityPresenter {
}
