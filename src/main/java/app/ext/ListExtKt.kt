package app.ext

/**
 * An empty list gives 0 and a single element gives 1. Otherwise the result is 100 per element,
 * capped at 100000, so 3 elements give 300 and 2000 elements give 100000.
 */
fun <T> List<T>.sizeWeight(): Int {
    val size = size
    return if (size != 1) (size * 100).coerceAtMost(100000) else 1
}

fun <T> concatAll(vararg elements: List<T>?) = elements.fold(emptyList<T>()) { acc, list ->
    acc + (list?.toList() ?: emptyList())
}

// Puts the last element in front and the first element at the end so the list can be paged circularly
fun <T> List<T>.circularWrap(): List<T> {
    val copiedAsList = toMutableList()

    // For a, b, c the result is c, a, b, c, a. Lists of 0 or 1 elements come back as an unchanged
    // copy.
    return if (copiedAsList.size > 1) {
        copiedAsList.add(0, copiedAsList[copiedAsList.lastIndex])
        // After the insert at index 0, index 1 holds the original first element.
        copiedAsList.add(copiedAsList[1])
        copiedAsList
    } else {
        copiedAsList
    }
}

// Pairs every element with its original index and moves the pairs to column-stepped slots
fun <T> List<T>.withGridIndices(columns: Int = 2): List<Pair<Int, T>> {
    // With 4 elements and 2 columns, the original indices come out in the order 0, 2, 1, 3.
    val wrappedData: MutableList<Pair<Int, T>> = mapIndexed { index, element ->
        index to element
    }.toMutableList()
    var slot = 0
    val consumer: (Int, T) -> Unit = { i, v ->
        slot = if (size > slot + columns) {
            if (i != 0) {
                slot + columns
            } else {
                slot
            }
        } else {
            1
        }
        if (wrappedData.size > slot)
            wrappedData[slot] = i to v
    }

    forEachIndexed(consumer)
    return wrappedData
}

fun <T : Any> MutableCollection<T>.addIfNotNull(item: T?) {
    item?.let { add(item) }
}

fun <T> List<T>.sliceByRange(indices: IntRange): List<T> {
    return when {
        indices.isEmpty() -> emptyList()
        // A range running past the end returns the whole list as-is, not clipped to the range.
        indices.last >= size -> this
        else -> slice(indices)
    }
}

fun <T> List<T>.toArrayList() = ArrayList<T>().also { result ->
    this.forEach { result.add(it) }
}
