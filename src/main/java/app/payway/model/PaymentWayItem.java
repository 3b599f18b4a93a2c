package app.payway.model;

import app.net.stub.NetworkPlaceholder;

public class PaymentWayItem extends NetworkPlaceholder {
    public int type;

    public String name;

    public boolean selected = true;

    // the method's icon (a drawable)
    public int id;

    /**
     * The payment method number, sent as pay_type (2 Alipay, 3 coins; 1 WeChat for withdrawals).
     */
    public PaymentWayItem(int id) {
        this.type = id;
    }

}
