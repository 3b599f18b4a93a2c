/*
 * Copies the TribeId string extra from the launch intent into a CreateStoryActivity's tribeId when
 * ARouter injects it. The field stays null if the extra is absent, and the activity later passes
 * it to loadCatalogues.
 */
package com.belrotro.hrq.tribe.publish.publishstory.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateStoryActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CreateStoryActivity substitute = (CreateStoryActivity)target;
        substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
    }
}
