/*
 * Setters that MinePresenter uses to push cached user info into the profile fragment.
 */
package app.mine.main.view;

import app.model.FragmentHost;

public interface MineView extends FragmentHost {
    void setAvatar(String avatar);

    void setName(String name);

    void setVip(String vip);

    void setWallet(String wallet);

    void setCoin(String coin);
}
