/*
 * Continuation for LinkRepository.load. When resumed, it saves the result, marks itself and calls
 * load again with itself, so load can continue past its suspension point.
 */
package app.ui.links;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.LinkRepository;

public final class RepositoryContinuation extends ContinuationImpl {
    public final LinkRepository repository;
    /**
     * Holds the value from the latest resumption for load to read.
     */
    public Object result;
    public int resultBits;

    public RepositoryContinuation(LinkRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption before re-entering the suspend function
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
