/*
 * Packs two untyped operands and an int selector into one Runnable, so a single class can carry
 * many small deferred jobs to whatever executor or handler runs it. run() switches on kind, casts
 * first and second to the types that case expects, and does one job. The jobs cover Google API
 * connection and sign-in results, app set ID loading, billing override checks, task continuations
 * and listener delivery, measurement service startup and consent handling, trigger URI
 * bookkeeping, and text field end-icon cleanup. Kinds 0 through 28 each have their own case, and
 * every other value falls to the default branch. A caller that pairs a kind with operands of the
 * wrong types gets a ClassCastException when run() executes, not when the object is built.
 */
package task;

import support.BillingOverrideCheck;
import checks.Preconditions;

import billing.BillingResult;
import billing.BillingResultFactory;
import billing.ClientConnection;
import app.billing.connection.LegacyBillingManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.SendDefaultEventParamsTask;
import com.google.android.gms.internal.ads.TripleHolder;
import com.google.android.gms.internal.ads.CrashReporter;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.gms.internal.measurement.FeatureFlag;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.measurement.IBundleReceiver;
import com.google.android.gms.internal.measurement.TcfPreferenceListener;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.play_billing.G0_2;
import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.i0_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.z1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.AppMetadataParcel;
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.internal.TriggerUriParcel;
import com.google.android.gms.signin.internal.SignInResponse;

import accounts.AccountAccessor;
import accounts.BinderProxy;

import api.ApiClientHolder;
import api.PendingCall;
import api.SignInCoordinator;

import appset.AppSetIdException;
import appset.AppSetIdProvider;

import callbacks.MultiCallback;

import client.ApiClient;

import time.DefaultClock;

import executors.DirectExecutor;

import ids.AppSetIdInfo;

import markers.Marker;


import receivers.TriggerReceiver;

import session.SessionManager;

import tasks.CancelListener;
import tasks.CompleteListener;
import tasks.CompletionSource;
import tasks.ContinuationListener;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;

import text.ToStringBuilder;

import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;
import textfield.EndIconCallback;
import textfield.PasswordToggleDelegate;
import textfield.PopupListener;

import wrappers.PackageWrapper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.events.internal.AppHost;
import events.AppInfoProvider;
import events.AppMetadata;
import events.Batcher;
import app.events.internal.FlagsConfig;
import events.ConsentState;
import events.ConsentTracker;
import events.ConsentType;
import app.events.internal.DelayedPostHandler;
import app.events.internal.LocaleTimeInfo;
import events.DmaConsent;
import app.events.internal.EventDatabase;
import app.events.internal.EventSink;
import app.events.internal.EventType;
import app.events.internal.Flag;
import app.events.internal.ConfigFlags;
import events.HostedComponent;
import events.InitParams;
import events.LocalStore;
import events.LogChannel;
import app.events.internal.Logger;
import events.LongPreference;
import app.events.internal.MeasurementService;
import events.MeasurementServiceApi;
import events.MeasurementUtils;
import events.NetworkChecker;
import events.PersistedState;
import app.events.internal.ScreenInfo;
import events.Scrubber;
import app.events.internal.ServiceClient;
import events.ServiceConnectionHandler;
import app.events.internal.ServiceHost;
import app.events.internal.ServiceState;
import events.ServiceTask;
import events.SessionStore;
import events.SessionTracker;
import events.StringPreference;
import app.events.internal.TaskExecutor;
import events.TcfTask;
import events.TriggerRegistration;
import events.UploadScheduler;
import events.UploadState;

/**
 * All three fields are final and set only in the constructors, so an instance is fixed once built
 * and can be posted more than once; case 6 reposts this same object to an executor.
 */
public final class TaskRunnable implements Runnable {
    // selects which task run() performs
    public final int kind;
    /**
     * Primary operand, cast in each case to the type that kind expects, for example a
     * ConnectionResult for kind 1 or a PendingTask for the task kinds 19 to 24.
     */
    public final Object first;
    /**
     * Secondary operand, usually the receiver or callback that the result of the job is handed to,
     * such as a ClientConnection, a ListenerEntry or an EventSink.
     */
    public final Object second;

    /**
     * Arguments arrive as (first, kind, second), while the constructor further down takes (second,
     * first, kind); picking the wrong overload silently swaps the operands, and the swap only
     * shows up as a cast failure in run().
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles a connection attempt's outcome for the client whose apiKey is stored on the
     * ClientConnection in second. Status 0 counts as success: a client that needs sign-in waits
     * for an account accessor, and any other client asks for its remote service with no account
     * and its default scopes. Any other status code, and a SecurityException from the service
     * broker, both go to the holder's handleFailure.
     */
    private final void onConnectionResult() {
        ClientConnection connection = (ClientConnection) second;
        // If the manager no longer holds a client for this apiKey, the result is dropped without
        // any callback.
        ApiClientHolder holder = connection.manager.clients.get(connection.apiKey);
        if (holder == null) {
            return;
        }
        ConnectionResult result = (ConnectionResult) first;
        if (result.statusCode == 0) {
            ClientConnection current = (ClientConnection) second;
            // The connected flag is shared with the sign-in path in case 2. Whichever of the two
            // runs second makes the getRemoteService call: this path uses an accessor that sign-in
            // has already stored, and the sign-in path calls straight away once it sees connected
            // set here.
            current.connected = true;
            if (current.client.requiresSignIn()) {
                if (current.connected) {
                    AccountAccessor accessor = current.accountAccessor;
                    if (accessor != null) {
                        // Without a stored accessor nothing is requested now; the later sign-in
                        // result in case 2 supplies the accessor and scopes and makes the call
                        // then.
                        current.client.getRemoteService(accessor, current.scopes);
                    }
                }
                return;
            }
            try {
                ApiClient client = ((ClientConnection) second).client;
                client.getRemoteService(null, client.getDefaultScopes());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                ((ClientConnection) second).client.disconnect("Failed to get service from broker.");
                holder.handleFailure(new ConnectionResult(10), null);
                return;
            }
        }
        // Any non-zero status code is passed through unchanged to the holder's failure handling.
        holder.handleFailure(result, null);
    }

    /**
     * Does no work beyond getClass() on second, which throws NullPointerException when second is
     * null, so this kind acts only as a non-null check on the PendingCall.
     */
    private final void checkCall() {
        ((PendingCall) second).getClass();
    }

