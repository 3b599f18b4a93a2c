/*
 * Grid item click handler. It marks the tapped position in the presenter's story adapter and
 * copies that item's name into the input view, so the name field matches the selection.
 */
package publish.story.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CatalogueItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PublishStoryPresenter presenter;

    public CatalogueItemClickListener(PublishStoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.storyAdapter.setPosition(position);
        presenter.storyView.getInputView().setText(presenter.storyAdapter.getItem(position).getName());
    }
}
