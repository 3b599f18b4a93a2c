/*
 * Groups a month's bill entries under a date label; the getters return the stored values directly.
 */
package cn.net.eldarix.base.model;

import java.util.List;

/**
 * One month of bill records.
 */
public class IntegralRecordModel {

    public List<IntegralRecordBean> data;
    public String date;

    public List<IntegralRecordBean> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }
}
