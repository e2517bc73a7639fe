package app.ui.links;

import com.garrenex.app.data.Link;

/**
 * Both kinds store link into state, so kind has no effect on behaviour.
 */
public final class SetLinkAction implements O5.a_2 {
    public final int kind;
    public final Link link;
    public final U.X_2 state;

    public SetLinkAction(Link link, U.X_2 state, int i) {
        this.kind = i;
        this.link = link;
        this.state = state;
    }

    @Override // O5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.link);
                return B5.p_2.a;
            default:
                this.state.setValue(this.link);
                return B5.p_2.a;
        }
    }
}
