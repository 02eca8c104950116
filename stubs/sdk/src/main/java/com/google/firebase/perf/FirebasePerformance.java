// Stand-in for com.google.firebase.perf.FirebasePerformance: makes traces that are timed and kept in
// memory and written to the log; nothing is uploaded (the hosted service cannot run here).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Makes named traces; see {@link Trace}.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** A new trace, not started yet. */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    /** A new trace, already started. */
    public static Trace startTrace(String traceName) {
        Trace trace = getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }
}
