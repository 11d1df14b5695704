// Stand-in for Glide's Glide singleton: its bitmap pool, context and array pool.
package com.bumptech.glide;

import pool.ArrayPool;
import pool.BitmapPool;

public class b_2 {
    public BitmapPool bitmapPool;
    public GlideContext glideContext;
    public ArrayPool arrayPool;
}
