/*
 * On invokeSuspend it keeps the argument in result, sets the sign bit of label, and calls
 * collector.emit again with null and itself, returning whatever emit returns.
 */
package app.ui.links;

public final class CollectContinuation extends H5.c_2 {
    public Object result;
    public int label;
    public final U1.s_2 collector;

    public CollectContinuation(U1.s_2 collector, F5.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
