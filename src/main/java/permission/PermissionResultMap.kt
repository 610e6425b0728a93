/*
 * Read-only map of permission name to result, backed by its own HashMap copy, that can also pick
 * out the denied entries.
 */
package permission

class PermissionResultMap(
    results: Map<String, PermissionResult>
): Map<String, PermissionResult> {
    /**
     * Copies results, so later changes to the caller's map don't show here.
     */
    private val delegate = HashMap(results)

    override val size: Int get() = delegate.size

    override val keys: Set<String> get() = delegate.keys

    override val values: Collection<PermissionResult> get() = delegate.values

    override val entries: Set<Map.Entry<String, PermissionResult>> get() = delegate.entries

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override operator fun get(key: String): PermissionResult? = delegate[key]

    override fun containsKey(key: String): Boolean = delegate.containsKey(key)

    override fun containsValue(value: PermissionResult): Boolean = delegate.containsValue(value)

    private fun filterDenied() = delegate.filterValues { it.isDenied }

    /**
     * Returns a new map of only Denied entries; e.g. {CAMERA=Granted, MIC=Denied(true)} gives
     * {MIC=Denied(true)}, and an all-granted map gives an empty one.
     */
    fun getDenied() = filterDenied()
}
