/*
 * Lets the avatar presenter refresh the profile and reach the avatar image widget.
 */
package app.mine.avatar.view;

import cn.net.eldarix.base.view.ShapedImageView;

import app.model.ActivityHost;

public interface AvatarView extends ActivityHost {

  void refreshUserInfo();

  ShapedImageView getAvatarView();
}
