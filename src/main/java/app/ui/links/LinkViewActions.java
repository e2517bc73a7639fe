/*
 * Turns view-model operations into no-argument callbacks picked by caseIndex: settings updates,
 * clearing the category or the selection, selecting every filtered link, handling a clipboard URL
 * and clearing the search query. Each case reads or writes the view model's state flows directly,
 * so a callback sees the values current when it runs, not when it was built.
 */
package app.ui.links;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.Prefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LinkViewActions implements Function0<Unit> {
    public final int caseIndex;
    public final LinkViewModel viewModel;

    public LinkViewActions(LinkViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {

        switch (this.caseIndex) {
            case 0: {

                LinkViewModel viewModel = this.viewModel;

                // read is always set. archived is set as well only while auto-archive is on in the
                // current prefs; otherwise an empty map is merged in.
                viewModel.updateSettings(MapsKt.plus(MapsKt.mapOf(TuplesKt.to("read", true)), ((Prefs) viewModel.getPrefsState().getValue()).getAutoArchive() ? MapsKt.mapOf(TuplesKt.to("archived", true)) : MapsKt.emptyMap()));

                break;
            }
            case 1: {

                // Unlike case 0, this does not read the prefs; the map always holds just the
                // favorite entry.
                this.viewModel.updateSettings(MapsKt.mapOf(TuplesKt.to("favorite", true)));

                break;
            }
            case 2: {
                this.viewModel.selectedCategory.setValue(null);

                break;
            }
            // Same effect as case 2; both indexes clear selectedCategory.
            case 3: {
                this.viewModel.selectedCategory.setValue(null);

                break;
            }
            case 4: {
                this.viewModel.selectedIds.setValue(SetsKt.emptySet());

                break;
            }
            case 5: {
                LinkViewModel viewModel = this.viewModel;
                MutableStateFlow selected = viewModel.selectedIds;

                // Reads the filtered list at the moment of the call; later changes to that list do
                // not update the selection.
                Iterable listLinks = (Iterable) viewModel.getFilteredLinks().getValue();

                // Sizes the list from the source when the source is a collection, and otherwise
                // starts at capacity 10.
                ArrayList listIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(listLinks, 10));
                Iterator iterator = listLinks.iterator();
                while (iterator.hasNext()) {
                    listIds.add(((Link) iterator.next()).getId());
                }
                // toSet drops repeated ids, so two links with id "a" give a set of one, and an
                // empty filtered list selects nothing.
                Set idSet = CollectionsKt.toSet(listIds);

                selected.setValue(idSet);
                break;
            }
            case 6: {

                LinkViewModel viewModel = this.viewModel;
                String pending = (String) viewModel.clipboardUrl.getValue();
                // With no clipboard URL nothing is saved, but the steps below still run and set
                // pendingUrl to null.
                if (pending != null) {
                    viewModel.saveUrl(pending);
                }

                MutableStateFlow clipboardUrl = viewModel.clipboardUrl;
                // Must be read before clipboardUrl is cleared; swapping these lines would always
                // store null. Case 7 does the same steps without saving.
                viewModel.pendingUrl = (String) clipboardUrl.getValue();
                clipboardUrl.setValue(null);
                break;
            }
            case 7: {
                LinkViewModel viewModel = this.viewModel;
                MutableStateFlow clipboardUrl = viewModel.clipboardUrl;
                viewModel.pendingUrl = (String) clipboardUrl.getValue();
                clipboardUrl.setValue(null);

                break;
            }
            default: {

                // Any index above 7 lands here and resets the query to an empty string.
                this.viewModel.searchQuery.setValue("");

                break;
            }
        }
        return Unit.INSTANCE;
    }
}
