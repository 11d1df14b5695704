// Stand-in for a Glide experiment key (MediaStore loaders).
package com.bumptech.glide;

public class f_2 {
}
