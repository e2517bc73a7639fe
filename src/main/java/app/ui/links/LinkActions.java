package app.ui.links;

import com.garrenex.app.data.Link;

/**
 * Cases 0 to 3 each pass a task for this link to Z5.E_2.y, with the scope from T_2.j(viewModel),
 * and clear confirmState right after handing it over. Any other index clears confirmState and
 * toggles this link's selection.
 */
public final class LinkActions implements O5.a_2 {
    public final int caseIndex;
    public final Link link;
    public final U.X_2 confirmState;
    public final LinkViewModel viewModel;

    public LinkActions(LinkViewModel viewModel, Link link, U.X_2 confirmState, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.link = link;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0: {

                LinkViewModel viewModel = this.viewModel;

                Z5.E_2.y(androidx.lifecycle.T_2.j(viewModel), null, null, new DeleteLinkContinuation(null, this.link, viewModel), 3);
                this.confirmState.setValue(null);

                break;
            }
            case 1: {

                LinkViewModel viewModel = this.viewModel;

                Z5.E_2.y(androidx.lifecycle.T_2.j(viewModel), null, null, new ToggleRead(null, this.link, viewModel), 3);
                this.confirmState.setValue(null);

                break;
            }
            case 2: {

                LinkViewModel viewModel = this.viewModel;

                Z5.E_2.y(androidx.lifecycle.T_2.j(viewModel), null, null, new ArchiveLinkContinuation(null, this.link, viewModel), 3);
                this.confirmState.setValue(null);

                break;
            }
            case 3: {

                LinkViewModel viewModel = this.viewModel;

                Z5.E_2.y(androidx.lifecycle.T_2.j(viewModel), null, null, new ToggleFavorite(null, this.link, viewModel), 3);
                this.confirmState.setValue(null);

                break;
            }
            default: {

                // confirmState is cleared before the selection changes.
                this.confirmState.setValue(null);
                String linkId = this.link.getId();
                this.viewModel.toggleSelection(linkId);

                break;
            }
        }
        return B5.p_2.a;
    }
}
