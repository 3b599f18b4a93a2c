/*
 * Reads the tribe id for the post-search screen from the intent's "TribeId" extra into the
 * activity. The serialization service is looked up, but no field here uses it.
 */
package com.belrotro.hrq.tribe.searchposts.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPostsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchPostsActivity substitute = (SearchPostsActivity)target;
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
  }
}
