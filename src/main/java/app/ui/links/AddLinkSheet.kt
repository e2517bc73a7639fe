package app.ui.links

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TextStateSetter

/**
 * The add-link sheet that the FAB opens: a URL field and the add button, which stays disabled while
 * the URL is blank. Adding saves the URL through the view model, clears the field and closes the
 * sheet ([sheetState] false).
 */
@Composable
fun AddLinkSheetContent(viewModel: LinkViewModel, urlState: MutableState<String>, sheetState: MutableState<Boolean>) {
    Column(Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp).navigationBarsPadding()) {
        Text("링크 추가", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = urlState.value,
            onValueChange = remember { TextStateSetter(urlState) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("https://…") },
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
        )
        Spacer(Modifier.height(16.dp))
        @Suppress("UNCHECKED_CAST")
        Button(
            onClick = remember(viewModel) { LinkScreenAction(viewModel, urlState, sheetState as MutableState<Any?>, 0) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = urlState.value.isNotBlank(),
            shape = CircleShape,
        ) {
            Text("\ub9c1\ud06c \ucd94\uac00")
        }
    }
}
