package app.ui.links;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.Prefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class LinkViewActions implements O5.a_2 {
    public final int caseIndex;
    public final LinkViewModel viewModel;

    public LinkViewActions(LinkViewModel viewModel, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        // Each index is one action. Any index not listed falls to default, which clears the search
        // query.
        switch (this.caseIndex) {
            case 0: {

                LinkViewModel viewModel = this.viewModel;

                // read is always set. archived is set as well only while auto-archive is on in the
                // current prefs; otherwise C5.x_2.a is merged in.
                viewModel.updateSettings(C5.A_2.S(C5.A_2.P(new B5.j_2("read", true)), ((Prefs) viewModel.prefsState.a.getValue()).getAutoArchive() ? C5.A_2.P(new B5.j_2("archived", true)) : C5.x_2.a));

                break;
            }
            case 1: {

                LinkViewModel viewModel = this.viewModel;
                viewModel.updateSettings(C5.A_2.P(new B5.j_2("favorite", true)));

                break;
            }
            case 2: {
                // Cases 2 and 3 do the same thing.
                this.viewModel.errorMessage.g(null);

                break;
            }
            case 3: {
                this.viewModel.errorMessage.g(null);

                break;
            }
            case 4: {
                LinkViewModel viewModel = this.viewModel;
                c6.h0_2 selected = viewModel.selectedIds;
                selected.getClass();
                selected.h(null, C5.y_2.a);

                break;
            }
            case 5: {
                LinkViewModel viewModel = this.viewModel;
                c6.h0_2 selected = viewModel.selectedIds;

                // Selects only the links in the current filtered list, not all links. Duplicate
                // ids collapse into one set entry.
                Iterable listLinks = (Iterable) viewModel.filteredLinks.a.getValue();

                ArrayList listIds = new ArrayList(C5.p_2.Y(listLinks));
                Iterator iterator = listLinks.iterator();
                while (iterator.hasNext()) {
                    listIds.add(((Link) iterator.next()).getId());
                }
                Set idSet = C5.n_2.D0(listIds);

                selected.getClass();
                selected.h(null, idSet);
                break;
            }
            case 6: {

                LinkViewModel viewModel = this.viewModel;
                // A null pending value skips the save but still goes through the steps below.
                String pending = (String) viewModel.pendingAction.getValue();
                if (pending != null) {
                    viewModel.saveLink(pending);
                }

                c6.h0_2 pendingAction = viewModel.pendingAction;
                // Must be read before pendingAction is cleared; swapping these lines would always
                // store null. Case 7 does the same steps without saving.
                viewModel.pendingUrl = (String) pendingAction.getValue();
                pendingAction.g(null);
                break;
            }
            case 7: {
                LinkViewModel viewModel = this.viewModel;
                c6.h0_2 pendingAction = viewModel.pendingAction;
                viewModel.pendingUrl = (String) pendingAction.getValue();
                pendingAction.g(null);

                break;
            }
            default: {

                c6.h0_2 searchQuery = this.viewModel.searchQuery;
                searchQuery.getClass();
                searchQuery.h(null, "");

                break;
            }
        }
        return B5.p_2.a;
    }
}
