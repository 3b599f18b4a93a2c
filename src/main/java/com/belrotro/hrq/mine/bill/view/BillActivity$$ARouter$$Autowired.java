/*
 * Reads the "detailType" and "isIncome" int extras from the launching intent into BillActivity.
 * When an extra is missing, its field keeps its current value, which is 0 unless set before
 * injection.
 */
package com.belrotro.hrq.mine.bill.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillActivity substitute = (BillActivity)target;
    substitute.detailType = substitute.getIntent().getIntExtra("detailType", substitute.detailType);
    substitute.isIncome = substitute.getIntent().getIntExtra("isIncome", substitute.isIncome);
  }
}
