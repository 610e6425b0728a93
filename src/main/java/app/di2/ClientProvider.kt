/*
 * Creates a new, empty RxJava CompositeDisposable on every call rather than sharing one.
 */
package app.di2

import io.reactivex.rxjava3.disposables.CompositeDisposable

object ClientProvider {
    fun createClient(): CompositeDisposable {
        return CompositeDisposable()
    }
}
