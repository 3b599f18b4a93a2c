/*
 * Fills StoryActivity's route extras when ARouter.inject is called on it: TribeId, TribeName and
 * PostsId are copied as strings, and Position is read as an int. A missing string extra leaves its
 * field null, while a missing Position keeps the field's current value.
 */
package com.belrotro.hrq.tribe.story.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the route extras into StoryActivity. */
public class StoryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoryActivity substitute = (StoryActivity)target;
    substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
    substitute.tribeName = substitute.getIntent().getStringExtra("TribeName");
    substitute.postsId = substitute.getIntent().getStringExtra("PostsId");
    substitute.position = substitute.getIntent().getIntExtra("Position", substitute.position);
  }
}
