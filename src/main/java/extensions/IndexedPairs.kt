package extensions

/**
 * Each element paired with its position in the list (0-based), for destructuring as
 * `(index, item)`; the keyword alarm screen ranks the popular keywords this way.
 */
fun <T> Iterable<T>.indexedPairs(): List<Pair<Int, T>> = mapIndexed { index, item -> index to item }
