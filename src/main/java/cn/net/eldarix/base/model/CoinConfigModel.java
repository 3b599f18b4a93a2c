package cn.net.eldarix.base.model;

/**
 * One preset top-up amount.
 */
public class CoinConfigModel {

    public String value;

    public String getValue() {
        return value;
    }
}
