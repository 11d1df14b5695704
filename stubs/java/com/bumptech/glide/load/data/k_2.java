// Stand-in for Glide's InputStreamRewinder.Factory, registered in the registry.
package com.bumptech.glide.load.data;

import pool.ArrayPool;

public class k_2 {
    public k_2(ArrayPool arrayPool) {
    }
}
