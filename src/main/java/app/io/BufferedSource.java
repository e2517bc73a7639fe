/*
 * Source that is also a ReadableByteChannel, adding typed reads of bytes, numbers, UTF-8 text and
 * byte strings, select against z_2 options, and access to its g_2 buffer. request answers with a
 * boolean, whereas require and the text and decimal reads declare EOFException.
 */
package app.io;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

import m6.g_2;
import m6.j_2;
import m6.z_2;

public abstract interface BufferedSource extends Source, ReadableByteChannel {

    public abstract byte readByte();

    public abstract short readShort();

    public abstract int readInt();

    public abstract String readUtf8(long byteCount) throws EOFException;

    public abstract String readUtf8Line() throws EOFException;

    public abstract long readDecimalLong() throws EOFException;

    public abstract j_2 readByteString(long byteCount);

    public abstract long select(z_2 options);

    public abstract g_2 buffer();

    public abstract boolean request(long byteCount);

    public abstract void require(long byteCount) throws EOFException;

    public abstract void skip(long byteCount);
}
