/*
 * Draws the stored text through m3_2.b when not skipped; both kind branches make the same call, so
 * kind does not change what is drawn.
 */
package app.ui;

import Q.m3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** [text]를 텍스트로 그리는 컴포저블 람다. */
public final class TextContent implements Function2 {
    public final int kind;
    public final String text;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        U.o_2 composer = (U.o_2) $composer;
        int changed = ((Number) $changed).intValue();
        switch (kind) {
            case 0: {
                // Skips drawing and calls composer.N() only when the low two bits of changed are 2
                // and composer.x() returns true; for example changed 2 gives 2 & 3 = 2, so x()
                // decides, while changed 0 draws.
                if ((changed & 3) != 2 || !composer.x()) {
                    m3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((changed & 3) != 2 || !composer.x()) {
                    m3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
