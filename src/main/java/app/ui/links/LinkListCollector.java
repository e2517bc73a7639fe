/*
 * Combines four values into one Quad: a link list, a query string, a status filter and a tag. It
 * does this as a suspend lambda of arity 5, whose fifth argument is the continuation.
 */
package app.ui.links;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class LinkListCollector extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public String query;
    public StatusFilter filter;
    public List links;
    public String tag;


    /**
     * Each call builds a fresh instance and stores the arguments in its fields, so separate calls
     * share no state, and then runs invokeSuspend at once with Unit.
     */
    @Override
    public final Object invoke(Object links, Object query, Object filter, Object tag, Object completion) {
        List linkList = (List) links;
        String queryText = (String) query;
        StatusFilter homeFilter = (StatusFilter) filter;
        String label = (String) tag;
        Continuation continuation = (Continuation) completion;
        LinkListCollector linkListCollector = new LinkListCollector(5, continuation);
        linkListCollector.links = linkList;
        linkListCollector.query = queryText;
        linkListCollector.filter = homeFilter;
        linkListCollector.tag = label;
        return linkListCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any Quad is built.
        ResultKt.throwOnFailure(result);
        return new Quad(this.links, this.query, this.filter, this.tag);
    }

    public LinkListCollector(int arity, Continuation completion) {
        super(arity, completion);
    }
}
