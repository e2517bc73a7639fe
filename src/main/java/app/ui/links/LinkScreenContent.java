/*
 * Holds one of two composable bodies, chosen by which constructor ran: the Context one sets
 * caseIndex to 0 and the Link one sets it to 1. Each body builds a remembered action and passes
 * it, with a text style, to X1_2.h. Case 0 wires up a LinkScreenAction with index 2. Case 1 wires
 * up a LinkActions with index 0, which launches DeleteLink and clears the state.
 */
package app.ui.links;

import Q.X1_2;

import android.content.Context;

import com.garrenex.app.data.Link;

public final class LinkScreenContent implements O5.e_2 {
    public final int caseIndex;
    /**
     * Holds a Context for case 0 and a Link for case 1; the casts in invoke depend on this
     * pairing.
     */
    public final Object target;
    public final LinkViewModel viewModel;
    public final U.X_2 state;

    public LinkScreenContent(U.X_2 state, Context context, LinkViewModel viewModel) {
        this.caseIndex = 0;
        this.state = state;
        this.target = context;
        this.viewModel = viewModel;
    }

    public LinkScreenContent(LinkViewModel viewModel, Link link, U.X_2 state) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.target = link;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                U.o_2 composer = (U.o_2) obj;
                // When the low two bits of the second argument equal 2 and x() returns true, only
                // N() runs, and no action is built or passed on.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    composer.T(-1746271574);
                    boolean changed = composer.g(this.state) | composer.i(this.target);
                    LinkViewModel viewModel = this.viewModel;
                    boolean anyChanged = changed | composer.i(viewModel);
                    Object remembered = composer.H();
                    // The cached value from H() is reused unless a g or i check reports true or
                    // the value is U.k_2.a. Otherwise a new action is built from the current
                    // values and stored through e0.
                    if (anyChanged || remembered == U.k_2.a) {
                        remembered = new LinkScreenAction((Context) this.target, viewModel, this.state, 2);
                        composer.e0(remembered);
                    }
                    O5.a_2 action = (O5.a_2) remembered;
                    composer.p(false);
                    X1_2.h(action, null, false, null, null, null, TextStyles.textStyle40, composer, 805306368, 510);
                }
                return B5.p_2.a;
            }
            default: {

                U.o_2 composer = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    composer.T(-1746271574);
                    LinkViewModel viewModel = this.viewModel;
                    Link link = (Link) this.target;

                    boolean changed = composer.i(viewModel) | composer.i(link);
                    Object remembered = composer.H();
                    if (changed || remembered == U.k_2.a) {
                        remembered = new LinkActions(viewModel, link, this.state, 0);
                        composer.e0(remembered);
                    }
                    O5.a_2 action = (O5.a_2) remembered;
                    composer.p(false);
                    X1_2.h(action, null, false, null, null, null, TextStyles.textStyle44, composer, 805306368, 510);
                }
                return B5.p_2.a;
            }
        }
    }
}
