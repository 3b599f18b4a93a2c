/*
 * Fills a WithdrawalsActivity's code and walletModel from its current Intent when ARouter
 * injection runs. code comes straight from the Code string extra. walletModel is parsed from the
 * Balance string extra by the registered SerializationService; if no such service is registered,
 * the field is left unchanged and an error is logged.
 */
package com.belrotro.hrq.withdrawals.view;

import android.util.Log;

import cn.net.eldarix.base.model.WalletModel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawalsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawalsActivity substitute = (WithdrawalsActivity)target;
    substitute.code = substitute.getIntent().getStringExtra("Code");
    if(null != serializationService) {
      substitute.walletModel = serializationService.parseObject(substitute.getIntent().getStringExtra("Balance"), new TypeWrapper<WalletModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'walletModel' in class 'WithdrawalsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
