/*
 * Timeout handling for one socket, extending e_2: j closes the socket and k produces the exception
 * to report. Failures while closing are logged as warnings through v_2.a, except an AssertionError
 * that b_2.f rejects, which is rethrown.
 */
package app.io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import m6.b_2;
import m6.e_2;
import m6.v_2;

public final class SocketAsyncTimeout extends e_2 {

    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void j() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            v_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            if (!b_2.f(e2)) {
                throw e2;
            }
            v_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        }
    }

    public final IOException k(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With a null cause the SocketTimeoutException has none; otherwise the given exception is
        // chained as its cause.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
