/*
 * Byte source contract: read takes a byte count and a g_2 buffer and returns a long, alongside
 * timeout.
 */
package app.io;

import java.io.Closeable;

import m6.J_2;
import m6.g_2;

public abstract interface Source extends Closeable {

    public abstract J_2 timeout();

    public abstract long read(long byteCount, g_2 buffer);
}
