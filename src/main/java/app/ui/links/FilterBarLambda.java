/*
 * Forwards its six captured values and the first argument to FilterBars.FilterBar. It ignores the
 * int argument and always passes U.b_2.z(1), so every call passes the same inputs.
 */
package app.ui.links;

import filter.FilterBars;

public final class FilterBarLambda implements O5.e_2 {
    public final boolean active;
    public final String query;
    public final O5.e_2 firstSlot;
    public final O5.e_2 secondSlot;
    public final O5.c_2 onChange;
    public final O5.a_2 onDismiss;

    /**
     * The trailing int is accepted but not stored.
     */
    public FilterBarLambda(boolean active, String query, O5.e_2 firstSlot, O5.e_2 secondSlot, O5.c_2 onChange, O5.a_2 onDismiss, int i) {
        this.active = active;
        this.query = query;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        ((Number) obj2).intValue();
        FilterBars.FilterBar(this.active, this.query, this.firstSlot, this.secondSlot, this.onChange, this.onDismiss, composer, U.b_2.z(1));
        return B5.p_2.a;
    }
}
