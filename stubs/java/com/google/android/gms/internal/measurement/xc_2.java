// Stand-in for the measurement config-change message: the changed flag keys (none here).
package com.google.android.gms.internal.measurement;

import java.util.Collection;
import java.util.Collections;

public class xc_2 {
    public static xc_2 v(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new xc_2();
    }

    public Collection u() {
        return Collections.emptyList();
    }
}
