// Stand-in for com.google.android.play.core.integrity.IntegrityManagerFactory: hands out the integrity
// manager below (the hosted service cannot run here).
package com.google.android.play.core.integrity;

import android.content.Context;

/**
 * Entry point of the Play Integrity check; see {@link IntegrityManager}.
 */
public final class IntegrityManagerFactory {

    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getPackageName());
    }
}
