/*
 * collect wraps the caller's collector in a U1.s_2 and hands it, with the same continuation, to
 * source.collect. The second U1.s_2 argument is 3 for kind 0 and 4 for any other kind, and that is
 * the only difference between the branches.
 */
package app.ui.links;

public final class MappedFlow implements c6.h_2 {
    public final int kind;
    public final app.flow.P_2 source;

    public MappedFlow(app.flow.P_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // c6.h_2
    public final Object collect(c6.i collector, F5.d_2 continuation) {
        switch (this.kind) {
            case 0:
                U1.s_2 mapped = new U1.s_2(collector, 3);
                // Returns what source.collect returned, COROUTINE_SUSPENDED only when it suspended.
                return this.source.collect(mapped, continuation);
            default:
                U1.s_2 mapped2 = new U1.s_2(collector, 4);
                return this.source.collect(mapped2, continuation);
        }
    }
}
