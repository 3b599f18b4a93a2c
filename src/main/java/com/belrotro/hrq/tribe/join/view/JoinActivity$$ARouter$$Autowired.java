/*
 * Fills JoinActivity fields when ARouter injection runs: it looks up the serialization service,
 * casts the target to JoinActivity and copies the "TribeId" string extra into tribeId.
 */
package com.belrotro.hrq.tribe.join.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JoinActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a JoinActivity.
    JoinActivity substitute = (JoinActivity) target;
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
  }
}
