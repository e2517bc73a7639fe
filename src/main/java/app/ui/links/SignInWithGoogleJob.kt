package app.ui.links

import android.content.Context

internal suspend fun signInWithGoogleJob(viewModel: LinkViewModel, context: Context) {
    // Exceptions thrown by signInWithGoogle are not caught here and reach the caller.
    viewModel.authRepository.signInWithGoogle(context)
}
