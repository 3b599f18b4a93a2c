/*
 * Fills PaymentWayActivity's routing fields from its launching Intent. TotalSum is read as a
 * double and keeps the current value when the extra is absent. OrderType is read as a string.
 * Parameter is a string parsed into a Map<String, String> by ARouter's SerializationService.
 */
package com.belrotro.hrq.mine.paymentway.view;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class PaymentWayActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up on every inject call. When no SerializationService is registered, parameter is
        // left untouched and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PaymentWayActivity substitute = (PaymentWayActivity) target;
        substitute.totalSum = substitute.getIntent().getDoubleExtra("TotalSum", substitute.totalSum);
        // getStringExtra yields null when the extra is missing, so orderType can be null.
        substitute.orderType = substitute.getIntent().getStringExtra("OrderType");
        if (serializationService != null) {
            substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("Parameter"), new TypeWrapper<Map<String, String>>() {
            }.getType());
        } else {
            Log.e("ARouter::","You want automatic inject the field 'parameter' in class 'PaymentWayActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

    }
}
