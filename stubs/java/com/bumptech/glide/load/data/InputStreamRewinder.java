// Stand-in for Glide's InputStreamRewinder: its Factory, registered in the registry.
package com.bumptech.glide.load.data;

import pool.ArrayPool;

public class InputStreamRewinder {
    public static final class Factory {
        public Factory(ArrayPool arrayPool) {
        }
    }
}
