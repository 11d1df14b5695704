// Stand-in for Picasso: starts image requests for a URL or a drawable resource.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url, 0);
    }

    /**
     * Zero is accepted here, unlike Picasso, which throws IllegalArgumentException for a zero
     * resource id.
     */
    public RequestCreator load(int resourceId) {
        return new RequestCreator(null, resourceId);
    }
}
