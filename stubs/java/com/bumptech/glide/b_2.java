// Stand-in for Glide's Glide singleton: its bitmap pool, context and array pool.
package com.bumptech.glide;

import pool.ArrayPool;
import pool.BitmapPool;

public class b_2 {
    public BitmapPool s;
    public g_2 u;
    public ArrayPool v;
}
