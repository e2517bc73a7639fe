/*
 * Runs a ListenLoop coroutine on the main dispatcher for the life of this Android service and
 * routes start intents with the STOP or TOGGLE action to callbacks held in ListenControls. The
 * scope is built in the constructor, the loop starts in onCreate, and cancelling the scope in
 * onDestroy ends it. After every start command, a null ListenControls state ends the service.
 */
package com.garrenex.app.util;

import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import listen.ListenControls;
import listen.ListenLoop;

public final class ListenService extends Service {
    public static final int STABILITY;
    public final CoroutineScope scope;

    static {
        STABILITY = 0;
    }

    public ListenService() {
        CompletableJob job = JobKt.Job(null);
        // One parent Job owns the scope, so cancelling the scope also cancels the loop launched
        // from it.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind, so the service only runs when started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenLoop(this, null));
    }

    @Override
    public final void onDestroy() {
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            // The hash codes pick a branch quickly, and equals confirms the exact action in case
            // two strings share a hash.
            if (hashCode != 1795861411) {
                if (hashCode == 381731857 && action.equals("com.garrenex.app.listen.STOP")) {
                    Function0<?> stop = ListenControls.stop;
                    // The callbacks may be unset, in which case the action is skipped.
                    if (stop != null) {
                        stop.invoke();
                    }
                }
            } else if (action.equals("com.garrenex.app.listen.TOGGLE")) {
                Function0<?> toggle = ListenControls.toggle;
                if (toggle != null) {
                    toggle.invoke();
                }
            }
        }
        // No active listen session left: leave the foreground and stop the service.
        if (ListenControls.state.getValue() == null) {
            try {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } catch (Throwable th) {
                // Ignored: the service stops either way.
            }
            stopSelf();
        }
        // START_NOT_STICKY means the system does not restart the service if its process is killed.
        return START_NOT_STICKY;
    }
}
