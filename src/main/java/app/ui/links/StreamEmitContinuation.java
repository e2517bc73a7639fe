/*
 * invokeSuspend records its argument in result, ORs Integer.MIN_VALUE into label, and re-calls
 * collector.emit(null, this), passing on its return value.
 */
package app.ui.links;

public final class StreamEmitContinuation extends H5.c_2 {
    public Object result;
    public int label;
    public final U1.s_2 collector;

    public StreamEmitContinuation(U1.s_2 collector, F5.d_2 completion) {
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
