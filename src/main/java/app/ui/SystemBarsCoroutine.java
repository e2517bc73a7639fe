/*
 * Applies light or dark styling to the activity from a coroutine body that runs straight through
 * without suspending; invoke builds a fresh instance through create and calls invokeSuspend with
 * Unit.
 */
package app.ui;

import Z5.C_2;

import c.D_2;

import com.garrenex.app.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** [dark] 값에 따라 두 [D_2] 스타일을 만들어 [activity]에 적용하는 코루틴. */
public final class SystemBarsCoroutine extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final boolean dark;

    public SystemBarsCoroutine(MainActivity $receiver, boolean dark, Continuation $completion) {
        super(2, $completion);
        this.activity = $receiver;
        this.dark = dark;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The incoming value is not kept; only the activity, the dark flag and the completion
        // carry over.
        return new SystemBarsCoroutine(activity, dark, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SystemBarsCoroutine suspendLambda = (SystemBarsCoroutine) create((C_2) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        suspendLambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        c.C_2 lightScrim = c.C_2.d;
        c.C_2 darkScrim = c.C_2.c;

        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // value is handed to R2.t_2.X before any styling.
        R2.t_2.X(value);
        boolean dark = this.dark;
        // dark picks third argument 2 with c.C_2.c, otherwise 1 with c.C_2.d; both styles are
        // built by the same rule, so they always match.
        D_2 barStyle = dark ? new D_2(0, 0, 2, darkScrim) : new D_2(0, 0, 1, lightScrim);
        D_2 secondBarStyle = dark ? new D_2(0, 0, 2, darkScrim) : new D_2(0, 0, 1, lightScrim);
        c.m_2.a(activity, barStyle, secondBarStyle);
        return Unit.INSTANCE;
    }
}
