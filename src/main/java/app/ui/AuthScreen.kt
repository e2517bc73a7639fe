/*
 * Builds the sign-in screen as one scrolling column. Its choices and typed text are held in
 * rememberSaveable state, so they survive configuration changes. The Google button is always
 * shown, while the email form appears only after its button is tapped. Inside the form, the signUp
 * flag decides whether the typed email and password go to onSignUp or to onSignIn. Password reset
 * opens PromptDialog, which collects one line of text and passes it to onResetPassword. No sign-in
 * work happens here; every action goes out through the callbacks, and saving disables the Google
 * and submit buttons.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The sign-in screen: Google, or email and password with a switch between signing in and making an
 * account, and the password reset prompt. A link shared while signed out is shown, to be saved
 * after sign-in. While [saving] the buttons are disabled.
 */
@Composable
internal fun AuthScreen(
    saving: Boolean,
    pendingUrl: String?,
    onSignIn: (String, String) -> Unit,
    onSignUp: (String, String) -> Unit,
    onResetPassword: (String) -> Unit,
    onGoogle: () -> Unit,
) {
    // Nothing in this screen sets showEmail back to false, so once the form is shown it stays
    // shown.
    val showEmail = rememberSaveable { mutableStateOf(false) }
    // False means signing in. The flag picks both the submit label and the callback that receives
    // the credentials.
    val signUp = rememberSaveable { mutableStateOf(false) }
    val showReset = rememberSaveable { mutableStateOf(false) }
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    // The safe-drawing and IME insets are applied before verticalScroll, so the scrolling area
    // shrinks above the keyboard rather than sitting under it.
    Column(
        Modifier.fillMaxSize().safeDrawingPadding().imePadding().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(28.dp).background(MaterialTheme.colorScheme.primary, RoundedCornerShape(9.dp)))
            Spacer(Modifier.width(10.dp))
            Text("Garrenex", style = MaterialTheme.typography.headlineMedium)
        }
        // Shown only while a shared link is waiting. Two lines with an ellipsis keep a long URL
        // from pushing the buttons down.
        if (pendingUrl != null) {
            Spacer(Modifier.height(12.dp))
            Text(pendingUrl, color = MaterialTheme.colorScheme.primary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(32.dp))
        // Disabled while saving, so a tap cannot start a second sign-in while one is still
        // running.
        Button(onClick = onGoogle, enabled = !saving, modifier = Modifier.fillMaxWidth().height(52.dp), shape = CircleShape) {
            Text("G", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.width(12.dp))
            Text("Google로 계속하기", style = MaterialTheme.typography.titleMedium)
        }
        Spacer(Modifier.height(8.dp))
        if (!showEmail.value) {
            OutlinedButton(onClick = { showEmail.value = true }, modifier = Modifier.fillMaxWidth().height(52.dp), shape = CircleShape) {
                Text("이메일로 로그인")
            }
        } else {
            OutlinedTextField(
                value = email.value,
                onValueChange = TextStateSetter(email),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("\uc774\uba54\uc77c") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = password.value,
                onValueChange = TextStateSetter(password),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("\ube44\ubc00\ubc88\ud638 (6\uc790 \uc774\uc0c1)") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            Spacer(Modifier.height(12.dp))
            // Both fields are read at click time. The only check is that neither field is blank;
            // the email format and password length are left to the callback.
            Button(
                onClick = { if (signUp.value) onSignUp(email.value, password.value) else onSignIn(email.value, password.value) },
                enabled = !saving && email.value.isNotBlank() && password.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = CircleShape,
            ) {
                Text(if (!signUp.value) "로그인" else "계정 만들기")
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Toggling the mode leaves the typed email and password in place and changes only
                // which callback the submit button calls.
                TextButton(onClick = { signUp.value = !signUp.value }) { Text(if (signUp.value) "이미 계정이 있어요" else "계정 만들기") }
                // The dialog keeps its own text state, so the email typed in the form is not
                // copied into it.
                TextButton(onClick = { showReset.value = true }) { Text("비밀번호 재설정") }
            }
        }
    }
    // The dialog is declared outside the Column, so it is not part of the scrolled layout.
    if (showReset.value) {
        PromptDialog("비밀번호 재설정", "가입한 이메일로 재설정 링크를 보내드려요.", "\uc774\uba54\uc77c", { showReset.value = false }) {
            // The dialog is closed before onResetPassword runs, so it does not wait for any result
            // from the reset request.
            showReset.value = false
            onResetPassword(it)
        }
    }
}

/** A dialog that asks for one line of text: [onSubmit] gets it, [onDismiss] closes without it. */
@Composable
internal fun PromptDialog(title: String, message: String, hint: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    // The dialog leaves composition when it closes, which drops this saved text, so each time it
    // opens the field starts empty.
    val text = rememberSaveable { mutableStateOf("") }
    // A tap outside the dialog or the back gesture goes to onDismiss, the same as the cancel
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                Text(message)
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(text.value, TextStateSetter(text), placeholder = { Text(hint) }, singleLine = true)
            }
        },
        confirmButton = { TextButton(onClick = { onSubmit(text.value) }, enabled = text.value.isNotBlank()) { Text("보내기") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("취소") } },
    )
}
