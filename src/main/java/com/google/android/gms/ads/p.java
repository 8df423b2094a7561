package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.fr2;
import com.google.android.gms.internal.ads.rp2;

import javax.annotation.concurrent.GuardedBy;

/**
 * Controller and callbacks are both kept under lock a, so either may be set first.
 */
public final class p {
    private final Object a = new Object();
    @GuardedBy("lock")
    private rp2 b;
    @GuardedBy("lock")
    private a_2 c;

    public final rp2 a() {
        synchronized (a) {
            return b;
        }
    }

    /**
     * Null callbacks are rejected before locking. They are kept even with no controller yet. A
     * RemoteException is only logged and the callbacks stay stored.
     */
    public final void a(a_2 lifecycleCallbacks) {
        Preconditions.checkNotNull(lifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (a) {
            this.c = lifecycleCallbacks;
            if (b == null) {
                return;
            }
            try {
                b.a(new fr2(lifecycleCallbacks));
            } catch (RemoteException e) {
                co.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    /**
     * a(c) takes lock a again, which Java monitors allow from the same thread. A null controller
     * makes that call return early.
     */
    public final void a(rp2 videoController) {
        synchronized (a) {
            this.b = videoController;
            // Hand callbacks set before the controller was available over to it
            if (this.c != null) {
                a(c);
            }
        }
    }

    /**
     * Every callback is an empty default, so subclasses override only what they need.
     */
    public static class a_2 {
        public void a() {
        }

        public void a(boolean isMuted) {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }
    }
}
