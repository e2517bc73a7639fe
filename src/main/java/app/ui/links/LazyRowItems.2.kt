package app.ui.links

class LazyRowItems(
    val items: U.U0_2,
    val viewModel: LinkViewModel,
    val appConfig: U.U0_2,
) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        val lazyRow = it as B.h_2
        // The list is read once, so the interval count and the item lambdas see the same snapshot.
        val value = items.value as List<*>
        val size = value.size
        val contentType = IndexedItemLambda(1, value)
        val itemContent = LazyRowItemContent(value, viewModel, appConfig)
        val item = c0.d_2(itemContent, true, -632812321)
        // one interval covering every entry of the list
        lazyRow.c.a(size, B.e_2(null, contentType, item))
        return Unit
    }
}
