/*
 * Runs SimplePool's acquire and release under one private lock, so threads can share a pool.
 */
package app.util

open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: T) = synchronized(lock) {
        super.release(instance = instance)
    }

    override fun acquire() = synchronized(lock) {
        super.acquire()
    }
}
