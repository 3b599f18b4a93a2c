/*
 * Copies the "Type" and "Id" intent extras into the fields of the ReportActivity passed to inject,
 * after first fetching a SerializationService from ARouter. Any other target type fails the cast.
 */
package com.belrotro.hrq.mine.report.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("Type");
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
