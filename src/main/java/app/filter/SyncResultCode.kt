package app.filter

/**
 * Sync result codes; only ERRUAC03 has a name-matching helper.
 */
enum class SyncResultCode {
    SUSS001,
    ERRUAC01,
    ERRUAC02,
    ERRUAC03,
    UNKNOWN;

    companion object {
        fun isUac03Error(code: String): Boolean {
            return code == ERRUAC03.name
        }
    }
}
