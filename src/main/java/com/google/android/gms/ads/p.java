package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.fr2;
import com.google.android.gms.internal.ads.rp2;

import javax.annotation.concurrent.GuardedBy;

/**
 * Controller and callbacks are both kept under the lock, so either may be set first.
 */
public final class p {
    private final Object lock = new Object();
    @GuardedBy("lock")
    private rp2 videoController;
    @GuardedBy("lock")
    private a_2 lifecycleCallbacks;

    public final rp2 a() {
        synchronized (lock) {
            return videoController;
        }
    }

    /**
     * Null callbacks are rejected before locking. They are kept even with no controller yet. A
     * RemoteException is only logged and the callbacks stay stored.
     */
    public final void a(a_2 lifecycleCallbacks) {
        Preconditions.checkNotNull(lifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (lock) {
            this.lifecycleCallbacks = lifecycleCallbacks;
            if (videoController == null) {
                return;
            }
            try {
                videoController.a(new fr2(lifecycleCallbacks));
            } catch (RemoteException e) {
                co.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    /**
     * a(lifecycleCallbacks) takes the lock again, which Java monitors allow from the same thread. A
     * null controller makes that call return early.
     */
    public final void a(rp2 videoController) {
        synchronized (lock) {
            this.videoController = videoController;
            // Hand callbacks set before the controller was available over to it
            if (this.lifecycleCallbacks != null) {
                a(lifecycleCallbacks);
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
