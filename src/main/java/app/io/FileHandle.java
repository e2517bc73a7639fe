/*
 * Wraps a RandomAccessFile so several l_2 streams can be opened on it, with the file itself closed
 * only when none are counted. The ReentrantLock guards closed and openCount, while the file's
 * length read and its close run under the object's monitor. open and size fail with
 * IllegalStateException once close has run.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

import m6.l_2;

public final class FileHandle implements Closeable {

    public final RandomAccessFile file;

    public final ReentrantLock lock = new ReentrantLock();
    public int openCount;
    public boolean closed;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final l_2 open(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        // The l_2 gets this handle and the start position; it is built after the lock is released.
        return new l_2(this, position);
    }

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Repeated calls return here, so only the first close can reach file.close.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The file stays open while streams opened from it are still in use.
            if (this.openCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        try {
            synchronized (this) {
                this.file.close();
            }
        } catch (IOException e) {
            // close() declares no checked exception; the original one is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            return this.file.length();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
