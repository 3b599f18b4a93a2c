/*
 * Pairs an order number with a pay string, both plain fields behind getters and setters; neither
 * is checked, and each reads as null until set.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

public class PaymentOrderModel extends NetworkPlaceholder {

    public String order_no;
    public String pay;

    public String getOrder_no() {
        return order_no;
    }

    public String getPay() {
        return pay;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
