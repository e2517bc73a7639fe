/*
 * Suspending action that signs up with stored credentials through the view model's repository.
 */
package app.ui.links

class SignUpCall(
    val viewModel: LinkViewModel,
    val email: String,
    val password: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.authRepository.signUp(email, password)
    }
}
