/*
 * Keeps the work configuration in b and a ComponentName a for SystemJobService, built from the
 * application context. ComponentName keeps only the package and class names, so the given Context
 * is not held.
 */
package c4;

import R.H_2;

import Y3.m;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

@SuppressLint("ClassVerificationFailure")
public final class SystemJobInfoConverter {
    public static final String c = m.f("SystemJobInfoConverter");
    public final H_2 b;
    public final ComponentName a;

    public SystemJobInfoConverter(Context context, H_2 workConfig) {
        this.b = workConfig;
        Context applicationContext = context.getApplicationContext();
        this.a = new ComponentName(applicationContext, SystemJobService.class);
    }
}
