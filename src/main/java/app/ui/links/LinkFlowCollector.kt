package app.ui.links

import com.garrenex.app.data.LinkRepository

/**
 * Collects the signed-in user's categories (mode 0) or links (any other mode),
 * or an empty list while nobody is signed in.
 */
class LinkFlowCollector(
    private val mode: Int,
    private val viewModel: LinkViewModel,
) : suspend (c6.i<Any?>, H4.m_2?) -> Unit {

    /**
     * With no user the flow comes from U1.t_2; with a user it comes from the repository for that
     * user's uid.
     */
    override suspend fun invoke(collector: c6.i<Any?>, user: H4.m_2?) {
        val flow: c6.h_2<*>
        if (user == null) {
            flow = U1.t_2(C5.w.a, 2)
        } else {
            val repository: LinkRepository = viewModel.repository
            // Assumes every non-null user is an I4.e_2; any other type throws ClassCastException
            // here.
            val uid: String = (user as I4.e_2).b.a
            // Only mode 0 selects categories, so any unexpected mode falls through to links.
            flow = when (mode) {
                0 -> repository.observeCategories(uid)
                else -> repository.observeLinks(uid)
            }
        }
        // A collector that has already failed rethrows its error instead of collecting
        if (collector is c6.j0_2) {
            throw collector.a
        }
        flow.collect(collector)
    }
}
