/*
 * Robolectric and Mockito tests that pin down how i and p pass calls on. mockConstruction replaces
 * the dq2 that i builds with a mock, so each call on i can be verified there. Mocked rp2
 * controllers record the fr2 wrappers they receive from p.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.dq2;
import com.google.android.gms.internal.ads.fr2;
import com.google.android.gms.internal.ads.jm2;
import com.google.android.gms.internal.ads.rp2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsLibraryTest {

    /**
     * Being both b_2 and jm2, this listener is expected to reach the manager under both types.
     */
    private static class ClickListener extends b_2 implements jm2 {
    }

    @Test
    public void interstitialForwardsEveryCallToItsAdManager() throws Exception {
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new i(null));
        assertEquals("Context cannot be null", refused.getMessage());

        // The mocked construction ends with the try block, so dq2 objects built elsewhere stay
        // plain stubs.
        try (MockedConstruction<dq2> managers = mockConstruction(dq2.class)) {
            i ad = new i(RuntimeEnvironment.getApplication());
            dq2 manager = managers.constructed().get(0);
            AdRequest request = new AdRequest.Builder().build();
            ad.a(request);
            // The manager is expected to get the request's Bundle rather than the AdRequest.
            verify(manager).a(request.a());
            ad.a("unit");
            verify(manager).a("unit");
            ad.b(false);
            verify(manager).b(false);

            ClickListener both = new ClickListener();
            ad.a(both);
            verify(manager).a((b_2) both);
            verify(manager).a((jm2) both);
            b_2 plain = new b_2() {
            };
            ad.a(plain);
            verify(manager).a(plain);
            // Only the dual listener has produced a non-null jm2 call so far. A plain b_2 adds
            // none.
            verify(manager, times(1)).a(any(jm2.class));
            ad.a((b_2) null);
            // A null listener is expected to reach the manager as exactly one null jm2 call.
            verify(manager).a((jm2) isNull());
        }
    }

    @Test
    public void videoControllerGetsCallbacksWhicheverIsSetFirst() throws Exception {
        p video = new p();
        p.a_2 callbacks = new p.a_2();
        assertThrows(NullPointerException.class, () -> video.a((p.a_2) null));

        video.a(callbacks);
        rp2 controller = mock(rp2.class);
        video.a(controller);
        assertSame(controller, video.a());
        // Callbacks set before the controller are wrapped in an fr2 and handed over when the
        // controller arrives.
        verify(controller).a(any(fr2.class));
        video.a(new p.a_2());
        // New callbacks are handed to the controller that is already held, making a second call.
        verify(controller, times(2)).a(any(fr2.class));

        rp2 failing = mock(rp2.class);
        doThrow(new RemoteException()).when(failing).a(any());
        // The RemoteException must not escape video.a(failing), or the test fails here.
        video.a(failing);
        verify(failing).a(any(fr2.class));
        rp2 next = mock(rp2.class);
        video.a(next);
        // A later controller still gets the callbacks after the earlier one failed.
        verify(next).a(any(fr2.class));
    }
}
