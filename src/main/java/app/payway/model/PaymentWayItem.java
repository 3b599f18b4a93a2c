package app.payway.model;

import app.net.stub.NetworkPlaceholder;

public class PaymentWayItem extends NetworkPlaceholder {
    public int type;

    public String name;

    public boolean selected = true;

    // 支付方式编号，提交订单时作为 pay_type
    public int id;

    /**
     * Only id is set here, so type and name keep their defaults of 0 and null.
     */
    public PaymentWayItem(int id) {
        this.id = id;
    }

}
