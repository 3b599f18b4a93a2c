/*
 * Registers an ARouter serialization service at the route "/service/json", which lets the router
 * turn objects into JSON strings and back. Each conversion hands off to the shared object returned
 * by InstanceHolder.getInstance(), and init does nothing.
 */
package cn.net.eldarix.base.router;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;

import app.util.InstanceHolder;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {
    }

    @Override
    public String object2Json(Object object) {
        return InstanceHolder.getInstance().toJson(object);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return InstanceHolder.getInstance().fromJson(input, clazz);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // The Type overload covers generic targets such as parameterized lists, which a Class
        // argument cannot express.
        return InstanceHolder.getInstance().fromJson(input, clazz);
    }
}
