// Stand-in for the measurement SDK's internal flag holder (the SDK is not served): every flag reads off.
package com.google.android.gms.internal.measurement;

public final class m9_2 {
    public static final m9_2 b = new m9_2();

    public m9_2 zza() {
        return this;
    }

    public boolean r() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public long z() {
        return 0L;
    }
}
