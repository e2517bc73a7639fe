/*
 * Byte sink contract: write takes a byte count and a g_2 buffer, alongside timeout, flush and
 * close.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

import m6.J_2;
import m6.g_2;

public abstract interface Sink extends Closeable, Flushable {

    public abstract J_2 timeout();

    public abstract void write(long byteCount, g_2 buffer);

    @Override
    public abstract void close();

    @Override
    public abstract void flush();
}
