/*
 * Sized cache built on u_2: sizeOf charges each entry its d_2 field c, and entryRemoved passes the
 * removed key with the old entry's a, b and c to the j_2 stored in holder.b.
 */
package app.cache;

import W4.j_2;

import Z2.e_2;

import app.cache.a_2;
import app.cache.d_2;

import p.u_2;

public final class MemoryCache extends u_2 {

    public final e_2 holder;

    public MemoryCache(int maxSize, e_2 holder) {
        super(maxSize);
        this.holder = holder;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        a_2 cacheKey = (a_2) key;
        d_2 oldEntry = (d_2) oldValue;
        d_2 newEntry = (d_2) newValue;
        ((j_2) this.holder.b).f(cacheKey, oldEntry.a, oldEntry.b, oldEntry.c);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        a_2 cacheKey = (a_2) key;
        return ((d_2) value).c;
    }
}
