/*
 * Fills a PublishStoryActivity from its launch intent when ARouter injects it. Price, TribeId and
 * CoverPath are read as strings, and isNew as a boolean that defaults to the field's current
 * value, false on a fresh activity. The catalogue is parsed from the Story string extra, which
 * needs a SerializationService found through ARouter. Without one, the field stays unset and only
 * an error is logged.
 */
package com.belrotro.hrq.tribe.publish.publishstory.view;

import android.util.Log;

import cn.net.eldarix.base.model.CatalogueModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishStoryActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublishStoryActivity substitute = (PublishStoryActivity)target;
        substitute.price = substitute.getIntent().getStringExtra("Price");
        substitute.tribeId = substitute.getIntent().getStringExtra("TribeId");
        substitute.coverPath = substitute.getIntent().getStringExtra("CoverPath");
        substitute.isNew = substitute.getIntent().getBooleanExtra("isNew", substitute.isNew);
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries CatalogueModel as the target type for
            // parseObject.
            substitute.catalogue = serializationService.parseObject(substitute.getIntent().getStringExtra("Story"), new TypeWrapper<CatalogueModel>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'catalogueModel' in class 'PublishStoryActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
