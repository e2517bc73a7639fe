/*
 * A no-argument action whose kind picks the effect. Kinds 0 and 1 both hand the link's id to
 * viewModel.onLinkClick. Every other kind starts a LinkUpdateJob for the link through Z5.E_2.y,
 * passing the value of androidx.lifecycle.T_2.j(viewModel).
 */
package app.ui.links;

import com.garrenex.app.data.Link;

public final class LinkClickAction implements O5.a_2 {
    public final int kind;
    public final LinkViewModel viewModel;
    public final Link link;

    public LinkClickAction(LinkViewModel viewModel, Link link, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.link = link;
    }

    @Override // O5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String id = this.link.getId();
                this.viewModel.onLinkClick(id);
                return B5.p_2.a;
            case 1:
                String id2 = this.link.getId();
                this.viewModel.onLinkClick(id2);
                return B5.p_2.a;
            default:
                LinkViewModel viewModel = this.viewModel;
                // The result is dropped. The call throws NullPointerException for a null viewModel
                // before any job is created.
                viewModel.getClass();
                Link link = this.link;
                Z5.E_2.y(androidx.lifecycle.T_2.j(viewModel), null, null, new LinkUpdateJob(null, link, viewModel), 3);
                return B5.p_2.a;
        }
    }
}
