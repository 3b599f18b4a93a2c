/*
 * Footer click handler for the catalogue grid. It routes to /app/CatalogueActivity carrying the
 * full catalogue list under "Catalogue", started for result code 10011 from the presenter's
 * activity. PublishStoryPresenter.onActivityResult handles that code by reading the returned
 * Position.
 */
package publish.story.presenter;

import android.view.View;

import java.util.List;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;

public class CatalogueClickListener implements View.OnClickListener {
    public final PublishStoryPresenter presenter;
    public final List catalogues;

    public CatalogueClickListener(PublishStoryPresenter presenter, List catalogues) {
        this.presenter = presenter;
        this.catalogues = catalogues;
    }

    @Override
    public void onClick(View v) {
        Postcard postcard = RouterFacade.build("/app/CatalogueActivity").postcard;
        postcard.withObject("Catalogue", this.catalogues);
        postcard.navigation(presenter.getActivity(), 10011);
    }
}
