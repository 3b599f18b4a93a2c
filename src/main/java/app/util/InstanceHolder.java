package app.util;

import com.google.gson.Gson;

public class InstanceHolder {
    private static Gson instance;

    /**
     * Each call made while the field is null returns a fresh Gson.
     */
    public static Gson getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null)
                    return new Gson();
            }
        }
        return instance;
    }
}
