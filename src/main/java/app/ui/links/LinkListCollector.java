package app.ui.links;

import java.io.Serializable;
import java.util.List;

public final class LinkListCollector extends H5.j_2 implements O5.h_2 {
    public String query;
    public LinkFilter2 filter;
    public List links;
    public String tag;


    /**
     * Makes a fresh instance on each call, stores the four arguments in it and runs it at once, so
     * no state carries over between calls.
     */
    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        List linkList = (List) obj;
        String queryText = (String) obj2;
        LinkFilter2 homeFilter = (LinkFilter2) obj3;
        String label = (String) obj4;
        F5.d_2 continuation = (F5.d_2) serializable;
        LinkListCollector linkListCollector = new LinkListCollector(5, continuation);
        linkListCollector.links = linkList;
        linkListCollector.query = queryText;
        linkListCollector.filter = homeFilter;
        linkListCollector.tag = label;
        B5.p_2 unit = B5.p_2.a;
        return linkListCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        R2.t_2.X(obj);

        List linkList = this.links;
        String queryText = this.query;
        LinkFilter2 homeFilter = this.filter;
        String label = this.tag;

        // Never suspends. The result keeps the argument order: list, query, filter, tag.
        return new Quad(linkList, queryText, homeFilter, label);
    }

    public LinkListCollector(int i, F5.d_2 continuation) {
        super(i, continuation);
    }
}
