/*
 * Fills ChapterActivity's route extras when ARouter.inject is called on it. The Catalogue extra is
 * a serialized string that the SerializationService parses into a list of CollectionDataModel, and
 * the Collection extra is read as an int.
 */
package com.belrotro.hrq.tribe.story.view;

import android.util.Log;

import cn.net.eldarix.base.model.CollectionDataModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Injects the route extras into ChapterActivity. */
public class ChapterActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject; when there is none, catalogues is left as it was
    // and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChapterActivity substitute = (ChapterActivity)target;
    if (serializationService != null) {
      substitute.catalogues = serializationService.parseObject(substitute.getIntent().getStringExtra("Catalogue"),
          new TypeWrapper<List<CollectionDataModel>>() {}.getType());
    } else {
      Log.e("ARouter::",
          "You want automatic inject the field 'mData' in class 'ChapterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Passing the field's current value as the default leaves collectionIndex unchanged when the
    // intent has no Collection extra.
    substitute.collectionIndex = substitute.getIntent().getIntExtra("Collection", substitute.collectionIndex);
  }
}
