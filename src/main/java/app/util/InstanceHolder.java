package app.util;

import e.i.c.i_2;

public class InstanceHolder {
    private static i_2 instance;

    /**
     * Each call made while the field is null returns a fresh i_2.
     */
    public static i_2 getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null)
                    return new i_2();
            }
        }
        return instance;
    }
}
