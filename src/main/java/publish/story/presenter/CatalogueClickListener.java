package publish.story.presenter;

import android.view.View;

import java.util.List;

/**
 * Opens the full catalogue list for a result under 10011, which
 * PublishStoryPresenter.onActivityResult handles.
 */
public class CatalogueClickListener implements View.OnClickListener {
    public final PublishStoryPresenter presenter;
    public final List catalogues;

    public CatalogueClickListener(PublishStoryPresenter presenter, List catalogues) {
        this.presenter = presenter;
        this.catalogues = catalogues;
    }

    @Override
    public void onClick(View v) {
        e.a.a.a.b.a postcard = e.b.a.a.a.c("/app/CatalogueActivity").a_4;
        postcard.a("Catalogue", this.catalogues);
        postcard.a(presenter.getActivity(), 10011);
    }
}
