/*
 * Immutable pair holding a BitmapStore and a j_2 dispatcher, both set once by the constructor.
 */
package app.cache;

import W4.j_2;

public final class CacheBinding {
    public final BitmapStore store;
    public final j_2 dispatcher;

    public CacheBinding(BitmapStore store, j_2 dispatcher) {
        this.store = store;
        this.dispatcher = dispatcher;
    }
}
