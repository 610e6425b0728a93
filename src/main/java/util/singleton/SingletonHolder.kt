/*
 * Lazily creates one instance per holder with double-checked locking. Only the first successful
 * caller's argument reaches the creator.
 */
package util.singleton

open class SingletonHolder<out T, in A>(private val creator: (A?) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A? = null): T {
        return instance ?: synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
    }
}
