/*
 * Draws three pieces of the link screens: a sheet for adding and deleting categories, a sheet for
 * picking where selected links go, and an update banner for a lazy grid. Each reads the state its
 * caller passes in, so it recomposes when that state changes. Clicks go to callback objects made
 * inside remember. Keys on the view model, and on the category where there is one, keep the same
 * callback across recompositions until a key changes.
 */
package app.ui.links

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.FolderOff
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.StateSetter
import app.ui.TextStateSetter
import com.garrenex.app.data.AppConfig
import screens.LabeledActionRow

/**
 * Bottom sheet body for creating categories and listing the existing ones with their link counts.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.CategorySheetContent(
    viewModel: LinkViewModel,
    newCategoryName: MutableState<String>,
    categories: State<List<String>>,
    linkCounts: Map<String, Int>
) {
    // Side and bottom padding come before navigationBarsPadding, so the sheet's content stays
    // clear of the system navigation bar.
    Column(
        Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
            .navigationBarsPadding()
    ) {
        Text("카테고리", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field all the row width the add button leaves. Its change
            // handler is remembered with no keys, so it is built once for the first
            // newCategoryName it sees.
            OutlinedTextField(
                value = newCategoryName.value,
                onValueChange = remember { TextStateSetter(newCategoryName) },
                modifier = Modifier.weight(1f),
                placeholder = ComposableLambdas.categoryNamePlaceholder,
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
            Spacer(Modifier.width(8.dp))
            // The button is enabled only while the name has a non-blank character, so an empty or
            // all-space entry like "  " leaves it disabled.
            Button(
                onClick = remember(viewModel) { CategoryActionCallback(viewModel, newCategoryName as MutableState<Any?>, 0) },
                modifier = Modifier.height(52.dp),
                enabled = !newCategoryName.value.isBlank(),
                shape = CircleShape,
                content = ComposableLambdas.addCategoryButtonContent
            )
        }
        Spacer(Modifier.height(8.dp))
        // With no categories this hint is the only thing below the input row, because the loop
        // below then draws no rows.
        if (categories.value.isEmpty()) {
            Text(
                "카테고리를 만들어 링크를 폴더처럼 나눠 보세요.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Rows follow list order. A divider goes before every row except the first, so three
        // categories get two dividers.
        categories.value.forEachIndexed { index, category ->
            if (index > 0) {
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the name take the width left after the count and the delete
                // button. A long name is cut to one line with an ellipsis rather than pushing
                // those off the row.
                Text(
                    category,
                    Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A category missing from linkCounts shows zero. With linkCounts {"news": 3}, a
                // "work" row reads 0개.
                Text(
                    "${linkCounts[category] ?: 0}개",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.width(4.dp))
                // Each row's delete lambda is remembered against its own category. A row therefore
                // always deletes the name it shows, even after the list changes order.
                IconButton(
                    onClick = remember(viewModel, category) { { viewModel.deleteCategoryAction(category) } },
                    modifier = Modifier.size(36.dp),
                    content = ComposableLambdas.categoryIconButtonContent
                )
            }
        }
    }
}

/**
 * Bottom sheet body that lets the user pick the category the selected links are moved to.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.MoveToCategorySheetContent(
    viewModel: LinkViewModel,
    selectedIds: State<Set<*>>,
    categories: State<List<String>>,
    sheetOpen: MutableState<Boolean>
) {
    Column(Modifier.padding(bottom = 24.dp).navigationBarsPadding()) {
        // The count is the size of the selection set, so five selected links give "5개를 어디로 옮길까요?".
        Text(
            "${selectedIds.value.size}개를 어디로 옮길까요?",
            Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(8.dp))
        // The uncategorized choice comes first and is always shown, even when the category list is
        // empty.
        LabeledActionRow(
            Icons.Outlined.FolderOff,
            "미분류",
            null,
            remember(viewModel) { CategoryActionCallback(viewModel, sheetOpen as MutableState<Any?>, 1) },
        )
        for (category in categories.value) {
            // One destination row per category, in list order. Keying remember on the category
            // rebuilds the callback when a different name lands at this position.
            LabeledActionRow(
                Icons.Outlined.Folder,
                category,
                null,
                remember(viewModel, category) { OptionSelectCallback(viewModel, category, sheetOpen, 1) },
            )
        }
    }
}

/**
 * List item announcing a newer app version, with an install action and a dismiss button.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyGridItemScope.UpdateBannerItem(
    context: Context,
    appConfig: MutableState<AppConfig>,
    viewModel: LinkViewModel,
    bannerVisible: MutableState<Boolean>
) {
    // The first padding is the outer margin around the banner. The background is drawn inside it,
    // and the second padding spaces the content within the coloured shape. Swapping the order
    // would change where the colour is painted.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.medium)
            .padding(start = 14.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so accessibility services skip it.
        Icon(
            Icons.Outlined.SystemUpdate,
            null,
            Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) lets the text column take the width between the icon and the two buttons.
        Column(Modifier.weight(1f)) {
            // The version comes from appConfig.value on each composition, so assigning a new
            // config updates the banner text.
            Text(
                "새 버전 ${appConfig.value.latestAndroidVersion}이 있어요",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                "현재 1.1 · 탭하면 내려받아 설치합니다",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The install callback is rebuilt only when the context, the config state object or the
        // view model changes.
        TextButton(
            onClick = remember(context, appConfig, viewModel) { UpdateAppAction(context, viewModel, appConfig as MutableState<Any?>, 3) },
            content = ComposableLambdas.updateButtonContent
        )
        // The dismiss handler is remembered with no keys, so it stays bound to the first
        // bannerVisible state passed in.
        IconButton(
            onClick = remember { StateSetter(bannerVisible, 27) },
            modifier = Modifier.size(32.dp),
            content = ComposableLambdas.bannerIconButtonContent
        )
    }
}
