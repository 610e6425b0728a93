package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Subscribes with [onSuccess] run on the main thread; an error is logged.
 */
fun <T : Any> Single<T>.subscribeOnMain(onSuccess: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, Timber::e)
