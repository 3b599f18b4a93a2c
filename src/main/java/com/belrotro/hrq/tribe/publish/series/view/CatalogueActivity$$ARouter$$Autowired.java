/*
 * Fills the catalogue screen's fields from the intent that launched it. The entry list is parsed
 * from the "Catalogue" string extra through the router's serialization service as a list of
 * catalogue models. The starting index comes from the "Position" int extra. This runs when the
 * activity calls the router's inject on itself.
 */
package com.belrotro.hrq.tribe.publish.series.view;

import android.util.Log;

import cn.net.eldarix.base.model.CatalogueModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class CatalogueActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CatalogueActivity substitute = (CatalogueActivity)target;
    // Without a serialization service the list field is left unchanged, which is null on a new
    // activity, and only an error is logged.
    if (null != serializationService) {
      substitute.catalogues = serializationService.parseObject(substitute.getIntent().getStringExtra("Catalogue"), new TypeWrapper<List<CatalogueModel>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mData' in class 'CatalogueActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // When the extra is absent, the field keeps its current value, which is 0 by default.
    substitute.position = substitute.getIntent().getIntExtra("Position", substitute.position);
  }
}
