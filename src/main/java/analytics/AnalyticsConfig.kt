package analytics

/**
 * The values the analytics tracker puts into every hit, and the analytics SDK setup.
 */
interface AnalyticsConfig {
    fun getPlatform(): String

    fun getApiVersion(): String

    fun getLibraryVersion(): String

    fun getAdvertisingId(): String

    fun getTrackingId(): String

    fun getProtocolVersion(): String

    fun init()
}
