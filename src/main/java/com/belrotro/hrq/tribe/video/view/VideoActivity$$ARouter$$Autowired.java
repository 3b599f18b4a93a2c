/*
 * Copies the "TribeId", "TribeName", "PostsId" and "Position" extras from the launch intent onto a
 * VideoActivity; a missing "Position" keeps the field's current value. The share link built in
 * VideoActivity carries only the first three, so opening that link leaves position at its default.
 */
package com.belrotro.hrq.tribe.video.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
    substitute.tribeName = substitute.getIntent().getStringExtra("TribeName");
    substitute.postsId = substitute.getIntent().getStringExtra("PostsId");
    substitute.position = substitute.getIntent().getIntExtra("Position", substitute.position);
  }
}
