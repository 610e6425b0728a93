// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf is not served): a named timer
// with string attributes, kept locally.
package com.google.firebase.perf.metrics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startNanos < 0) startNanos = System.nanoTime();
    }

    /**
     * Only records the duration locally, whereas Firebase's Trace uploads the finished trace when
     * it stops.
     */
    public void stop() {
        if (startNanos >= 0 && durationNanos < 0) durationNanos = System.nanoTime() - startNanos;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    @Override
    public String toString() {
        return "Trace(" + name + ", " + attributes + ", durationNanos=" + durationNanos + ")";
    }
}
