/*
 * Defers one of two calls whose owner and payload are typed as Object and are cast back on invoke
 * according to mode. Passing the wrong types for a mode fails with ClassCastException when
 * invoked, not when constructed.
 */
package app.ui.links;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;
import app.widget.LinksWidget;

public final class DeferredContent implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Object owner;
    public final Object payload;

    public DeferredContent(Object owner, Object payload, boolean enabled, int changed, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Mode 0 expects a LinkViewModel and an O5.c_2 and calls SelectionToolbar; any other mode
        // expects a LinksWidget and an ArrayList and calls its content method.
        switch (mode) {
            case 0: {
                LinkViewModel viewModel = (LinkViewModel) owner;
                O5.c_2 onSelectionModeChange = (O5.c_2) payload;
                U.o_2 composer = (U.o_2) o;
                int wrapped = U.b_2.z(1);
                LinkScreensKt.SelectionToolbar(viewModel, onSelectionModeChange, enabled, composer, wrapped);
                break;
            }
            default: {
                LinksWidget widget = (LinksWidget) owner;
                ArrayList widgetData = (ArrayList) payload;
                U.o_2 composer = (U.o_2) o;
                // The two branches pass the fixed constants 1 and 513 through U.b_2.z, not any
                // stored value.
                int wrapped = U.b_2.z(513);
                widget.content(widgetData, enabled, composer, wrapped);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
