/*
 * Keeps released objects on a fixed-size stack so acquire can reuse them, most recently released
 * first.
 */
package app.util

import androidx.core.util.Pools.Pool

@Suppress("UNCHECKED_CAST")
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val items: Array<Any?> = when {
        // A non-positive size throws right away, before any array is made.
        maxPoolSize <= 0 -> throw IllegalArgumentException("The max pool size must be > 0")
        else -> arrayOfNulls(maxPoolSize)
    }
    private var size: Int = 0
    private fun contains(
        instance: T
    ): Boolean {
        // Compares by identity, not equals, so separate equal objects can both be pooled.
        repeat(size) { i ->
            if (items[i] === instance)
                return true
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance already held throws IllegalStateException.
        check(!contains(instance)) {
            "Already in the pool!"
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When the pool is full the instance is not kept, and false is returned.
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size.dec()
            val instance = items[lastPooledIndex] as T
            // Clears the slot so the pool no longer references the object it hands out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
