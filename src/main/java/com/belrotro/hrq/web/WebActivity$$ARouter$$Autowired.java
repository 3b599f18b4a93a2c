/*
 * Fills a WebActivity's page fields from the extras of its current Intent when ARouter injection
 * runs on it. The url and title fields come from string extras, and showTitle and refreshEnabled
 * come from boolean extras.
 */
package com.belrotro.hrq.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("Constant");
    substitute.title = substitute.getIntent().getStringExtra("Title");
    // The field's own value is passed as the fallback, so a missing extra keeps the activity's
    // initial true.
    substitute.showTitle = substitute.getIntent().getBooleanExtra("ShowTitle", substitute.showTitle);
    substitute.refreshEnabled = substitute.getIntent().getBooleanExtra("isRefresh", substitute.refreshEnabled);
  }
}
