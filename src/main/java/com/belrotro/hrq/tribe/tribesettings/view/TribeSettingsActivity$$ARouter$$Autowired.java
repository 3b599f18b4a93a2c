/*
 * Fills TribeSettingsActivity.tribeHome from the launching Intent: inject looks up ARouter's
 * SerializationService and has it parse the "Tribe" string extra into a TribeHomeModel.
 */
package com.belrotro.hrq.tribe.tribesettings.view;

import android.util.Log;

import cn.net.eldarix.base.model.TribeHomeModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TribeSettingsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TribeSettingsActivity substitute = (TribeSettingsActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the service knows
      // to build a TribeHomeModel.
      substitute.tribeHome = serializationService.parseObject(substitute.getIntent().getStringExtra("Tribe"), new TypeWrapper<TribeHomeModel>() {}.getType());
    } else {
      // With no service registered, the field keeps its prior value and only this error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'tribeHomeModel' in class 'TribeSettingsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
