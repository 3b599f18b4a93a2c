/*
 * Fills ShareActivity.shareModel from the launching intent by having the router's
 * SerializationService parse the "Share" string extra into a ShareParameterModel.
 */
package com.belrotro.hrq.share.view;

import android.util.Log;

import cn.net.eldarix.base.model.ShareParameterModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every injection. If none is registered, shareModel is left
    // untouched and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the full generic type to the parser.
      substitute.shareModel = (ShareParameterModel) serializationService.parseObject(substitute.getIntent().getStringExtra("Share"), new TypeWrapper<ShareParameterModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'model' in class 'ShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
