// Stand-in for Glide's Registry: takes the registrations; getImageHeaderParsers() gives its image header parsers.
package com.bumptech.glide;

import java.util.ArrayList;

import transcode.HeaderParserRegistry;

public class Registry {
    public final HeaderParserRegistry imageHeaderParserRegistry = new HeaderParserRegistry();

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
        synchronized (imageHeaderParserRegistry) {
            imageHeaderParserRegistry.parsers.add(parser);
        }
    }

    /**
     * An empty list comes back here, while Glide's Registry throws NoImageHeaderParserException
     * when no parser is registered.
     */
    public ArrayList getImageHeaderParsers() {
        synchronized (imageHeaderParserRegistry) {
            return new ArrayList<>(imageHeaderParserRegistry.parsers);
        }
    }
}
