package app.ui.links

import android.content.Context
import com.garrenex.app.data.AuthRepository

class SignOutCoroutine(
    @JvmField val viewModel: ShareViewModel,
    @JvmField val appContext: Context,
) : suspend (Z5.C_2) -> Unit {
    /**
     * Signs out through the view model's repository, using the context captured at construction.
     */
    override suspend fun invoke(scope: Z5.C_2) {
        val repo: AuthRepository = viewModel.authRepository
        repo.signOut(appContext)
    }
}
