/*
 * Copies the launch Intent's "Path" and "TribeId" string extras and its "Duration" long extra into
 * the activity. If Duration is missing, the field keeps its current value. This runs when the
 * activity calls ARouter's inject.
 */
package com.belrotro.hrq.tribe.publish.publishvideo.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishVideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishVideoActivity substitute = (PublishVideoActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("Path");
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
    substitute.duration = substitute.getIntent().getLongExtra("Duration", substitute.duration);
  }
}
