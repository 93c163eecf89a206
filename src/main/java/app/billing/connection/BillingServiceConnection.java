/*
 * Handles Android service-binding callbacks for a BillingClientImpl and passes results on to an
 * ActivityResultHandler. On connect it stores the bound interface in the client's field h under
 * the lock on the client's field a, then runs an initialization callable with a timeout. On
 * disconnect or binding death it logs an event, resets the client through o(0), and starts a new
 * connection through the GoProActivity's billingManager. Before changing state or forwarding
 * anything, each callback checks under that lock whether b equals 3, and stops if it does.
 */
package app.billing.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.android.billingclient.api.BillingResult;

import com.google.android.gms.internal.play_billing.B2_2;
import com.google.android.gms.internal.play_billing.Y1_2;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.d2_2;
import com.google.android.gms.internal.play_billing.f2_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.n0_2;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.ActivityResultHandler;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProActivity;

import common.IndexedRunnable;
import logging.BillingEventLogger;
import tasks.IndexedCallable;

public final class BillingServiceConnection implements ServiceConnection {
    /**
     * Receives forwarded results through launchPurchase. Its activity field must be a
     * GoProActivity, because both disconnect paths cast it to start reconnecting.
     */
    public final ActivityResultHandler listener;
    public final BillingClientImpl billingClient;

    public BillingServiceConnection(BillingClientImpl billingClientImpl, ActivityResultHandler onResultReady) {
        this.billingClient = billingClientImpl;
        this.listener = onResultReady;
    }

    /**
     * Calls launchPurchase only while the client's b is not 3. The check is made under the lock,
     * but the listener runs after the lock is released, so b can change between the two.
     */
    public final void forwardResult(BillingResult result) {
        synchronized (this.billingClient.a) {
            if (this.billingClient.b == 3) {
                return;
            }
        }
        this.listener.launchPurchase(result);
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName name) {
        n0_2.f("BillingClient", "Billing service died.");
        try {
            // Both branches log through g cast to BillingEventLogger. When v is true, a failure
            // event is built from 6 and 122; onServiceDisconnected builds the same kind of event
            // with 121.
            if (BillingClientImpl.v(this.billingClient)) {
                BillingServiceCallbacks billingServiceCallbacks = this.billingClient.g;
                Y1_2 builder = Z1_2.r();
                builder.d();
                Z1_2.q((Z1_2) builder.B, 6);
                d2_2 builder2 = f2_2.s();
                builder2.e(122);
                builder.e(builder2);
                ((BillingEventLogger) billingServiceCallbacks).logFailureEvent((Z1_2) builder.b());
            } else {
                BillingServiceCallbacks billingServiceCallbacks = this.billingClient.g;
                h2_2 events = h2_2.o();
                ((BillingEventLogger) billingServiceCallbacks).logBindingDiedEvent(events);
            }
        } catch (Throwable th) {
            // Any Throwable from logging is caught here, so a logging failure cannot skip the
            // state checks below.
            n0_2.g("BillingClient", "Unable to log.", th);
        }
        synchronized (this.billingClient.a) {
            if (this.billingClient.b == 3) {
                return;
            }
            // A b of 0 also returns here, so o(0), q() and the reconnect below are all skipped;
            // onServiceDisconnected has no such check.
            if (this.billingClient.b == 0) {
                return;
            }
            this.billingClient.o(0);
            this.billingClient.q();
        }
        // Reconnect through the activity's billing client with a fresh handler
        GoProActivity activity = (GoProActivity) this.listener.activity;
        activity.billingManager.g(new ActivityResultHandler(activity));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        c_2 billingService = null;
        n0_2.e("BillingClient", "Billing service connected.");
        synchronized (this.billingClient.a) {
            if (this.billingClient.b == 3) {
                return;
            }
            BillingClientImpl billingClientImpl = this.billingClient;
            int i = b_2.B;
            if (service == null) {
                billingService = null;
            } else {
                // queryLocalInterface returns the local object only when the binder lives in this
                // process. Otherwise the result is null or of another type, and the binder is
                // wrapped in a_2 with the same descriptor and 4.
                IInterface queryLocalInterface = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
                if (queryLocalInterface instanceof c_2) {
                    billingService = (c_2) queryLocalInterface;
                } else {
                    billingService = new a_2(service, "com.android.vending.billing.IInAppBillingService", 4);
                }
            }
            // Written under the same lock as the b checks, so code that synchronizes on a sees the
            // new value.
            billingClientImpl.h = billingService;
        }
        // Initialization task with a 30 second timeout
        if (BillingClientImpl.h(new IndexedCallable(1, this), 30000L, new IndexedRunnable(11, this), this.billingClient.w(), this.billingClient.l()) == null) {
            // Reached only when h returns null. The result from i() goes to y with 25 and 6 and is
            // then forwarded, and forwarding still does nothing if b has become 3.
            BillingResult result = this.billingClient.i();
            this.billingClient.y(25, 6, result);
            forwardResult(result);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        n0_2.f("BillingClient", "Billing service disconnected.");
        try {
            if (BillingClientImpl.v(this.billingClient)) {
                BillingServiceCallbacks billingServiceCallbacks = this.billingClient.g;
                Y1_2 builder = Z1_2.r();
                builder.d();
                Z1_2.q((Z1_2) builder.B, 6);
                d2_2 builder2 = f2_2.s();
                builder2.e(121);
                builder.e(builder2);
                ((BillingEventLogger) billingServiceCallbacks).logFailureEvent((Z1_2) builder.b());
            } else {
                BillingServiceCallbacks billingServiceCallbacks = this.billingClient.g;
                B2_2 events = B2_2.o();
                ((BillingEventLogger) billingServiceCallbacks).logDisconnectEvent(events);
            }
        } catch (Throwable th) {
            n0_2.g("BillingClient", "Unable to log.", th);
        }
        synchronized (this.billingClient.a) {
            if (this.billingClient.b == 3) {
                return;
            }
            // Unlike onBindingDied, this calls o(0) even when b is already 0, and it does not call
            // q().
            this.billingClient.o(0);
        }
        // Reconnect through the activity's billing client with a fresh handler
        GoProActivity activity = (GoProActivity) this.listener.activity;
        activity.billingManager.g(new ActivityResultHandler(activity));
    }
}
