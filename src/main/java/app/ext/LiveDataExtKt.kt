/*
 * Must run on the main thread; it sets value and returns the same instance for chaining.
 */
package app.ext

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setInitialValue(initialValue: T): MutableLiveData<T> {
    this.value = initialValue
    return this
}
