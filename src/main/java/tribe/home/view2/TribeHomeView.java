/*
 * View contract for the tribe home screen: it shows a model and exposes the RecyclerView and
 * background ImageView that the presenter fills.
 */
package tribe.home.view2;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.model.TribeHomeModel;

import app.model.ActivityHost;

public interface TribeHomeView extends ActivityHost {

    void showTribe(TribeHomeModel homeModel);

    RecyclerView getRecyclerView();

    ImageView getBackgroundView();
}
