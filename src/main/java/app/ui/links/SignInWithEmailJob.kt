/*
 * Forwards email and password unchanged to authRepository.signIn, suspending until it returns.
 */
package app.ui.links

internal suspend fun signInWithEmailJob(viewModel: LinkViewModel, email: String, password: String) {
    viewModel.authRepository.signIn(email, password)
}
