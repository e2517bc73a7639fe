package app.ui.links

import com.garrenex.app.data.LinkRepository
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Collects the signed-in user's categories (mode 0) or links (any other mode),
 * or an empty list while nobody is signed in.
 */
class LinkFlowCollector(
    private val mode: Int,
    private val viewModel: LinkViewModel,
) : suspend (FlowCollector<Any?>, FirebaseUser?) -> Unit {

    /**
     * With no user the flow is an empty list; with a user it comes from the repository for that
     * user's uid. A failing listener ends only this user's list, so the next user still gets one.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, user: FirebaseUser?) {
        val flow: Flow<*>
        if (user == null) {
            flow = flowOf(emptyList<Any>())
        } else {
            val repository: LinkRepository = viewModel.linkRepository
            val uid: String = user.uid
            // Only mode 0 selects categories, so any unexpected mode falls through to links.
            flow = when (mode) {
                0 -> repository.observeCategories(uid)
                else -> repository.observeLinks(uid)
            }
        }
        collector.emitAll(flow.catch { e -> viewModel.messageFlow.value = e.message })
    }
}
