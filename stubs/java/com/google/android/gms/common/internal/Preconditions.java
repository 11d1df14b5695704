// Stand-in for Play services' Preconditions: null and empty-string checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    /**
     * Returns void, unlike Play services, which returns the reference.
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
