/*
 * Suspending action that signs the user out through the view model's auth repository, passing
 * along the stored context.
 */
package app.ui.links

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SignOutCoroutine(
    @JvmField val viewModel: LinkViewModel,
    @JvmField val appContext: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.signOut(appContext)
    }
}
