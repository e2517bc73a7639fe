/*
 * Renders one of two composable bodies chosen by kind. Kind 0 reads the user and saving state from
 * the activity's view model and builds pending URL and title holders from the activity intent
 * through PendingLinkProvider. It then runs a ShareLinkEffect through U.b_2.f. With no user it
 * passes the saving flag, the pending URL and sign-in, sign-up, reset-password and
 * PendingLinkProvider kind 2 callbacks to Q3.g_2.a; with a user it passes the view model, an
 * enableReminder reference and isEnabled to R2.t_2.g. Any other kind wraps a fresh kind-0 instance
 * through c0.e_2.e and hands it to Y2_2.a, so invoke1 is the outer body and invoke0 the inner one.
 */
package app.ui;

import Q.Y2_2;

import U.S_2;
import U.U0_2;
import U.X_2;

import com.garrenex.app.MainActivity;

import app.refs.MethodReference1;
import app.refs.MethodReference2;
import app.ui.links.ShareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/** 사용자가 없으면 인증 화면, 있으면 그 외 화면을 그리는 컴포저블 람다. */
public final class AuthScreenContent implements Function2 {
    /**
     * Activity whose intent, view model and enableReminder method feed every callback built in
     * invoke0; it is also the key passed to composer.i when deciding whether activity-bound
     * callbacks are rebuilt.
     */
    public final MainActivity activity;
    /**
     * 0 selects invoke0; any other value selects invoke1.
     */
    public final int kind;
    /**
     * Handed unchanged to R2.t_2.g when a user is present, and copied into the kind-0 instance
     * that invoke1 builds.
     */
    public final boolean isEnabled;

