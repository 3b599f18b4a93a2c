/*
 * Copies the red-packet screen's launch arguments from its intent into the activity: the cover
 * charge as a serializable BigDecimal from "CoverCharge", and the tribe id and name from "TribeId"
 * and "TribeName".
 */
package com.belrotro.hrq.tribe.redpacket.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.math.BigDecimal;

public class RedPacketActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedPacketActivity substitute = (RedPacketActivity)target;
    // A missing extra leaves coverCharge null, and the activity's text watcher then replaces it
    // with 0.01.
    substitute.coverCharge = (BigDecimal) substitute.getIntent().getSerializableExtra("CoverCharge");
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
    substitute.tribeName = substitute.getIntent().getStringExtra("TribeName");
  }
}
