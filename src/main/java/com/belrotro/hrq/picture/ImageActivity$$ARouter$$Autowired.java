/*
 * Fills ImageActivity's fields from its launch Intent when ARouter injection runs. paths comes
 * from the Path string extra, which the SerializationService parses into a List of String.
 * position comes from the Position int extra.
 */
package com.belrotro.hrq.picture;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ImageActivity$$ARouter$$Autowired implements ISyringe{
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.belrotro.hrq.picture.ImageActivity substitute = (com.belrotro.hrq.picture.ImageActivity)target;
    // Without a SerializationService, paths keeps its previous value and only an error is logged.
    if (null != serializationService) {
      substitute.paths = (List<String>)serializationService.parseObject(substitute.getIntent().getStringExtra("Path"), new TypeWrapper<List<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'paths' in class 'ImageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value, 1 unless changed, is the fallback when the Position extra is
    // absent.
    substitute.position = substitute.getIntent().getIntExtra("Position", substitute.position);
  }
}
