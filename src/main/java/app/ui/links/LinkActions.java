/*
 * Binds one link, its view model and a confirm state into a no-argument callback whose caseIndex
 * picks the action. The task objects built in cases 0 to 3 get null as their first argument, then
 * the link and the view model. The launched work runs in the view model's coroutine scope, so it
 * is cancelled along with that scope.
 */
package app.ui.links;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.garrenex.app.data.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Cases 0 to 3 each launch a task for this link in the view model's scope, and clear confirmState
 * right after handing it over. Any other index clears confirmState and
 * toggles this link's selection.
 */
public final class LinkActions implements Function0<Unit> {
    public final int caseIndex;
    public final Link link;
    /**
     * Set to null by every case, the default one included.
     */
    public final MutableState confirmState;
    public final LinkViewModel viewModel;

    public LinkActions(LinkViewModel viewModel, Link link, MutableState confirmState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.link = link;
        this.confirmState = confirmState;
    }

    @Override
    public final Unit invoke() {

        switch (this.caseIndex) {
            case 0: {

                LinkViewModel viewModel = this.viewModel;

                // launch returns as soon as the task is scheduled with CoroutineStart.DEFAULT, so
                // the next line clears confirmState before the task has finished or maybe even
                // started.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteLink(null, this.link, viewModel));
                this.confirmState.setValue(null);

                break;
            }
            case 1: {

                LinkViewModel viewModel = this.viewModel;

                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleRead(null, this.link, viewModel));
                this.confirmState.setValue(null);

                break;
            }
            case 2: {

                LinkViewModel viewModel = this.viewModel;

                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleArchived(null, this.link, viewModel));
                this.confirmState.setValue(null);

                break;
            }
            case 3: {

                LinkViewModel viewModel = this.viewModel;

                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavorite(null, this.link, viewModel));
                this.confirmState.setValue(null);

                break;
            }
            default: {

                this.confirmState.setValue(null);
                // toggleSelection receives only the link's id string, and confirmState has already
                // been cleared by the time it runs.
                String linkId = this.link.getId();
                this.viewModel.toggleSelection(linkId);

                break;
            }
        }
        return Unit.INSTANCE;
    }
}
