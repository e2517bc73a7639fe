package app.ui.links

internal class ListIndexAccessor(
    val mode: Int,
    private val items: List<*>
) : (Int) -> Any? {
    // The item is read only for its index check; every item has the null content type.
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, as List.get does.
        items.get(index)
        return null
    }
}
