/*
 * Unless hidden, invoke calls Q.C0_2.a with two colors, fields a and b of the Q.H_2 read through
 * k(Q.J_2.a), and with a StateAction over dialogState as its click action. With checkSelection
 * set, it also draws nothing while selectedLink holds a link.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import components.StateAction;

public final class LinkLoadingLambda implements O5.e_2 {
    public final boolean hidden;
    public final boolean checkSelection;
    public final U.X_2 selectedLink;
    public final U.X_2 dialogState;

    public LinkLoadingLambda(boolean hidden, boolean checkSelection, U.X_2 selectedLink, U.X_2 dialogState) {
        this.hidden = hidden;
        this.checkSelection = checkSelection;
        this.selectedLink = selectedLink;
        this.dialogState = dialogState;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            boolean hidden = this.hidden;
            // For example, hidden false, checkSelection true and a non-null selectedLink give no
            // draw. The same inputs with checkSelection false do draw.
            if (!hidden && (!this.checkSelection || ((Link) this.selectedLink.getValue()) == null)) {
                long containerColor = ((Q.H_2) composer.k(Q.J_2.a)).a;
                long contentColor = ((Q.H_2) composer.k(Q.J_2.a)).b;
                c0.d_2 fabContent = ScreenLambdas.fabContent;
                composer.T(5004770);
                Object remembered = composer.H();
                // Only the U.k_2.a marker triggers creation, so the StateAction made over the
                // first dialogState is kept even if a later instance captures another one.
                if (remembered == U.k_2.a) {
                    remembered = new StateAction(this.dialogState, 20);
                    composer.e0(remembered);
                }
                O5.a_2 onClick = (O5.a_2) remembered;
                composer.p(false);
                Q.C0_2.a(onClick, null, false, null, containerColor, contentColor, null, composer, 438);
            }
        } else {
            composer.N();
        }
        return B5.p_2.a;
    }
}
