/*
 * Holds fixed composable contents as values of a single object, so each lambda is created once and
 * the same instance is passed on every recomposition.
 */
package app.ui.links

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed contents of the category sheet and the update banner. */
object ComposableLambdas {
    val categoryNamePlaceholder: @Composable () -> Unit = { Text("\uc0c8 \uce74\ud14c\uace0\ub9ac \uc774\ub984") }

    /**
     * RowScope lambdas fit the content slot of Material buttons, while the plain ones fit icon
     * buttons and placeholders.
     */
    val addCategoryButtonContent: @Composable RowScope.() -> Unit = { Text("추가") }

    /**
     * The two close icons differ only in size (18 versus 16 dp), tint and description, matching
     * the surfaces they sit on.
     */
    val categoryIconButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "\uc0ad\uc81c", Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    val updateButtonContent: @Composable RowScope.() -> Unit = { Text("업데이트") }

    val bannerIconButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "\ub2eb\uae30", Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}
