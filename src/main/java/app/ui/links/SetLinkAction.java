/*
 * A no-argument action that writes the captured link into state. Both switch branches do the same
 * write, so kind has no effect.
 */
package app.ui.links;

import androidx.compose.runtime.MutableState;

import com.garrenex.app.data.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetLinkAction implements Function0<Unit> {
    public final int kind;
    public final Link link;
    public final MutableState state;

    public SetLinkAction(Link link, MutableState state, int kind) {
        this.kind = kind;
        this.link = link;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // A null link writes null, clearing whatever state held.
                this.state.setValue(this.link);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.link);
                return Unit.INSTANCE;
        }
    }
}
