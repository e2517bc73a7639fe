/*
 * Supplies one value per kind for AuthScreenContent. Kind 0 returns the pending_url intent extra,
 * kind 1 the pending_title extra, and any other kind starts a sign-in job and returns Unit.
 */
package app.ui;

import com.garrenex.app.MainActivity;

import app.ui.links.LinkViewModel;
import app.ui.links.SignInWithGoogleJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingLinkProvider implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public PendingLinkProvider(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // getStringExtra returns null when the extra is absent, so callers must accept
                // null.
                return activity.getIntent().getStringExtra("pending_url");
            case 1:
                String title = activity.getIntent().getStringExtra("pending_title");
                // Unlike the URL, a missing title becomes an empty string.
                if (title == null) {
                    title = "";
                }
                return title;
            default:
                // 뷰모델에서 로그인 작업을 실행
                LinkViewModel viewModel = activity.getViewModel();
                // The job is only launched here; its result is not returned.
                viewModel.launch(new SignInWithGoogleJob(viewModel, activity, null));
                return Unit.INSTANCE;
        }
    }
}
