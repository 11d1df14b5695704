// Stand-in for the measurement config-change message: the changed flag keys (none here).
package com.google.android.gms.internal.measurement;

import java.util.Collection;
import java.util.Collections;

public class ConfigChangeMessage {
    public static ConfigChangeMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new ConfigChangeMessage();
    }

    public Collection getChangedKeys() {
        return Collections.emptyList();
    }
}
