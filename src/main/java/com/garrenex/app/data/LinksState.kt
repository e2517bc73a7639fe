/*
 * Loading, loaded links with a more-pages flag, or a failure holding its error.
 */
package com.garrenex.app.data

sealed class LinksState {
    data object Loading : LinksState()
    data class Data(val links: List<Link>, val hasMore: Boolean) : LinksState()
    data class Error(val error: Throwable) : LinksState()
}
