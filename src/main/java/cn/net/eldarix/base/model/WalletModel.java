/*
 * Holds wallet balances in four public String fields with plain getters and setters. Because they
 * are text, adding or comparing amounts needs parsing, e.g. new BigDecimal("3.50"), which throws
 * on null. None of the values is derived from another here.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

/**
 * 我的钱包
 */

public class WalletModel extends NetworkPlaceholder {

    public String redgill;
    public String redgill_sum;
    public String frozen_redgill;
    public String today_redgill;

    public String getFrozen_redgill() {
        return frozen_redgill;
    }

    public String getRedgill() {
        return redgill;
    }

    public String getRedgill_sum() {
        return redgill_sum;
    }

    public String getToday_redgill() {
        return today_redgill;
    }

    public void setFrozen_redgill(String frozen_redgill) {
        this.frozen_redgill = frozen_redgill;
    }

    public void setRedgill(String redgill) {
        this.redgill = redgill;
    }

    public void setRedgill_sum(String redgill_sum) {
        this.redgill_sum = redgill_sum;
    }

    public void setToday_redgill(String today_redgill) {
        this.today_redgill = today_redgill;
    }
}
