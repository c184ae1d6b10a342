/*
 * Immutable holder of four strings (name, content, province and city) exposed only through
 * getters. The constructor takes them in that order, which differs from the field declaration
 * order. It throws on any null argument before assigning a field, so every getter returns a
 * non-null value.
 */
package com.ralterix.bc.bean;

import kotlin.jvm.internal.Intrinsics;

public final class FengJingBean {
    private final String city;
    private final String content;
    private final String name;
    private final String province;

    public FengJingBean(String name, String content, String province, String city) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        this.name = name;
        this.content = content;
        this.province = province;
        this.city = city;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProvince() {
        return this.province;
    }
}
