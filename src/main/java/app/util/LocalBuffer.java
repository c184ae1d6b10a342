package app.util;

import app.util.a_2;

public class LocalBuffer extends ThreadLocal {

    /**
     * Each thread gets its own a_2.b_2, created on its first get.
     */
    @Override
    public Object initialValue() {
        return new a_2.b_2();
    }

    public LocalBuffer(a_2 owner) {
    }
}
