/*
 * Serializable generic envelope that pairs an error code and an error message, both kept as
 * strings, with a payload of type T; plain getters and setters expose all three.
 */
package cn.net.eldarix.base.http.model;

import java.io.Serializable;

public class BaseModel<T> implements Serializable {
    public String err_code;
    public String err_msg;
    public T data;

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
