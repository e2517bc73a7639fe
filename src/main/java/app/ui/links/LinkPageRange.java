/*
 * Passes the link's content to m3_2.b with a style built by P0.L_2.a from the j member of the r3_2
 * read through composer.k(s3_2.a), with startOffset and endOffset inserted into that style.
 */
package app.ui.links;

import Q.m3_2;
import Q.r3_2;
import Q.s3_2;

import com.garrenex.app.data.Link;

import kotlin.jvm.functions.Function2;

public final class LinkPageRange implements Function2 {
    public final Link link;
    public final long startOffset;
    public final long endOffset;

    public LinkPageRange(Link link, long startOffset, long endOffset) {
        this.link = link;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        int flags = ((Number) o2).intValue();

        // Low two bits equal to 2 with composer.x() true means only composer.N() runs and
        // getContent is not called.
        if ((flags & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            String content = link.getContent();
            r3_2 typography = (r3_2) composer.k(s3_2.a);

            m3_2.b(content, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    P0.L_2.a(typography.j, 0L, startOffset, null, null, 0L, endOffset, null, 16646141),
                    composer, 0, 0, 65534);
        }
        return kotlin.Unit.INSTANCE;
    }
}