    public AuthScreenContent(MainActivity activity, boolean isEnabled, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                return invoke0((U.o_2) p0, ((Number) p1).intValue());
            default:
                return invoke1((U.o_2) p0, ((Number) p1).intValue());
        }
    }

    private Object invoke0(U.o_2 composer, int changed) {
        String urlAfterReset;
        String urlAfterSignUp;
        String urlAfterSignIn;
        // The body runs unless the low two bits of changed equal 2 and composer.x() returns true;
        // for example changed 6 gives 6 & 3 = 2, so x() decides, while changed 1 gives 1 and the
        // body runs without asking. The skipped path calls composer.N() instead.
        if ((changed & 3) != 2 || !composer.x()) {
            MainActivity mainActivity = this.activity;
            ShareViewModel viewModel = mainActivity.getViewModel();
            X_2 userState = m2.r_2.e(viewModel.userState, composer);
            U0_2 savingState = m2.r_2.e(mainActivity.getViewModel().savingState, composer);
            composer.T(5004770);
            Object obj = mainActivity;
            // Each cached callback below follows the same steps: T opens the step, H reads the
            // stored object, and a new one is built and stored with e0 only when i reports true
            // for its key or H returns the U.k_2.a marker; p(false) closes the step. Otherwise the
            // earlier object is reused as is.
            boolean activityChanged = composer.i(obj);
            Object rememberedValue = composer.H();
            S_2 empty = U.k_2.a;
            if (activityChanged || rememberedValue == empty) {
                rememberedValue = new PendingLinkProvider(mainActivity, 0);
                composer.e0(rememberedValue);
            }
            Function0 pendingUrlProvider = (Function0) rememberedValue;
            composer.p(false);
            // PendingLinkProvider kind 0 reads the pending_url intent extra, so this holder may
            // contain null.
            X_2 pendingUrl = (X_2) w0.c_2.E(new Object[0], null, pendingUrlProvider, composer, 0, 6);
            composer.T(5004770);
            boolean activityChanged2 = composer.i(obj);
            Object rememberedValue2 = composer.H();
            if (activityChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new PendingLinkProvider(mainActivity, 1);
                composer.e0(rememberedValue2);
            }
            Function0 pendingTitleProvider = (Function0) rememberedValue2;
            composer.p(false);
            // Kind 1 reads pending_title and falls back to an empty string.
            X_2 pendingTitle = (X_2) w0.c_2.E(new Object[0], null, pendingTitleProvider, composer, 0, 6);
            H4.m_2 user = (H4.m_2) userState.getValue();
            String pendingUrlValue = (String) pendingUrl.getValue();
            composer.T(-1746271574);
            // Non-short-circuit | makes all three g calls run on every pass; with || a true first
            // result would skip the later calls.
            boolean statesChanged = composer.g(userState) | composer.g(pendingUrl) | composer.g(pendingTitle);
            Object rememberedValue3 = composer.H();
            if (statesChanged || rememberedValue3 == empty) {
                // The effect captures all three holders and is rebuilt when any g call returns
                // true for them or nothing is stored yet.
                rememberedValue3 = new ShareLinkEffect(userState, pendingUrl, pendingTitle, null);
                composer.e0(rememberedValue3);
            }
            Function2 shareEffect = (Function2) rememberedValue3;
            composer.p(false);
            U.b_2.f(user, pendingUrlValue, shareEffect, composer);
            // The user is read from the holder again rather than reusing user; a null value
            // selects the sign-in branch.
            if (((H4.m_2) userState.getValue()) == null) {
                composer.T(-2096141855);
                boolean savingAuth = ((Boolean) savingState.getValue()).booleanValue();
                // This URL is carried unchanged through urlAfterSignIn, urlAfterSignUp and
                // urlAfterReset, since both arms of each cache check assign it, so Q3.g_2.a
                // receives the value read here.
                String authPendingUrl = (String) pendingUrl.getValue();
                ShareViewModel signInTarget = mainActivity.getViewModel();
                composer.T(5004770);
                boolean signInTargetChanged = composer.i(signInTarget);
                Object rememberedValue4 = composer.H();
                if (signInTargetChanged || rememberedValue4 == empty) {
                    // Keyed on the view model instance, so a different instance from getViewModel
                    // yields a new bound reference to its signIn(String, String).
                    MethodReference2 signInRef = new MethodReference2(2, signInTarget, ShareViewModel.class, "signIn", "signIn(Ljava/lang/String;Ljava/lang/String;)V", 0, 2);
                    urlAfterSignIn = authPendingUrl;
                    rememberedValue4 = signInRef;
                    composer.e0(signInRef);
                } else {
                    urlAfterSignIn = authPendingUrl;
                }
                KFunction onSignIn = (KFunction) rememberedValue4;
                composer.p(false);
                Function2 signInAction = (Function2) onSignIn;
                ShareViewModel signUpTarget = mainActivity.getViewModel();
                composer.T(5004770);
                boolean signUpTargetChanged = composer.i(signUpTarget);
                Object rememberedValue5 = composer.H();
                if (signUpTargetChanged || rememberedValue5 == empty) {
                    MethodReference2 signUpRef = new MethodReference2(2, signUpTarget, ShareViewModel.class, "signUp", "signUp(Ljava/lang/String;Ljava/lang/String;)V", 0, 3);
                    urlAfterSignUp = urlAfterSignIn;
                    rememberedValue5 = signUpRef;
                    composer.e0(signUpRef);
                } else {
                    urlAfterSignUp = urlAfterSignIn;
                }
                KFunction onSignUp = (KFunction) rememberedValue5;
                composer.p(false);
                Function2 signUpAction = (Function2) onSignUp;
                ShareViewModel resetTarget = mainActivity.getViewModel();
                composer.T(5004770);
                boolean resetTargetChanged = composer.i(resetTarget);
                Object rememberedValue6 = composer.H();
                if (resetTargetChanged || rememberedValue6 == empty) {
                    MethodReference1 resetPasswordRef = new MethodReference1(1, resetTarget, ShareViewModel.class, "resetPassword", "resetPassword(Ljava/lang/String;)V", 0, 4);
                    urlAfterReset = urlAfterSignUp;
                    rememberedValue6 = resetPasswordRef;
                    composer.e0(resetPasswordRef);
                } else {
                    urlAfterReset = urlAfterSignUp;
                }
                KFunction onResetPassword = (KFunction) rememberedValue6;
                composer.p(false);
                Function1 resetPasswordAction = (Function1) onResetPassword;
                composer.T(5004770);
                boolean activityChanged7 = composer.i(obj);
                Object rememberedValue7 = composer.H();
                if (activityChanged7 || rememberedValue7 == empty) {
                    // Kind 2 launches SignInWithGoogleJob on the activity's view model when
                    // invoked, and is passed last to Q3.g_2.a.
                    rememberedValue7 = new PendingLinkProvider(mainActivity, 2);
                    composer.e0(rememberedValue7);
                }
                Function0 dismissAction = (Function0) rememberedValue7;
                composer.p(false);
                Q3.g_2.a(savingAuth, urlAfterReset, signInAction, signUpAction, resetPasswordAction, dismissAction, composer, 0);
                composer.p(false);
            } else {
                composer.T(-2095727695);
                ShareViewModel viewModel2 = activity.getViewModel();
                composer.T(5004770);
                boolean activityChanged8 = composer.i(obj);
                Object rememberedValue8 = composer.H();
                if (activityChanged8 || rememberedValue8 == empty) {
                    // Bound to the activity rather than the view model, which is why its cache
                    // check keys on the activity.
                    MethodReference1 booleanFn = new MethodReference1(1, mainActivity, MainActivity.class, "enableReminder", "enableReminder(Z)V", 0, 5);
                    rememberedValue8 = booleanFn;
                    composer.e0(booleanFn);
                }
                KFunction onEnableReminder = (KFunction) rememberedValue8;
                composer.p(false);
                R2.t_2.g(viewModel2, (Function1) onEnableReminder, isEnabled, composer, 0);
                composer.p(false);
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    private Object invoke1(U.o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.x()) {
            // Builds a new kind-0 instance with the same activity and isEnabled on every pass that
            // is not skipped, and passes it through c0.e_2.e to Y2_2.a as its content.
            Y2_2.a(null, null, 0L, 0L, 0.0F, 0.0F, c0.e_2.e(-929389956, new AuthScreenContent(this.activity, isEnabled, 0), composer), composer, 12582912, 127);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
