/*
 * A click on a catalogue tag records its fixed index as the presenter's selectedIndex, highlights
 * that tag, and writes the entry's name into the search input.
 */
package publish.video.presenter;

import android.view.View;

public class CatalogueItemClickListener implements View.OnClickListener {

    public final int position;
    public final CatalogueCallback catalogueCallback;

    public CatalogueItemClickListener(CatalogueCallback catalogueCallback, int i) {
        this.catalogueCallback = catalogueCallback;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        catalogueCallback.presenter.selectedIndex = position;
        catalogueCallback.presenter.publishView.getTagLayout().setSelect(position);
        catalogueCallback.presenter.publishView.getSearchInput().setText(catalogueCallback.presenter.catalogueList.get(position).getName());
    }
}
