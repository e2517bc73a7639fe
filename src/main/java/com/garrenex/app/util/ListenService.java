package com.garrenex.app.util;

import S2.CoroutineUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import b6.Coroutines;
import b6.ScopeJob;

import g6.ContextBoundScope;
import g6.Contexts;

import n5.Callback;

import p5.ListenControls;
import p5.ListenLoop;

public final class ListenService extends Service {
    public static final int STABILITY;
    public final ContextBoundScope scope;

    static {
        STABILITY = 0;
    }

    public ListenService() {
        ScopeJob job = Coroutines.newJob();
        this.scope = Coroutines.scopeOf(CoroutineUtils.combineContexts(job, Contexts.instance.dispatcher));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Coroutines.launch(this.scope, null, null, new ListenLoop(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        // Ends the listen loop together with the service.
        Coroutines.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            // The hash test is only a quick pre-filter; equals decides, so an action with a
            // colliding hash does nothing.
            if (hashCode != 551135473) {
                if (hashCode == 1059765471 && action.equals("com.garrenex.app.listen.STOP")) {
                    // Null when no session registered a handler; then the action is ignored.
                    Callback callback = ListenControls.stop;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            } else if (action.equals("com.garrenex.app.listen.TOGGLE")) {
                Callback callback2 = ListenControls.toggle;
                if (callback2 != null) {
                    callback2.invoke();
                }
            }
        }
        // No active listen session left: leave the foreground and stop the service.
        if (ListenControls.state.getValue() == null) {
            try {
                stopForeground(1);
            } catch (Throwable th) {
                CoroutineUtils.toFailure(th);
            }
            stopSelf();
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return 2;
    }
}
