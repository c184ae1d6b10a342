/*
 * Immutable holder of three strings, carprefix, province and city, with getters only. The
 * constructor takes them in the order carprefix, province, city and throws if any is null, so
 * every getter returns a non-null string.
 */
package com.ralterix.bc.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ChePaiBean {
    private final String carprefix;
    private final String city;
    private final String province;

    public ChePaiBean(String carprefix, String province, String city) {
        Intrinsics.checkNotNullParameter(carprefix, "carprefix");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        this.carprefix = carprefix;
        this.province = province;
        this.city = city;
    }

    public final String getCarprefix() {
        return this.carprefix;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getProvince() {
        return this.province;
    }
}
