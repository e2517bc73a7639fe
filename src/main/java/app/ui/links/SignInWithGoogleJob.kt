package app.ui.links

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Google sign-in as the job that the view model launches. */
class SignInWithGoogleJob(private val viewModel: LinkViewModel, private val context: Context, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signInWithGoogleJob(viewModel, context)
}

internal suspend fun signInWithGoogleJob(viewModel: LinkViewModel, context: Context) {
    // Exceptions thrown by signInWithGoogle are not caught here and reach the caller.
    viewModel.authRepository.signInWithGoogle(context)
}
