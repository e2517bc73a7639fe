/*
 * List over a j_2 array whose get indexes the array directly and whose b returns its length.
 * contains, indexOf and lastIndexOf answer false or -1 for any non-j_2 argument and otherwise
 * defer to the superclass search.
 */
package app.io;

import java.util.RandomAccess;

import m6.j_2;

public final class ByteStringList extends C5.f_2 implements RandomAccess {

    public final j_2[] byteStrings;

    public ByteStringList(j_2[] byteStrings, int[] indexes) {
        super(0);
        this.byteStrings = byteStrings;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof j_2)) {
            return false;
        }
        return super.contains((j_2) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof j_2)) {
            return -1;
        }
        return super.indexOf((j_2) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof j_2)) {
            return -1;
        }
        return super.lastIndexOf((j_2) obj);
    }

    @Override
    public final Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.byteStrings[index];
    }

    @Override
    public final int b() {
        return this.byteStrings.length;
    }
}
