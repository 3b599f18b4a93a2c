/*
 * Copies the launch Intent's "Status" string extra into savedPayWay, which is null if the extra is
 * absent. This runs when the activity calls ARouter's inject in initView.
 */
package com.belrotro.hrq.tribe.publish.publishvideo.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishVideoPayWayActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishVideoPayWayActivity substitute = (PublishVideoPayWayActivity)target;
    substitute.savedPayWay = substitute.getIntent().getStringExtra("Status");
  }
}
