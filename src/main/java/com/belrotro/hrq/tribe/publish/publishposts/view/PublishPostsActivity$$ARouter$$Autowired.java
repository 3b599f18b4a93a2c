/*
 * Copies the TribeId and Role string extras from the launch intent into a PublishPostsActivity's
 * fields when ARouter injects it. Either field is left null if the intent lacks it, and both are
 * later passed to loadTopics.
 */
package com.belrotro.hrq.tribe.publish.publishposts.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishPostsActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublishPostsActivity substitute = (PublishPostsActivity)target;
        substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
        substitute.role = substitute.getIntent().getStringExtra("Role");
    }
}
