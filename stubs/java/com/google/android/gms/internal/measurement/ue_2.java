// Stand-in for a saved-state registry: providers, bundle sources and the values they saved.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.LinkedHashMap;

import payload.EncodedEvent;

public class ue_2 {
    public LinkedHashMap s = new LinkedHashMap();
    public LinkedHashMap t = new LinkedHashMap();
    public LinkedHashMap v = new LinkedHashMap();
    public EncodedEvent lastEvent;

    public void D(String key, Bundle value) {
        s.put(key, value);
    }

    public void C(EncodedEvent event) {
        lastEvent = event;
    }
}
