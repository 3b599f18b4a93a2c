/*
 * Copies launch-intent extras onto a TribeSloganActivity when ARouter injection runs for it. A
 * missing "Type" keeps the field's current value, while a missing "OldData" leaves the field null.
 */
package com.belrotro.hrq.tribe.tribeslogan.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TribeSloganActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TribeSloganActivity substitute = (TribeSloganActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    substitute.oldData = substitute.getIntent().getStringExtra("OldData");
  }
}
