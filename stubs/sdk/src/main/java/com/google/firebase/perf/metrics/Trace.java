// Stand-in for com.google.firebase.perf.metrics.Trace: keeps its times and attributes in memory and
// writes the finished trace to the log; nothing is uploaded (the hosted service cannot run here).
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A named span of time with string attributes. A trace runs once: start counts only before the first
 * start, stop only while it runs; attributes can be put at any time before the stop.
 */
public class Trace {

    private static final String TAG = "FirebasePerfStandIn";

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startMillis >= 0 && stopMillis < 0) {
            stopMillis = SystemClock.elapsedRealtime();
            Log.d(TAG, "trace " + name + ": " + (stopMillis - startMillis) + " ms " + attributes);
        }
    }

    public synchronized void putAttribute(String attribute, String value) {
        if (stopMillis < 0) {
            attributes.put(attribute, value);
        }
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
