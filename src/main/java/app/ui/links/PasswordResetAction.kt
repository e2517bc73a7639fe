/*
 * Sends a password reset mail, then posts a confirmation message. If the send throws, no message
 * is posted.
 */
package app.ui.links

internal class PasswordResetAction(
    private val viewModel: LinkViewModel,
    private val email: String,
) {
    suspend operator fun invoke() {
        viewModel.authRepository.sendPasswordReset(email)
        viewModel.messageFlow.value = "비밀번호 재설정 메일을 보냈습니다."
    }
}
