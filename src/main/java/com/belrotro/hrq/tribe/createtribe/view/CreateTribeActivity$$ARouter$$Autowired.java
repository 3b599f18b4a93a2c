/*
 * Fills CreateTribeActivity's price and payCycleModel from the extras of the launching intent.
 */
package com.belrotro.hrq.tribe.createtribe.view;

import android.util.Log;

import cn.net.eldarix.base.model.PayCycleModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateTribeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateTribeActivity substitute = (CreateTribeActivity)target;
    // Price is copied as a plain string extra, so it is set even without a serialization service.
    // It is null when the "Price" extra is absent.
    substitute.price = substitute.getIntent().getStringExtra("Price");
    // payCycleModel needs the router's SerializationService to parse its string extra. Without
    // one, the field keeps its current value and an error is logged.
    if (serializationService != null) {
      substitute.payCycleModel = (PayCycleModel) serializationService.parseObject(substitute.getIntent().getStringExtra("PayCycleModel"), new TypeWrapper<PayCycleModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'payCycleModel' in class 'CreateTribeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