    /**
     * Completes the CompletionSource's task with an AppSetIdInfo. A stored ID is reused while it
     * has not expired; otherwise a new random UUID is written with a synchronous commit, and then
     * its last-used and creation times are recorded. Any AppSetIdException along the way fails the
     * task and no result is set.
     */
    private final void loadAppSetId() {
        AppSetIdProvider provider = (AppSetIdProvider) first;
        CompletionSource source = (CompletionSource) second;
        Context context = provider.context;
        String appSetId = AppSetIdProvider.prefs(context).getString("app_set_id", null);
        long lastUsed = AppSetIdProvider.prefs(provider.context).getLong("app_set_id_last_used_time", -1L);
        // the stored ID expires 390 days after it was last used
        long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;
        // Reuse needs both a stored ID and the current time at or before expiry; a missing ID with
        // a valid time still produces a new ID.
        if (appSetId != null && System.currentTimeMillis() <= expiry) {
            try {
                // Even on reuse, touchLastUsed can fail, and in that case the task is failed
                // instead of returning the stored ID.
                AppSetIdProvider.touchLastUsed(context);
            } catch (AppSetIdException e) {
                source.task.setException(e);
                return;
            }
        } else {
            appSetId = UUID.randomUUID().toString();
            try {
                // commit() writes synchronously and returns false if the write did not succeed.
                // That false is turned into an AppSetIdException, so an ID that was never saved is
                // not handed out.
                if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().putString("app_set_id", appSetId).commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet",
                            packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                            : new String("Failed to store app set ID generated for App "));
                    throw new AppSetIdException("Failed to store the app set ID.");
                }
                // Steps run in this order: ID, then last-used time, then creation time. If the
                // creation-time commit fails, the new ID and its last-used time stay stored even
                // though the task is failed, so the next call can reuse that ID.
                AppSetIdProvider.touchLastUsed(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                long currentTimeMillis = System.currentTimeMillis();
                if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet",
                            packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName)
                            : new String("Failed to store app set ID creation time for App "));
                    throw new AppSetIdException("Failed to store the app set ID creation time.");
                }
            } catch (AppSetIdException e) {
                source.task.setException(e);
                return;
            }
        }
        // The second constructor argument is always 1 on both the reuse and the new-ID paths.
        AppSetIdInfo info = new AppSetIdInfo(appSetId, 1);
        source.task.setResult(info);
    }

    /**
     * Reads an Integer override code from the finished future in first and routes it to the
     * BillingOverrideCheck in second. Failures are reported through fail: one already recorded in
     * a G0_2 future's state, a future that is not yet done, an ExecutionException (unwrapped to
     * its cause), or any other throwable. A positive code becomes a BillingResult that is logged
     * and passed to the override consumer; zero or a negative code runs the no-override callback.
     */
    private final void checkBillingOverride() {
        int interrupted = 0;
        Future future = (Future) first;
        if (future instanceof G0_2) {
            m0_2 pendingFuture = (m0_2) (G0_2) future;
            pendingFuture.getClass();
            Object state;
            Throwable failure;
            // When the future is a G0_2 and its state is already an e0_2, the Throwable held there
            // is reported directly and get() is never called.
            if (pendingFuture instanceof i0_2 && (state = pendingFuture.A) instanceof e0_2) {
                failure = ((e0_2) state).a;
            } else {
                failure = null;
            }
            if (failure != null) {
                ((BillingOverrideCheck) second).fail(failure);
                return;
            }
        }
        Object value;
        try {
            Future done = (Future) first;
            // get() must not block here. A future that is not done throws IllegalStateException,
            // which the general Throwable catch below reports through fail.
            if (!done.isDone()) {
                throw new IllegalStateException(NativeAds.lenientFormat("Future was expected to be done: %s", done));
            }
            // An interrupt during get() is recorded and get() is retried. The thread's interrupt
            // flag is restored after get() returns or throws, so a caller further up still sees
            // the interrupt.
            while (true) {
                try {
                    value = done.get();
                } catch (InterruptedException e) {
                    interrupted = 1;
                    continue;
                } catch (Throwable e) {
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
                break;
            }
        } catch (ExecutionException e) {
            ((BillingOverrideCheck) second).fail(e.getCause());
            return;
        } catch (Throwable e) {
            ((BillingOverrideCheck) second).fail(e);
            return;
        }
        BillingOverrideCheck check = (BillingOverrideCheck) second;
        check.getClass();
        Integer overrideCode = (Integer) value;
        int code = overrideCode;
        LegacyBillingManager manager = (LegacyBillingManager) check.billingManager;
        // Worked case: a value of 3 builds BillingResult(3, "Billing override value was set by a
        // license tester.") and passes it to overrideConsumer; a value of 0 skips all of that and
        // runs onNoOverride.
        if (code > 0) {
            int operation = check.operation;
            int responseCode = overrideCode;
            manager.getClass();
            BillingResult result = BillingResultFactory.create(responseCode, "Billing override value was set by a license tester.");
            // The result is logged under code 105 together with the check's operation before the
            // consumer sees it.
            manager.logResult(105, operation, result);
            ((Consumer) check.overrideConsumer).accept(result);
        } else {
            ((Runnable) check.onNoOverride).run();
        }
    }

    /**
     * Delivers completion of the PendingTask in first to the entry's CompleteListener while
     * holding the entry's lock. A listener field cleared to null under the same lock stops
     * delivery.
     */
    private final void notifyComplete() {
        synchronized (((ListenerEntry) second).lock) {
            Object listener = ((ListenerEntry) second).listener;
            if ((CompleteListener) listener != null) {
                ((CompleteListener) listener).onComplete((PendingTask) first);
            }
        }
    }

    /**
     * Delivers the PendingTask's exception to the entry's FailureListener under the entry's lock.
     * checkNotNull makes this kind usable only for tasks that hold a non-null exception; a task
     * without one throws before the listener is called.
     */
    private final void notifyFailure() {
        synchronized (((ListenerEntry) second).lock) {
            Object listener = ((ListenerEntry) second).listener;
            if ((FailureListener) listener != null) {
                FailureListener failureListener = (FailureListener) listener;
                Exception exception = ((PendingTask) first).getException();
                Preconditions.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Dispatches on kind. Each case reads first and second as its own pair of types and returns
     * after one job; no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 starts an ad load with the holder's request. An IllegalStateException
                    // from the loader is reported to CrashReporter under "BaseAdView.loadAd" and
                    // swallowed; any other exception leaves run().
                    AdContainerView view = (AdContainerView) first;
                    AdRequestHolder holder = (AdRequestHolder) second;
                    try {
                        view.adLoader.load(holder.request);
                    } catch (IllegalStateException e) {
                        CrashReporter.getInstance(view.getContext()).report("BaseAdView.loadAd", e);
                    }
                    return;
                }
            case 1:
                onConnectionResult();
                return;
            case 2:
                {
                    // Kind 2 finishes sign-in. A failed sign-in status goes straight to
                    // onConnectionFailed. A successful sign-in still needs a successful account
                    // resolve, and then an account accessor plus coordinator scopes, before the
                    // ClientConnection gets them. The sign-in client is disconnected on every
                    // path.
                    SignInCoordinator coordinator = (SignInCoordinator) second;
                    SignInResponse response = (SignInResponse) first;
                    ConnectionResult result = response.connectionResult;
                    if (result.statusCode == 0) {
                        ResolveAccountResponse resolveResponse = response.resolveAccountResponse;
                        Preconditions.checkNotNull(resolveResponse);
                        ConnectionResult accountResult = resolveResponse.connectionResult;
                        // A resolve failure inside an otherwise successful sign-in is reported
                        // with its own ConnectionResult. The client disconnects here because the
                        // early return skips the shared disconnect at the end.
                        if (accountResult.statusCode != 0) {
                            String description = String.valueOf(accountResult);
                            Exception stack = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                    stack);
                            coordinator.callbacks.onConnectionFailed(accountResult);
                            coordinator.signInClient.disconnect();
                            return;
                        }
                        ClientConnection callbacks = coordinator.callbacks;
                        IBinder binder = resolveResponse.accountAccessor;
                        AccountAccessor accessor;
                        if (binder == null) {
                            accessor = null;
                        } else {
                            // queryLocalInterface returns the object itself when the binder lives
                            // in this process. Otherwise the binder is wrapped in a BinderProxy
                            // for the same interface descriptor, so callers get an AccountAccessor
                            // either way.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                    : new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        callbacks.getClass();
                        Set scopes;
                        // The accessor and scopes are stored on the connection even when it is not
                        // yet connected, so the success path of kind 1 can use them later; when it
                        // is already connected, the service is requested at once.
                        if (accessor != null && (scopes = coordinator.scopes) != null) {
                            callbacks.accountAccessor = accessor;
                            callbacks.scopes = scopes;
                            if (callbacks.connected) {
                                callbacks.client.getRemoteService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or missing scopes is turned into a
                            // ConnectionResult(4) failure after a wtf log, not a null dereference
                            // later.
                            callbacks.onConnectionFailed(new ConnectionResult(4));
                        }
                    } else {
                        coordinator.callbacks.onConnectionFailed(result);
                    }
                    // Runs after both the success and the plain-failure branches; only the
                    // resolve-failure branch disconnects on its own before returning.
                    coordinator.signInClient.disconnect();
                    return;
                }
            case 3:
                // Kind 3 only checks that second is non-null.
                checkCall();
                return;
            case 4:
                // Kind 4 fills the CompletionSource in second from the AppSetIdProvider in first.
                loadAppSetId();
                return;
            case 5:
                // Kind 5 resolves a billing override from the finished future in first.
                checkBillingOverride();
                return;
            // Kind 6 either defers itself or fires a DelayedPostHandler. The return value of
            // getStore() is discarded.
            case 6:
                {
                    ((AppHost) first).getStore();
                    // When z1_2.c() returns true, this same runnable is reposted to the host's
                    // task executor and the handler is left untouched on this pass; the check runs
                    // again when the reposted copy executes.
                    if (z1_2.c()) {
                        ((AppHost) first).getTaskExecutor().post(this);
                    } else {
                        // scheduledAt is cleared before execute(), so a second run of this task does
                        // nothing unless the handler has been rescheduled in between.
                        int wasScheduled = ((DelayedPostHandler) second).scheduledAt == 0L ? 0 : 1;
                        ((DelayedPostHandler) second).scheduledAt = 0L;
                        if (wasScheduled != 0) {
                            ((DelayedPostHandler) second).execute();
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Kind 7 runs measurement startup on the worker thread. It first builds and
                    // initializes the device info, app metadata, local store and service client on
                    // the ServiceState in second. Then it applies consent defaults, prepares
                    // upload and collection, and registers triggers, in that order. The host
                    // variable further down is this same ServiceState object cast again.
                    ServiceState state = (ServiceState) second;
                    InitParams params = (InitParams) first;
                    TaskExecutor executor = state.executor;
                    ServiceState.ensureInitialized(executor);
                    // Everything after this check assumes the worker thread; calling this kind
                    // from another thread fails inside checkOnWorkerThread before any state
                    // changes.
                    executor.checkOnWorkerThread();
                    LocaleTimeInfo deviceInfo = new LocaleTimeInfo(state);
                    deviceInfo.initialize();
                    state.deviceInfo = deviceInfo;
                    long dynamiteVersion = params.dynamiteVersion;
                    AppMetadata metadata = new AppMetadata(state);
                    // The new metadata starts with lastUpdate 0, no session key and the dynamite
                    // version from the init params, and these are set before initialize() runs.
                    metadata.lastUpdate = 0L;
                    metadata.sessionKey = null;
                    metadata.dynamiteVersion = dynamiteVersion;
                    metadata.initialize();
                    state.appMetadata = metadata;
                    LocalStore localStore = new LocalStore(state);
                    localStore.initialize();
                    state.localStore = localStore;
                    ServiceClient serviceClient = new ServiceClient(state);
                    serviceClient.initialize();
                    state.serviceClient = serviceClient;
                    MeasurementUtils utils = state.utils;
                    // utils, persistedState and the app metadata each guard against a second
                    // initialization with their own flag and throw if it is already set. Each
                    // successful initialization adds one to initializedComponents, which is
                    // compared with expectedComponents further down.
                    if (utils.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    utils.onInitialize();
                    ((ServiceState) utils.host).initializedComponents.incrementAndGet();
                    utils.initialized = true;
                    PersistedState persistedState = state.persistedState;
                    if (persistedState.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    persistedState.onInitialize();
                    ((ServiceState) persistedState.host).initializedComponents.incrementAndGet();
                    persistedState.initialized = true;
                    // Reads back the metadata just assigned to state.appMetadata, so this is the
                    // same object built a few steps earlier.
                    AppMetadata registeredMetadata = state.appMetadata;
                    if (registeredMetadata.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    registeredMetadata.onInitialize();
                    ((ServiceState) registeredMetadata.host).initializedComponents.incrementAndGet();
                    registeredMetadata.initialized = true;
                    Logger logger = state.logger;
                    ServiceState.ensureInitialized(logger);
                    Long version = 106000L;
                    LogChannel info = logger.info;
                    info.log("App measurement initialized, version", version);
                    ServiceState.ensureInitialized(logger);
                    info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String packageName = metadata.getPackageName();
                    // The faster debug mode hints are logged only when no custom app ID is set;
                    // matchesDebugApp decides which of the two messages appears.
                    if (TextUtils.isEmpty(state.customAppId)) {
                        if (utils.matchesDebugApp(packageName, state.config.debugApp)) {
                            ServiceState.ensureInitialized(logger);
                            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            ServiceState.ensureInitialized(logger);
                            info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    + packageName);
                        }
                    }
                    ServiceState.ensureInitialized(logger);
                    logger.debug.log("Debug-level message logging enabled");
                    // A mismatch between expected and initialized components is logged as an error
                    // but does not stop startup; state.initialized is set to true either way.
                    int expected = state.expectedComponents;
                    AtomicInteger initializedCount = state.initializedComponents;
                    if (expected != initializedCount.get()) {
                        ServiceState.ensureInitialized(logger);
                        Integer expectedCount = state.expectedComponents;
                        Integer actualCount = initializedCount.get();
                        logger.error.log(expectedCount, actualCount, "Not all components initialized");
                    }
                    state.initialized = true;
                    ServiceState host = (ServiceState) second;
                    InitializationParams initArgs = ((InitParams) first).initArgs;
                    TaskExecutor hostExecutor = host.executor;
                    ServiceState.ensureInitialized(hostExecutor);
                    hostExecutor.checkOnWorkerThread();
                    FeatureFlag.isEnabled();
                    Flag triggerUris = ConfigFlags.triggerUris;
                    FlagsConfig config = host.config;
                    // When the trigger URI flag is on and sandboxStatus() returns 1, a
                    // TriggerReceiver is registered for the TRIGGERS_AVAILABLE action; otherwise
                    // no receiver is registered.
                    boolean triggersEnabled = config.isEnabled(null, triggerUris);
                    MeasurementUtils hostUtils = host.utils;
                    if (triggersEnabled) {
                        ServiceState.ensureValid(hostUtils);
                        hostUtils.checkOnWorkerThread();
                        if (hostUtils.sandboxStatus() == 1L) {
                            hostUtils.checkOnWorkerThread();
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                            ServiceState receiverHost = (ServiceState) hostUtils.host;
                            TriggerReceiver receiver = new TriggerReceiver(receiverHost);
                            Context context = hostUtils.getContext();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // RECEIVER_EXPORTED is passed to every registration path except the
                                // oldest; the oldest calls registerReceiver with four arguments.
                                context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
                            } else {
                                context.registerReceiver(receiver, filter, null, null);
                            }
                            hostUtils.log().debug.log("Registered app receiver");
                        }
                    }
                    PersistedState prefs = host.persistedState;
                    ServiceState.ensureValid(prefs);
                    // The stored consent is the fallback. It is replaced below only when a
                    // manifest or bundle consent is chosen, and then passed to setConsentDefaults.
                    ConsentState storedConsent = prefs.getConsent();
                    // Manifest defaults come back as EventType values, and UNINITIALIZED means the
                    // manifest does not set that key.
                    EventType adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                    EventType analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                    EventType uninitialized = EventType.UNINITIALIZED;
                    ConsentType analytics = ConsentType.ANALYTICS_STORAGE;
                    long startTime = host.startTime;
                    EventSink sink = host.eventSink;
                    ConsentState initialConsent;
                    // Manifest consent wins when either storage default is set and source -10 has
                    // precedence over the stored consent_source, which reads as 100 when absent.
                    // The result is a two-entry map with source -10.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && ConsentState.hasPrecedence(-10, prefs.preferences().getInt("consent_source", 100))) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analytics, analyticsStorage);
                        initialConsent = new ConsentState(map, -10);
                    } else {
                        // These labels drive the choice: breaking out of consentMissing leaves
                        // initialConsent null, and breaking out of consentFound keeps the consent
                        // built from the bundle.
                        consentFound: {
                            consentMissing: {
                                if (!TextUtils.isEmpty(host.getAppMetadata().getGmpAppId())) {
                                    int source = storedConsent.source;
                                    // When a GMP app ID exists and the stored source is 0, 10, 30
                                    // or 40, a source -10 consent is applied at once with false as
                                    // its last argument, and no initial consent is carried
                                    // forward.
                                    if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                                        ServiceState.ensureReady(sink);
                                        sink.applyConsent(new ConsentState(-10), startTime, false);
                                        break consentMissing;
                                    }
                                }
                                // Without a GMP app ID, consent can come from the init args'
                                // extras as source 30, but only if 30 has precedence over the
                                // stored source.
                                if (TextUtils.isEmpty(host.getAppMetadata().getGmpAppId()) && initArgs != null) {
                                    Bundle bundle = initArgs.extras;
                                    if (bundle != null && ConsentState.hasPrecedence(30, prefs.preferences().getInt("consent_source", 100))) {
                                        initialConsent = ConsentState.fromBundle(30, bundle);
                                        Iterator iterator = initialConsent.values.values().iterator();
                                        // The bundle consent is kept only if at least one value is
                                        // not UNINITIALIZED. Example: extras whose values all
                                        // parse as UNINITIALIZED reach the end of the iterator,
                                        // break to consentMissing, and leave initialConsent null.
                                        do {
                                            if (!iterator.hasNext()) {
                                                break consentMissing;
                                            }
                                        } while ((EventType) iterator.next() == EventType.UNINITIALIZED);
                                        break consentFound;
                                    }
                                }
                            }
                            initialConsent = null;
                        }
                    }
                    // A chosen consent is applied with true and also becomes the consent passed to
                    // setConsentDefaults.
                    if (initialConsent != null) {
                        ServiceState.ensureReady(sink);
                        sink.applyConsent(initialConsent, startTime, true);
                        storedConsent = initialConsent;
                    }
                    ServiceState.ensureReady(sink);
                    sink.setConsentDefaults(storedConsent);
                    prefs.checkOnWorkerThread();
                    // The DMA source comes from the stored serialized settings and decides which
                    // of the three DMA branches below runs.
                    int dmaSource = DmaConsent.parse(prefs.preferences().getString("dma_consent_settings", null)).source;
                    EventType adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                    Logger hostLogger = host.logger;
                    // The ad personalization default is only logged here; the value is not applied
                    // anywhere in this case.
                    if (adPersonalization != uninitialized) {
                        ServiceState.ensureInitialized(hostLogger);
                        hostLogger.verbose.log("Default ad personalization consent from Manifest", adPersonalization);
                    }
                    EventType adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                    // The branches are tried in order: a manifest ad user data default with
                    // precedence over the stored DMA source, then a GMP app ID with DMA source 0
                    // or 30, then consent from the init bundle.
                    if (adUserData != uninitialized && ConsentState.hasPrecedence(-10, dmaSource)) {
                        ServiceState.ensureReady(sink);
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_USER_DATA, adUserData);
                        sink.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
                    } else if (!TextUtils.isEmpty(host.getAppMetadata().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        ServiceState.ensureReady(sink);
                        sink.applyDmaConsent(new DmaConsent(-10, null, null, null), true);
                    } else {
                        // Like the storage consent above, bundle DMA consent is applied only when
                        // at least one of its values is not UNINITIALIZED.
                        bundleChecked: {
                            if (TextUtils.isEmpty(host.getAppMetadata().getGmpAppId()) && initArgs != null) {
                                Bundle bundle = initArgs.extras;
                                if (bundle != null && ConsentState.hasPrecedence(30, dmaSource)) {
                                    DmaConsent bundleConsent = DmaConsent.fromBundle(30, bundle);
                                    Iterator iterator = bundleConsent.values.values().iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break bundleChecked;
                                        }
                                    } while ((EventType) iterator.next() == EventType.UNINITIALIZED);
                                    ServiceState.ensureReady(sink);
                                    sink.applyDmaConsent(bundleConsent, true);
                                }
                            }
                        }
                        // allow_personalized_ads is set from the bundle only when no personalized
                        // ads value is stored yet and the bundle yields a non-null Boolean.
                        if (TextUtils.isEmpty(host.getAppMetadata().getGmpAppId()) && initArgs != null) {
                            Bundle bundle = initArgs.extras;
                            if (bundle != null && prefs.personalizedAds.get() == null) {
                                Boolean allowAds = DmaConsent.adPersonalizationFromBundle(bundle);
                                if (allowAds != null) {
                                    ServiceState.ensureReady(sink);
                                    String allowValue = allowAds.toString();
                                    String origin = initArgs.origin;
                                    ((DefaultClock) sink.getClock()).getClass();
                                    sink.setUserProperty(origin, "allow_personalized_ads", allowValue, false, System.currentTimeMillis());
                                }
                            }
                        }
                    }
                    // A missing tcf flag reads as null and counts as enabled; only an explicit
                    // false skips TCF setup.
                    Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                    if (tcfEnabled == null || tcfEnabled) {
                        ServiceState.ensureInitialized(hostLogger);
                        hostLogger.debug.log("TCF client enabled.");
                        ServiceState.ensureReady(sink);
                        sink.checkOnWorkerThread();
                        sink.log().debug.log("Register tcfPrefChangeListener.");
                        // The TCF task and listener are created only on the first pass, while the
                        // listener field is still null. Later passes reuse the same listener
                        // object for registration.
                        if (sink.tcfListener == null) {
                            ServiceState sinkHost = (ServiceState) sink.host;
                            sink.tcfTask = new TcfTask(sink, sinkHost, 1);
                            sink.tcfListener = new TcfPreferenceListener(1, sink);
                        }
                        sink.getPersistedState().getDefaultPrefs().registerOnSharedPreferenceChangeListener(sink.tcfListener);
                        ServiceState.ensureReady(sink);
                        sink.refreshTcf();
                    }
                    LongPreference firstOpenTime = prefs.firstOpenTime;
                    // First open time is written only while it is still 0, so later starts keep
                    // the original value.
                    if (firstOpenTime.get() == 0L) {
                        ServiceState.ensureInitialized(hostLogger);
                        Long firstOpen = startTime;
                        hostLogger.verbose.log("Persisting first open", firstOpen);
                        firstOpenTime.set(startTime);
                    }
                    ServiceState.ensureReady(sink);
                    ConsentTracker tracker = sink.consentTracker;
                    // Consent diagnostics are cleared only when the tracker reports both pending
                    // and needing a reset.
                    if (tracker.isPending() && tracker.needsReset()) {
                        PersistedState trackerPrefs = tracker.state.persistedState;
                        ServiceState.ensureValid(trackerPrefs);
                        trackerPrefs.consentDiagnostics.set(null);
                    }
                    collectionSetup: {
                        // When uploading is not possible, diagnostics are logged only if
                        // measurement is enabled. Nothing in the upload setup branch runs either
                        // way.
                        if (!host.canUpload()) {
                            if (host.isEnabled()) {
                                ServiceState.ensureValid(hostUtils);
                                if (!hostUtils.hasPermission("android.permission.INTERNET")) {
                                    ServiceState.ensureInitialized(hostLogger);
                                    hostLogger.error.log("App is missing INTERNET permission");
                                }
                                if (!hostUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                    ServiceState.ensureInitialized(hostLogger);
                                    hostLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                                }
                                Context context = host.context;
                                // Receiver and service registration checks are skipped for instant
                                // apps and in service mode.
                                if (!PackageWrapper.of(context).isInstantApp() && !config.isServiceMode()) {
                                    if (!MeasurementUtils.isReceiverEnabled(context)) {
                                        ServiceState.ensureInitialized(hostLogger);
                                        hostLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                    }
                                    if (!MeasurementUtils.isServiceEnabled(context)) {
                                        ServiceState.ensureInitialized(hostLogger);
                                        hostLogger.error.log("AppMeasurementService not registered/enabled");
                                    }
                                }
                                ServiceState.ensureInitialized(hostLogger);
                                hostLogger.error.log("Uploading is not possible. App measurement disabled");
                            }
                        } else {
                            boolean noGmpAppId = TextUtils.isEmpty(host.getAppMetadata().getGmpAppId());
                            StringPreference appInstanceId = prefs.appInstanceId;
                            idsStored: {
                                // When both the GMP and AdMob app IDs are empty, the stored-ID
                                // comparison and rewrite are skipped entirely.
                                if (noGmpAppId) {
                                    AppMetadata current = host.getAppMetadata();
                                    current.checkRegistered();
                                    if (TextUtils.isEmpty(current.adMobAppId)) {
                                        break idsStored;
                                    }
                                }
                                host.checkOnWorkerThread();
                                String gmpAppId = host.getAppMetadata().getGmpAppId();
                                prefs.checkOnWorkerThread();
                                String storedGmpAppId = prefs.preferences().getString("gmp_app_id", null);
                                AppMetadata current = host.getAppMetadata();
                                current.checkRegistered();
                                String adMobAppId = current.adMobAppId;
                                prefs.checkOnWorkerThread();
                                // If appIdChanged reports a change, all measurement prefs are
                                // wiped except measurement_enabled, local data is cleared, the
                                // service client reconnects, first open time restarts at
                                // startTime, and the app instance ID is dropped.
                                if (MeasurementUtils.appIdChanged(gmpAppId, storedGmpAppId, adMobAppId, prefs.preferences().getString("admob_app_id", null))) {
                                    ServiceState.ensureInitialized(hostLogger);
                                    hostLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                    prefs.checkOnWorkerThread();
                                    prefs.checkOnWorkerThread();
                                    Boolean measurementEnabled;
                                    // measurement_enabled is read before clear() because the clear
                                    // removes it. It is written back only when it was present, so
                                    // an absent key stays absent.
                                    if (prefs.preferences().contains("measurement_enabled")) {
                                        measurementEnabled = prefs.preferences().getBoolean("measurement_enabled", true);
                                    } else {
                                        measurementEnabled = null;
                                    }
                                    SharedPreferences.Editor editor = prefs.preferences().edit();
                                    editor.clear();
                                    editor.apply();
                                    if (measurementEnabled != null) {
                                        prefs.checkOnWorkerThread();
                                        SharedPreferences.Editor restoreEditor = prefs.preferences().edit();
                                        restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                        restoreEditor.apply();
                                    }
                                    ServiceState.ensureReady(host.localStore);
                                    host.localStore.clearData();
                                    host.serviceClient.disconnect();
                                    host.serviceClient.ensureConnected();
                                    firstOpenTime.set(startTime);
                                    appInstanceId.set(null);
                                }
                                // The current IDs are stored after every check so the next startup
                                // compares against them.
                                String newGmpAppId = host.getAppMetadata().getGmpAppId();
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor editor = prefs.preferences().edit();
                                editor.putString("gmp_app_id", newGmpAppId);
                                editor.apply();
                                AppMetadata latest = host.getAppMetadata();
                                latest.checkRegistered();
                                String newAdMobAppId = latest.adMobAppId;
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor adMobEditor = prefs.preferences().edit();
                                adMobEditor.putString("admob_app_id", newAdMobAppId);
                                adMobEditor.apply();
                            }
                            // Without analytics storage consent, the app instance ID is cleared
                            // before it is restored into the sink, so a null ID is restored.
                            if (!prefs.getConsent().isGranted(analytics)) {
                                appInstanceId.set(null);
                            }
                            ServiceState.ensureReady(sink);
                            sink.restoreAppInstanceId(appInstanceId.get());
                            ServiceState.ensureValid(hostUtils);
                            // loadClass works as a presence test: if the remote config class
                            // cannot be found, any stored feature rollouts are logged and cleared.
                            try {
                                hostUtils.getContext().getClassLoader()
                                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            } catch (ClassNotFoundException e) {
                                StringPreference rollouts = prefs.featureRollouts;
                                if (!TextUtils.isEmpty(rollouts.get())) {
                                    ServiceState.ensureInitialized(hostLogger);
                                    hostLogger.warning.log("Remote config removed with active feature rollouts");
                                    rollouts.set(null);
                                }
                            }
                            // Collection setup ends here when both app IDs are empty, so
                            // collection, the session timer and the default params send below are
                            // all skipped.
                            if (TextUtils.isEmpty(host.getAppMetadata().getGmpAppId())) {
                                AppMetadata current = host.getAppMetadata();
                                current.checkRegistered();
                                if (TextUtils.isEmpty(current.adMobAppId)) {
                                    break collectionSetup;
                                }
                            }
                            boolean enabled = host.isEnabled();
                            SharedPreferences preferences = prefs.sharedPreferences;
                            // The deferred collection flag is written only when it is not stored
                            // yet and collection is not deactivated in config; its value is the
                            // opposite of isEnabled().
                            if (preferences == null || !preferences.contains("deferred_analytics_collection")) {
                                Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                                if (deactivated == null || !deactivated) {
                                    prefs.setDeferredCollection(!enabled);
                                }
                            }
                            if (enabled) {
                                ServiceState.ensureReady(sink);
                                sink.startCollection();
                            }
                            SessionTracker sessionTracker = host.sessionTracker;
                            ServiceState.ensureReady(sessionTracker);
                            sessionTracker.timer.cancel();
                            // A fresh AtomicReference is passed, so nothing in this case reads the
                            // fetched ID back.
                            host.getServiceClient().fetchAppInstanceId(new AtomicReference<>());
                            ServiceClient client = host.getServiceClient();
                            Bundle defaultParams = prefs.defaultEventParams.getBundle();
                            client.checkOnWorkerThread();
                            client.checkRegistered();
                            AppMetadataParcel appInfo = client.buildAppInfo(false);
                            // The stored default event params go to the service client as a queued
                            // task, together with app info built with false.
                            client.enqueue(new SendDefaultEventParamsTask(client, appInfo, defaultParams, 12, 0));
                        }
                    }
                    FeatureFlag.isEnabled();
                    // The trigger flag and sandbox status are checked again. If both hold, trigger
                    // registration runs on a new thread instead of the worker thread.
                    if (config.isEnabled(null, ConfigFlags.triggerUris)) {
                        ServiceState.ensureValid(hostUtils);
                        hostUtils.checkOnWorkerThread();
                        if (hostUtils.sandboxStatus() == 1L) {
                            ServiceState.ensureReady(sink);
                            TriggerRegistration registration = new TriggerRegistration(sink, 0);
                            new Thread(registration).start();
                        }
                    }
                    // initDone is set last, so it becomes true only after every step above
                    // returned without throwing.
                    prefs.initDone.set(true);
                    return;
                }
            // Kind 8 needs the service to be active first; verifyActive is called before the
            // property is inspected.
            case 8:
                ((ServiceHost) second).service.verifyActive();
                // A null value from userProperty.getValue() means clear; otherwise set. Either way nothing is done
                // when no app info exists for the property's app ID.
                if (((ConditionalUserPropertyParcel) first).userProperty.getValue() == null) {
                    MeasurementService service = ((ServiceHost) second).service;
                    ConditionalUserPropertyParcel property = (ConditionalUserPropertyParcel) first;
                    service.getClass();
                    String appId = property.appId;
                    // A conditional user property without an app ID throws here, before any app
                    // info lookup.
                    Preconditions.checkNotNull(appId);
                    AppMetadataParcel appInfo = service.buildAppInfo(appId);
                    if (appInfo != null) {
                        service.clearConditionalProperty(property, appInfo);
                    }
                } else {
                    MeasurementService service = ((ServiceHost) second).service;
                    ConditionalUserPropertyParcel property = (ConditionalUserPropertyParcel) first;
                    service.getClass();
                    String appId = property.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadataParcel appInfo = service.buildAppInfo(appId);
                    if (appInfo != null) {
                        service.setConditionalProperty(property, appInfo);
                    }
                }
                return;
            case 9:
                {
                    // Kind 9 queues trigger URIs and processes them only on Android R and later;
                    // on older versions the list is ignored.
                    EventSink sink = (EventSink) first;
                    List triggers = (List) second;
                    sink.checkOnWorkerThread();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        SparseArray timestamps = sink.getPersistedState().getTriggerTimestamps();
                        for (TriggerUriParcel trigger : (List<TriggerUriParcel>) triggers) {
                            // A trigger is skipped when its source already has a stored timestamp
                            // at or after its own. Example: stored 500 for a source skips a
                            // trigger at 500 and queues one at 501.
                            if (timestamps.contains(trigger.source) && (Long) timestamps.get(trigger.source) >= trigger.timestamp) {
                                continue;
                            }
                            sink.pendingTriggers().add(trigger);
                        }
                        sink.processTriggers();
                    }
                    return;
                }
            case 10:
                {
                    // Kind 10 stores the session key from second and resets the app metadata only
                    // on a real change. Example: null to "a" does not reset, "a" to "b" resets,
                    // and "a" to "a" does not reset.
                    HostedComponent component = (EventSink) first;
                    String sessionKey = (String) second;
                    AppMetadata metadata = component.getAppMetadata();
                    String previous = metadata.sessionKey;
                    int changed = previous != null && !previous.equals(sessionKey) ? 1 : 0;
                    metadata.sessionKey = sessionKey;
                    if (changed != 0) {
                        component.getAppMetadata().reset();
                    }
                    return;
                }
            case 11:
                {
                    // Kind 11 answers a session ID request. An ID is sent only with analytics
                    // storage consent, an unexpired session and a non-zero stored ID; otherwise
                    // the receiver gets a null bundle, and a RemoteException from that call is
                    // logged.
                    SessionManager sessionManager = ((EventSink) second).getSessionManager();
                    Long sessionId;
                    if (!sessionManager.getPersistedState().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        sessionManager.log().notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PersistedState prefs = sessionManager.getPersistedState();
                        ((DefaultClock) sessionManager.getClock()).getClass();
                        if (!prefs.isSessionExpired(System.currentTimeMillis()) && sessionManager.getPersistedState().sessionId.get() != 0L) {
                            sessionId = sessionManager.getPersistedState().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                    if (sessionId != null) {
                        MeasurementUtils utils = ((ServiceState) ((EventSink) second).host).utils;
                        ServiceState.ensureValid(utils);
                        utils.sendLong((IBundleReceiver) first, sessionId);
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ((IBundleReceiver) first).onBundle(null);
                        } catch (RemoteException e) {
                            Logger logger = ((ServiceState) ((EventSink) second).host).logger;
                            ServiceState.ensureInitialized(logger);
                            logger.error.log("getSessionId failed with exception", e);
                        }
                    }
                    return;
                }
            // Kind 12 passes the Boolean in first and true to setMeasurementEnabled on the
            // EventSink in second.
            case 12:
                ((EventSink) second).setMeasurementEnabled((Boolean) first, true);
                return;
            case 13:
                {
                    // Kind 13 stores a proposed DMA consent only if its source has precedence over
                    // the stored one, then updates the service. A remote service below version
                    // 241200 is restarted; otherwise a ServiceTask is queued.
                    PersistedState prefs = ((EventSink) second).getPersistedState();
                    DmaConsent proposed = (DmaConsent) first;
                    prefs.checkOnWorkerThread();
                    prefs.checkOnWorkerThread();
                    DmaConsent stored = DmaConsent.parse(prefs.preferences().getString("dma_consent_settings", null));
                    if (ConsentState.hasPrecedence(proposed.source, stored.source)) {
                        SharedPreferences.Editor editor = prefs.preferences().edit();
                        editor.putString("dma_consent_settings", proposed.serialized);
                        editor.apply();
                        Logger logger = ((EventSink) second).log();
                        logger.verbose.log("Setting DMA consent(FE)", proposed);
                        ServiceClient client = ((EventSink) second).getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkRegistered();
                        if (!client.usesRemoteService() || client.getUtils().getServiceVersion() >= 241200) {
                            ServiceClient target = ((EventSink) second).getServiceClient();
                            target.checkOnWorkerThread();
                            target.checkRegistered();
                            target.enqueue(new ServiceTask(target, 1));
                        } else {
                            ((EventSink) second).getServiceClient().restart(false);
                        }
                    } else {
                        Logger logger = ((EventSink) second).log();
                        Integer source = ((DmaConsent) first).source;
                        // A lower-precedence proposal leaves the stored settings unchanged and is
                        // only logged with its source.
                        logger.info.log("Lower precedence consent source ignored, proposed source", source);
                    }
                    return;
                }
            case 14:
                {
                    // Kind 14 sets or clears the event interceptor. Null clears it, the same
                    // object is a no-op, and a different non-null interceptor fails checkState
                    // while one is already set.
                    EventSink sink = ((AppMeasurementDynamiteService) second).measurement.eventSink;
                    ServiceState.ensureReady(sink);
                    MultiCallback interceptor = (MultiCallback) first;
                    sink.checkOnWorkerThread();
                    sink.checkRegistered();
                    if (interceptor != null) {
                        MultiCallback current = sink.interceptor;
                        if (interceptor != current) {
                            Preconditions.checkState(current == null, "EventInterceptor already set.");
                        }
                    }
                    sink.interceptor = interceptor;
                    return;
                }
            case 15:
                {
                    // Kind 15 sends the current screen to the bound service. With no service the
                    // send is only logged; a null ScreenInfo sends id 0 with null name and class.
                    // markServiceUsed runs only after a successful call.
                    ServiceClient client = (ServiceClient) second;
                    MeasurementServiceApi service = client.service;
                    if (service == null) {
                        client.log().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ScreenInfo screen = (ScreenInfo) first;
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null, client.getContext().getPackageName());
                            } else {
                                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, client.getContext().getPackageName());
                            }
                            ((ServiceClient) second).markServiceUsed();
                        } catch (RemoteException e) {
                            ((ServiceClient) second).log().error.log("Failed to send current screen to the service", e);
                        }
                    }
                    return;
                }
            case 16:
                {
                    // Kind 16 handles a service disconnect. It acts only while a service is held,
                    // so a repeated disconnect notice does nothing; otherwise it drops the service
                    // and reconnects.
                    ServiceClient client = ((ServiceConnectionHandler) second).client;
                    ComponentName name = (ComponentName) first;
                    client.checkOnWorkerThread();
                    if (client.service != null) {
                        client.service = null;
                        client.log().verbose.log("Disconnected from device MeasurementService", name);
                        client.checkOnWorkerThread();
                        client.ensureConnected();
                    }
                    return;
                }
            case 17:
                {
                    ((MeasurementService) first).verifyActive();
                    // Kind 17 queues the Runnable in second on the MeasurementService and
                    // processes the queue. The pending list is created the first time a task is
                    // added.
                    MeasurementService service = (MeasurementService) first;
                    Runnable task = (Runnable) second;
                    service.getScheduler().checkOnWorkerThread();
                    if (service.pendingTasks == null) {
                        service.pendingTasks = new ArrayList<>();
                    }
                    service.pendingTasks.add(task);
                    ((MeasurementService) first).processQueue();
                    return;
                }
            case 18:
                {
                    // Kind 18 builds the upload-side components on the MeasurementService,
                    // registering each one, and logs an error if fewer than expected were
                    // registered. It then deletes expired data and stale trigger URIs, records the
                    // first-seen time once, and starts processing.
                    MeasurementService service = (MeasurementService) second;
                    service.getScheduler().checkOnWorkerThread();
                    service.networkChecker = new NetworkChecker(service);
                    EventDatabase database = new EventDatabase(service);
                    database.register();
                    service.database = database;
                    FlagsConfig config = service.getConfig();
                    AppInfoProvider appInfoProvider = service.appInfoProvider;
                    Preconditions.checkNotNull(appInfoProvider);
                    config.appInfoProvider = appInfoProvider;
                    UploadState uploadState = new UploadState(service);
                    uploadState.register();
                    service.uploadState = uploadState;
                    Scrubber scrubber = new Scrubber(service);
                    scrubber.register();
                    service.scrubber = scrubber;
                    Batcher batcher = new Batcher(service);
                    batcher.register();
                    service.batcher = batcher;
                    SessionStore sessions = new SessionStore(service);
                    sessions.register();
                    service.sessions = sessions;
                    service.uploadScheduler = new UploadScheduler(service);
                    if (service.registeredComponents != service.expectedComponents) {
                        Logger logger = service.log();
                        Integer registered = service.registeredComponents;
                        Integer expected = service.expectedComponents;
                        logger.error.log(registered, expected, "Not all upload components initialized");
                    }
                    service.initialized = true;
                    service.getScheduler().checkOnWorkerThread();
                    EventDatabase cleanupDatabase = service.database;
                    MeasurementService.ensureInitialized(cleanupDatabase);
                    cleanupDatabase.deleteExpired();
                    EventDatabase triggerDatabase = service.database;
                    MeasurementService.ensureInitialized(triggerDatabase);
                    triggerDatabase.checkOnWorkerThread();
                    triggerDatabase.checkNotClosed();
                    if (triggerDatabase.isOpen()) {
                        Flag maxAge = ConfigFlags.triggerUriMaxAge;
                        // A maximum age of 0 turns off stale trigger deletion.
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase sqlite = triggerDatabase.getWritableDatabase();
                            ((DefaultClock) triggerDatabase.getClock()).getClass();
                            // Rows whose timestamp is further than maxAge from now in either
                            // direction are deleted. Example: now 10000 and maxAge 3000 remove a
                            // row at 6000 (a gap of 4000) and keep one at 12000 (a gap of 2000).
                            int deleted = sqlite.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()),
                                    String.valueOf(maxAge.get(null))});
                            if (deleted > 0) {
                                Logger logger = triggerDatabase.log();
                                Integer rows = deleted;
                                logger.verbose.log("Deleted stale trigger uris. rowsDeleted", rows);
                            }
                        }
                    }
                    // First-seen time is written only while it is still 0.
                    if (service.uploadState.firstSeenTime.get() == 0L) {
                        LongPreference firstSeen = service.uploadState.firstSeenTime;
                        ((DefaultClock) service.getClock()).getClass();
                        firstSeen.set(System.currentTimeMillis());
                    }
                    service.startProcessing();
                    return;
                }
            case 19:
                // Kind 19 runs a value continuation. A canceled source cancels the target, and
                // otherwise the continuation's result or exception completes it. A
                // TaskExecutionException whose cause is an Exception passes that cause on instead
                // of the wrapper.
                if (((PendingTask) first).canceled) {
                    ((ContinuationListener) second).target.setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationListener) second).continuation.then((PendingTask) first);
                    } catch (TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationListener) second).target.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationListener) second).target.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationListener) second).target.setException(e);
                        return;
                    }
                    ((ContinuationListener) second).target.setResult(result);
                }
                return;
            // Kind 20 runs a continuation that returns another task and chains the target to it. A
            // null task fails the target with NullPointerException. Otherwise the listener is
            // attached to the new task for success, failure and cancel with the direct executor,
            // and flush() follows each direct add to the listener list.
            case 20:
                {
                    PendingTask next;
                    try {
                        next = (PendingTask) ((ContinuationListener) second).continuation.then((PendingTask) first);
                    } catch (TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationListener) second).target.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationListener) second).target.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationListener) second).target.setException(e);
                        return;
                    }
                    if (next == null) {
                        ((ContinuationListener) second).fail(new NullPointerException("Continuation returned null"));
                    } else {
                        ContinuationListener listener = (ContinuationListener) second;
                        DirectExecutor direct = TaskExecutors.direct;
                        ListenerEntry successEntry = new ListenerEntry(direct, (SuccessListener) listener);
                        next.listeners.add(successEntry);
                        next.flush();
                        next.addFailureListener(direct, (ContinuationListener) second);
                        ListenerEntry cancelEntry = new ListenerEntry(direct, (CancelListener) listener);
                        next.listeners.add(cancelEntry);
                        next.flush();
                    }
                    return;
                }
            case 21:
                notifyComplete();
                return;
            case 22:
                notifyFailure();
                return;
            case 23:
                // Kind 23 delivers the task's result to the SuccessListener under the entry's
                // lock; a null listener is skipped.
                synchronized (((ListenerEntry) second).lock) {
                    Object listener = ((ListenerEntry) second).listener;
                    if ((SuccessListener) listener != null) {
                        ((SuccessListener) listener).onSuccess(((PendingTask) first).getResult());
                    }
                }
                return;
            case 24:
                // Kind 24 completes the task from the Callable. Exceptions are stored as they are,
                // and any other Throwable, such as an Error, is wrapped in a RuntimeException so
                // the task always ends up holding an Exception.
                try {
                    ((PendingTask) first).setResult(((Callable) second).call());
                } catch (Exception e) {
                    ((PendingTask) first).setException(e);
                } catch (Throwable e) {
                    ((PendingTask) first).setException(new RuntimeException(e));
                }
                return;
            // Kind 25 detaches the clear-text delegate's watcher from the EditText, then animates
            // its icon with true.
            case 25:
                ((EditText) first).removeTextChangedListener(((ClearTextDelegate) ((EndIconCallback) second).delegate).textWatcher);
                ((ClearTextDelegate) ((EndIconCallback) second).delegate).animateIcon(true);
                return;
            // Kind 26 copies the popup's current showing state into both the end icon's checked
            // state and the delegate's own field, so the two agree.
            case 26:
                {
                    boolean popupShowing = ((AutoCompleteTextView) first).isPopupShowing();
                    ((DropdownDelegate) ((PopupListener) second).delegate).setEndIconChecked(popupShowing);
                    ((DropdownDelegate) ((PopupListener) second).delegate).popupShowing = popupShowing;
                    return;
                }
            // Kinds 27 and 28 each detach the matching delegate's text watcher from the field in
            // first.
            case 27:
                ((AutoCompleteTextView) first).removeTextChangedListener(((DropdownDelegate) ((EndIconCallback) second).delegate).textWatcher);
                return;
            case 28:
                ((EditText) first).removeTextChangedListener(((PasswordToggleDelegate) ((EndIconCallback) second).delegate).textWatcher);
                return;
            // Every kind without its own case, 29 included, waits for the future in first and
            // reports the result of a trigger URI registration to the MultiCallback in second.
            default:
                {
                    succeeded: {
                        Throwable failure;
                        try {
                            // Reaching the success path requires getUninterruptibly to return without throwing.
                            // ExecutionException is unwrapped before being reported; other
                            // failures are reported as they are.
                            AppPreferences.getUninterruptibly((Future) first);
                            break succeeded;
                        } catch (ExecutionException e) {
                            ((MultiCallback) second).onFailure(e.getCause());
                            return;
                        } catch (RuntimeException e) {
                            failure = e;
                        } catch (Error e) {
                            failure = e;
                        }
                        ((MultiCallback) second).onFailure(failure);
                        return;
                    }
                    // On success, triggerInFlight is cleared and more triggers are processed. With
                    // the triggerRetry flag on, the retry state is reset and the backoff returns
                    // to 1 before processing; with it off, the backoff is left as it is.
                    MultiCallback callback = (MultiCallback) second;
                    ((EventSink) callback.sink).checkOnWorkerThread();
                    if (((EventSink) callback.sink).getConfig().isEnabled(null, ConfigFlags.triggerRetry)) {
                        callback.resetRetry();
                        EventSink sink = (EventSink) callback.sink;
                        sink.triggerInFlight = false;
                        sink.triggerBackoff = 1;
                        Logger logger = sink.log();
                        String uri = ((TriggerUriParcel) callback.trigger).uri;
                        logger.debug.log("Successfully registered trigger URI", uri);
                        ((EventSink) callback.sink).processTriggers();
                    } else {
                        EventSink sink = (EventSink) callback.sink;
                        sink.triggerInFlight = false;
                        sink.processTriggers();
                        Logger logger = ((EventSink) callback.sink).log();
                        String uri = ((TriggerUriParcel) callback.trigger).uri;
                        logger.debug.log("registerTriggerAsync ran. uri", uri);
                    }
                    return;
                }
        }
    }

    /**
     * Only kinds 5 and 29 get a custom description, each naming this class and including its
     * operand from second; all other kinds fall back to Object.toString().
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 5:
                {
                    // Kind 5 links a Z1_2 that holds the BillingOverrideCheck onto the
                    // TripleHolder chain before rendering.
                    TripleHolder helper = new TripleHolder(TaskRunnable.class.getSimpleName());
                    BillingOverrideCheck check = (BillingOverrideCheck) second;
                    Z1_2 holder = new Z1_2(24, 0);
                    ((Z1_2) helper.third).C = holder;
                    helper.third = holder;
                    holder.B = check;
                    return helper.toString();
                }
            case 29:
                {
                    // Kind 29 appends an entry with a null Marker and the MultiCallback as its
                    // second value, then moves the builder's tail to that entry before rendering.
                    ToStringBuilder builder = new ToStringBuilder(TaskRunnable.class.getSimpleName(), 0);
                    MultiCallback callback = (MultiCallback) second;
                    TripleHolder entry = new TripleHolder((Marker) null);
                    ((TripleHolder) builder.tail).third = entry;
                    builder.tail = entry;
                    entry.second = callback;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * The same fields are set as in the first constructor, but from (second, first, kind); callers
     * must match this order exactly.
     */
    public TaskRunnable(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Shortcut for kind 17, used to queue task on service and run it from service's pending list.
     */
    public TaskRunnable(MeasurementService service, Runnable task) {
        kind = 17;
        first = service;
        second = task;
    }
}
