/*
 * When visible is true, invoke calls Y2_2.a, passing field G of the Q.H_2 read through k(Q.J_2.a)
 * and the value c0.e_2.e returns for a new StateContentLambda over the captured view model, prefs
 * and the two state holders. When the int argument's low two bits equal 2 and x() is true, only
 * N() runs. A false visible draws nothing.
 */
package app.ui.links;

import Q.Y2_2;

import components.StateContentLambda;

public final class ArticleHeaderLambda implements O5.e_2 {
    public final boolean visible;
    public final LinkViewModel viewModel;
    public final U.U0_2 prefs;
    public final U.X_2 toolbarState;
    public final U.X_2 contentState;

    public ArticleHeaderLambda(boolean visible, LinkViewModel viewModel, U.X_2 prefs, U.X_2 toolbarState, U.X_2 contentState) {
        this.visible = visible;
        this.viewModel = viewModel;
        this.prefs = prefs;
        this.toolbarState = toolbarState;
        this.contentState = contentState;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            if (this.visible) {
                Y2_2.a(null, null, ((Q.H_2) composer.k(Q.J_2.a)).G, 0L, 3, 0.0f, c0.e_2.e(-1697683911, new StateContentLambda(this.viewModel, this.prefs, this.toolbarState, this.contentState, 2), composer), composer, 12607488, 107);
            }
        } else {
            composer.N();
        }
        return B5.p_2.a;
    }
}
