// Stand-in for a Glide experiment key (platform bitmap decoders).
package com.bumptech.glide;

public class c_2 {
}
