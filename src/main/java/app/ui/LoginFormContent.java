/*
 * Re-invokes w0.c_2.c with the stored title, message, hint and both callbacks, passing the
 * composer it receives and U.b_2.z(1).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** 제목, 메시지, 힌트와 두 콜백으로 [w0.c_2.c]를 다시 호출하는 람다. */
public final class LoginFormContent implements Function2 {
    public final String title;
    public final String message;
    public final String hint;
    public final Function0 onDismiss;
    public final O5.g_2 onSubmit;

    public LoginFormContent(String title, String message, String hint, Function0 onDismiss, O5.g_2 onSubmit, int defaultsMask) {
        this.title = title;
        this.message = message;
        this.hint = hint;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        U.o_2 $composer = (U.o_2) a0;
        // The second argument of invoke is ignored; the flags passed on are always U.b_2.z(1).
        w0.c_2.c(title, message, hint, onDismiss, onSubmit, $composer, U.b_2.z(1));
        return Unit.INSTANCE;
    }
}
