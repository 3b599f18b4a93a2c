/*
 * Centered translucent loading dialog that the user cannot dismiss: the empty override ignores
 * back presses, and touches outside do not cancel it. initView sets gravity and layout, and no
 * presenter is created.
 */
package app.net.request;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;

import cn.com.eldarix.base.R;

public class LoadingDialog extends BaseDialog
{

  public LoadingDialog(Context context)
  {
    super(context, R.style.Translucent_NoTitle);
  }

  @Override public void initView()
  {
    window.setGravity(Gravity.CENTER);
    setContentView(R.layout.dialog_loading);
  }

  @Override public void onBackPressed()
  {

  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(false);
  }

  @Override public ViewPresenter createPresenter()
  {
    return null;
  }
}
