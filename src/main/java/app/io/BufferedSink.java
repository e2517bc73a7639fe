/*
 * Sink that is also a WritableByteChannel and adds typed writes of byte strings, byte arrays,
 * UTF-8 text, int, short, byte and decimal long, each returning a BufferedSink.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

import m6.j_2;

public abstract interface BufferedSink extends Sink, WritableByteChannel {

    public abstract BufferedSink write(j_2 byteString);

    public abstract BufferedSink write(byte[] bytes);

    public abstract BufferedSink writeUtf8(String text);

    public abstract BufferedSink writeInt(int value);

    public abstract BufferedSink writeShort(int value);

    public abstract BufferedSink writeByte(int value);

    public abstract BufferedSink writeDecimalLong(long value);

    @Override
    public abstract void flush();
}
