package app.base.presenter;

/**
 * Marker interface with no methods; it only types presenters.
 */
public interface SimplePresenter {
}
