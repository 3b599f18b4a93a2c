/*
 * Fills TribeCardActivity.tribeHomeModel from the launching intent, using ARouter's
 * SerializationService to parse the "TribeHomeModel" string extra into a TribeHomeModel.
 */
package com.belrotro.hrq.tribe.tribecard.view;

import android.util.Log;

import cn.net.eldarix.base.model.TribeHomeModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TribeCardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call; when none is registered the field keeps
    // its prior value, null on a fresh activity, and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TribeCardActivity substitute = (TribeCardActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic TribeHomeModel type to the parser.
      substitute.tribeHomeModel = serializationService.parseObject(substitute.getIntent().getStringExtra("TribeHomeModel"), new TypeWrapper<TribeHomeModel>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'tribeHomeModel' in class 'TribeCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
