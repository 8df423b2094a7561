// Stand-in for the ads service's video controller, which p's caller hands in.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface rp2 {
    void a(fr2 lifecycleCallbacks) throws RemoteException;
}
