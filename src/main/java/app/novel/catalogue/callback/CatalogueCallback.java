/*
 * Marks the host type that CataloguePresenter is built with; it adds nothing to ActivityHost.
 */
package app.novel.catalogue.callback;

import app.model.ActivityHost;

public interface CatalogueCallback extends ActivityHost {
}
