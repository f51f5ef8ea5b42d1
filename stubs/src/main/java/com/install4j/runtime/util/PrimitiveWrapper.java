// Stand-in for install4j's runtime, which no registry here serves: only what the scripts call.
package com.install4j.runtime.util;

/** Boxes the primitive results of scripts. */
public final class PrimitiveWrapper {

    private PrimitiveWrapper() {
    }

    public static Object wrap(boolean value) {
        return Boolean.valueOf(value);
    }
}
