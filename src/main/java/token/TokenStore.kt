package token

/** Holds the last push token FirebaseManager received, saved before it is emitted. */
object TokenStore {
    @Volatile
    var token: String? = null
        private set

    fun save(value: String) {
        token = value
    }
}
