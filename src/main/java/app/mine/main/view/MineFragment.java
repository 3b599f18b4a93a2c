/*
 * Profile tab fragment that implements MineView. It inflates fragment_mine, binds its image and
 * text views, and forwards taps on the listed regions to MinePresenter's navigation methods. The
 * presenter calls the setters back with cached UserInfo values, so initView() must bind the views
 * before any setter runs. createPresenter() builds the presenter once and returns the same
 * instance afterwards.
 */
package app.mine.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.AppUtils;

import com.belrotro.hrq.mine.R;

import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;
import app.ui.listener.SafeClickListener;
import app.mine.main.presenter.MinePresenter;

import dagger.internal.Preconditions;

public class MineFragment extends BaseFragment implements MineView {
    /**
     * Created lazily by createPresenter(). The click handler assumes it is already set.
     */
    public MinePresenter presenter;

    public ImageView avatarView;
    public TextView nameView, levelView, vipView, walletView, coinView;

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Reusing the existing presenter keeps a single instance, so its needRefresh flag is not
        // lost on repeated calls.
        if (presenter == null) {
            MinePresenter minePresenter = new MinePresenter(this);
            // A newly constructed object is never null, so this check always passes.
            Preconditions.checkNotNull(minePresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = minePresenter;
        }
        return presenter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        avatarView = (ImageView) findView(R.id.iv_mine_avatar);
        nameView = (TextView) findView(R.id.tv_mine_name);
        levelView = (TextView) findView(R.id.tv_mine_level);
        vipView = (TextView) findView(R.id.tv_mine_vip);
        walletView = (TextView) findView(R.id.tv_mine_wallet);
        coinView = (TextView) findView(R.id.tv_mine_coin);

        // Each view id listed after the listener has a matching branch below that calls one
        // presenter method.
        setClickListeners(new SafeClickListener() {
                              @Override
                              public void onSafeClick(View v) {
                                  int id = v.getId();
                                  if (id == R.id.relative_mine_top) {
                                      presenter.openUserInfo();
                                  } else if (id == R.id.relative_mine_wallet) {
                                      presenter.openWallet();
                                  } else if (id == R.id.relative_mine_coin) {
                                      presenter.openCoin();
                                  } else if (id == R.id.relative_mine_vip) {
                                      presenter.openVip();
                                  } else if (id == R.id.relative_mine_favorites) {
                                      presenter.openFavorites();
                                  } else if (id == R.id.relative_mine_draft) {
                                      presenter.openDraft();
                                  } else if (id == R.id.relative_mine_inform) {
                                      presenter.openInform();
                                  } else if (id == R.id.relative_mine_setting) {
                                      presenter.openSetting();
                                  } else if (id == R.id.relative_mine_feedback) {
                                      // The feedback region opens the help route rather than a
                                      // feedback screen.
                                      presenter.openHelp();
                                  } else if (id == R.id.iv_mine_avatar) {
                                      presenter.openAvatarImage();
                                  }
                              }
                          }, R.id.relative_mine_top, R.id.relative_mine_wallet, R.id.relative_mine_coin,
                R.id.relative_mine_vip, R.id.relative_mine_favorites, R.id.relative_mine_draft,
                R.id.relative_mine_inform, R.id.relative_mine_setting, R.id.relative_mine_feedback,
                R.id.iv_mine_avatar);
    }

    @Override
    public void setVip(String vip) {
        // A VIP value of "0" shows the not_available string. It also hides the level badge with
        // INVISIBLE, so the badge still takes up its space.
        if (TextUtils.equals("0", vip)) {
            vipView.setText(R.string.not_available);
            levelView.setVisibility(View.INVISIBLE);
        } else {
            // Any other value, for example "2", appears in both the VIP text and the level badge,
            // which is made visible again.
            vipView.setText(vip);
            levelView.setText(vip);
            levelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setWallet(String wallet) {
        walletView.setText(wallet);
    }

    @Override
    public void setCoin(String coin) {
        coinView.setText(coin);
    }

    @Override
    public void setAvatar(String avatar) {
        // Image loading is left to AppUtils.loadAvatar, using this fragment's context and avatar
        // view.
        AppUtils.loadAvatar(getContext(), avatar, avatarView);
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }
}
