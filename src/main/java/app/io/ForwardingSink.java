/*
 * Abstract Sink with no members; subclasses supply every Sink method.
 */
package app.io;

public abstract class ForwardingSink implements Sink {
}
