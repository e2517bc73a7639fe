/*
 * Passes an OpenInReaderAction, built from the captured view model, context, link and two U.X_2
 * states, to X1_2.h together with TextStyles.textStyle17. The action is read back through H() and
 * stored through e0().
 */
package app.ui.links;

import Q.X1_2;

import android.content.Context;

import com.garrenex.app.data.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkDialogContent implements Function2 {
    public final LinkViewModel viewModel;
    public final Context context;
    public final U.U0_2 uiState;
    public final Link link;
    public final U.X_2 expandedState;
    public final U.X_2 dismissState;

    public LinkDialogContent(LinkViewModel viewModel, Context context, U.X_2 uiState, Link link, U.X_2 expandedState, U.X_2 dismissState) {
        this.viewModel = viewModel;
        this.context = context;
        this.uiState = uiState;
        this.link = link;
        this.expandedState = expandedState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        // When the low two bits of o2 equal 2 and composer.x() is true, only composer.N() runs. An
        // o2 of 6 gives 6 & 3 = 2, while 3 gives 3 and takes the full path.
        if ((((Number) o2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            composer.T(-1224400529);
            // Non-short-circuit | makes every composer.i and composer.g call run each time, even
            // after an earlier input has already reported a change.
            boolean changed = composer.i(viewModel) | composer.i(context) | composer.g(uiState);
            Link currentLink = link;
            boolean changedLink = changed | composer.i(currentLink);
            Object value = composer.H();

            // Rebuild the click handler only when one of its inputs changed
            if (changedLink || value == U.k_2.a) {
                OpenInReaderAction openModeAction = new OpenInReaderAction(viewModel, currentLink, expandedState, context, uiState, dismissState);
                composer.e0(openModeAction);
                value = openModeAction;
            }

            Function0 onClick = (Function0) value;
            composer.p(false);
            
            X1_2.h(onClick, null, false, null, null, null, TextStyles.textStyle17, composer, 805306368, 510);
        }
        
        return Unit.INSTANCE;
    }
}
