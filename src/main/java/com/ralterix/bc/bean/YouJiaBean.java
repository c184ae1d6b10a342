/*
 * Holds a response made of a reason string, an integer error code and a list of entries. Each
 * entry carries a city plus four strings mapped from JSON keys that begin with digits. reason is
 * fixed at construction, while error_code and result can be replaced through setters. Entries
 * belong to an inner class bound to an enclosing YouJiaBean, so building one needs an existing
 * outer instance.
 */
package com.ralterix.bc.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class YouJiaBean {
    private int error_code;
    private final String reason;
    private List<SubYoujiaBean> result;

    /**
     * Non-static inner class: each entry keeps a reference to its outer YouJiaBean, and the
     * constructor throws if that reference is null.
     */
    public final class SubYoujiaBean {
        private final String city;
        /**
         * Java names cannot start with a digit, so SerializedName tells Gson to read and write
         * this field under the key "0h"; the next three fields do the same for "92h", "95h" and
         * "98h".
         */
        @SerializedName("0h")
        private final String h0;
        @SerializedName("92h")
        private final String h92;
        @SerializedName("95h")
        private final String h95;
        @SerializedName("98h")
        private final String h98;

        /**
         * The order is city, h92, h95, h98 and then h0, so h0 comes last although it is declared
         * first. Any null argument throws.
         */
        public SubYoujiaBean(String city, String h92, String h95, String h98, String h0) {
            Intrinsics.checkNotNullParameter(YouJiaBean.this, "this$0");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(h92, "h92");
            Intrinsics.checkNotNullParameter(h95, "h95");
            Intrinsics.checkNotNullParameter(h98, "h98");
            Intrinsics.checkNotNullParameter(h0, "h0");
            this.city = city;
            this.h92 = h92;
            this.h95 = h95;
            this.h98 = h98;
            this.h0 = h0;
        }

        public final String getCity() {
            return this.city;
        }

        public final String getH0() {
            return this.h0;
        }

        public final String getH92() {
            return this.h92;
        }

        public final String getH95() {
            return this.h95;
        }

        public final String getH98() {
            return this.h98;
        }
    }

    /**
     * A null reason or result throws before any field is set; error_code is stored as given.
     */
    public YouJiaBean(String reason, List<SubYoujiaBean> result, int error_code) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(result, "result");
        this.reason = reason;
        this.result = result;
        this.error_code = error_code;
    }

    public final int getError_code() {
        return this.error_code;
    }

    public final String getReason() {
        return this.reason;
    }

    public final List<SubYoujiaBean> getResult() {
        return this.result;
    }

    public final void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Rejects null, so result stays non-null whether it was set by the constructor or by this
     * setter.
     */
    public final void setResult(List<SubYoujiaBean> result) {
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        this.result = result;
    }
}
