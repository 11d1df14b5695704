// Stand-in for Glide's Registry: takes the registrations; f() gives its image header parsers.
package com.bumptech.glide;

import java.util.ArrayList;

import transcode.HeaderParserRegistry;

public class j_2 {
    public final HeaderParserRegistry g = new HeaderParserRegistry();

    public void a(Class model, Class data, Object factory) {
    }

    public void b(Class data, Object encoder) {
    }

    public void c(Class resource, Object encoder) {
    }

    public void d(String bucket, Class data, Class resource, Object decoder) {
    }

    public void i(Object rewinderFactory) {
    }

    public void j(Class resource, Class transcode, Object transcoder) {
    }

    public void k(Object parser) {
        synchronized (g) {
            g.parsers.add(parser);
        }
    }

    public ArrayList f() {
        synchronized (g) {
            return new ArrayList<>(g.parsers);
        }
    }
}
