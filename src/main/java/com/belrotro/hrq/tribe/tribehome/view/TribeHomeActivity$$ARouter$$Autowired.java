/*
 * Copies the "TribeName", "Avatar" and "TribeId" string extras of the launching intent into
 * TribeHomeActivity's matching fields.
 */
package com.belrotro.hrq.tribe.tribehome.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TribeHomeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TribeHomeActivity substitute = (TribeHomeActivity)target;
    // An extra missing from the intent sets its field to null.
    substitute.tribeName = substitute.getIntent().getStringExtra("TribeName");
    substitute.avatar = substitute.getIntent().getStringExtra("Avatar");
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
  }
}
