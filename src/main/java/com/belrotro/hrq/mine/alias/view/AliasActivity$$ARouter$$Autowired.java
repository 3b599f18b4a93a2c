/*
 * Copies the launching intent's "Name" string extra into AliasActivity.name and leaves the field
 * null when the extra is absent, so the activity can fall back to the user's nickname.
 */
package com.belrotro.hrq.mine.alias.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliasActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AliasActivity substitute = (AliasActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("Name");
  }
}
