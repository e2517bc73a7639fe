/*
 * Four drawing cases share one class, chosen by kind. Kind 0 draws X1_2.h with a remembered
 * LinkStateAction as its first argument, kind 1 draws a sort-mode label, kind 2 draws text, and
 * any other kind draws an icon; the last two use an optional color. Each case draws unless the
 * int's low two bits are 2 and x() is true, in which case it calls N().
 */
package app.ui.links;

import Q.X1_2;
import Q.m3_2;

import com.garrenex.app.data.Prefs;
import com.garrenex.app.data.SortMode;

public final class LinkActionLambda implements O5.e_2 {
    /**
     * Tells invoke how to cast first and second. Kind 0 expects a LinkViewModel and a U.X_2, kind
     * 1 a SortMode and a U.U0_2, kind 2 a String and a nullable n0.p_2, and other kinds a t0.e_2
     * and a nullable n0.p_2.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LinkActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                U.o_2 composer = (U.o_2) obj;
                int i = ((Number) obj2).intValue();
                LinkViewModel viewModel = (LinkViewModel) this.first;
                if ((i & 3) != 2 || !composer.x()) {
                    composer.T(-1633490746);
                    boolean changed = composer.i(viewModel);
                    Object remembered = composer.H();
                    // The action is rebuilt and stored with e0 only when i(viewModel) returns true
                    // or H() yields the U.k_2.a marker. Otherwise the stored one is reused.
                    if (changed || remembered == U.k_2.a) {
                        remembered = new LinkStateAction(viewModel, (U.X_2) this.second, 2);
                        composer.e0(remembered);
                    }
                    O5.a_2 onClick = (O5.a_2) remembered;
                    composer.p(false);
                    X1_2.h(onClick, null, false, null, null, null, ScreenLambdas.buttonContent, composer, 805306368, 510);
                } else {
                    composer.N();
                }
                return B5.p_2.a;
            case 1:
                U.o_2 composer2 = (U.o_2) obj;
                int i2 = ((Number) obj2).intValue();
                SortMode sortMode = (SortMode) this.first;
                if ((i2 & 3) != 2 || !composer2.x()) {
                    // T0.y_2.r is passed when the sort in the current Prefs equals this mode, else
                    // T0.y_2.e. Enum constants compare by identity.
                    m3_2.b(sortMode.getLabel(), null, 0L, 0L, ((Prefs) ((U.U0_2) this.second).getValue()).getSort() == sortMode ? T0.y_2.r : T0.y_2.e, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131038);
                } else {
                    composer2.N();
                }
                return B5.p_2.a;
            case 2:
                U.o_2 composer3 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.x()) {
                    String text = (String) this.first;
                    n0.p_2 color = (n0.p_2) this.second;
                    composer3.T(750866214);
                    // A null color falls back to field q of the Q.H_2 from k(Q.J_2.a). The icon
                    // branch below does the same with field s.
                    long j = color != null ? color.a_3 : ((Q.H_2) composer3.k(Q.J_2.a)).q;
                    composer3.p(false);
                    m3_2.b(text, null, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                } else {
                    composer3.N();
                }
                return B5.p_2.a;
            default:
                U.o_2 composer4 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.x()) {
                    t0.e_2 icon = (t0.e_2) this.first;
                    n0.p_2 tint = (n0.p_2) this.second;
                    composer4.T(945015849);
                    long j2 = tint != null ? tint.a_3 : ((Q.H_2) composer4.k(Q.J_2.a)).s;
                    composer4.p(false);
                    Q.H0_2.b(icon, null, null, j2, composer4, 48, 4);
                } else {
                    composer4.N();
                }
                return B5.p_2.a;
        }
    }
}
