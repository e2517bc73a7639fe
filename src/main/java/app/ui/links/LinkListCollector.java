package app.ui.links;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class LinkListCollector extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public String query;
    public StatusFilter filter;
    public List links;
    public String tag;


    /**
     * Makes a fresh instance on each call, stores the four arguments in it and runs it at once, so
     * no state carries over between calls.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object serializable) {
        List linkList = (List) obj;
        String queryText = (String) obj2;
        StatusFilter homeFilter = (StatusFilter) obj3;
        String label = (String) obj4;
        Continuation continuation = (Continuation) serializable;
        LinkListCollector linkListCollector = new LinkListCollector(5, continuation);
        linkListCollector.links = linkList;
        linkListCollector.query = queryText;
        linkListCollector.filter = homeFilter;
        linkListCollector.tag = label;
        Unit unit = Unit.INSTANCE;
        return linkListCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);

        List linkList = this.links;
        String queryText = this.query;
        StatusFilter homeFilter = this.filter;
        String label = this.tag;

        // Never suspends. The result keeps the argument order: list, query, filter, tag.
        return new Quad(linkList, queryText, homeFilter, label);
    }

    public LinkListCollector(int i, Continuation continuation) {
        super(i, continuation);
    }
}
