/*
 * Copies the TribeId, TribeName, PostsId and Position extras from a PostsActivity's launch intent
 * into its public fields when ARouter injects it. Each string field becomes null when its extra is
 * missing. position instead falls back to its current value, which is 0 on a fresh activity.
 */
package com.belrotro.hrq.tribe.posts.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostsActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PostsActivity substitute = (PostsActivity)target;
        substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
        substitute.tribeName = substitute.getIntent().getStringExtra("TribeName");
        substitute.postsId = substitute.getIntent().getStringExtra("PostsId");
        substitute.position = substitute.getIntent().getIntExtra("Position", substitute.position);
    }
}
