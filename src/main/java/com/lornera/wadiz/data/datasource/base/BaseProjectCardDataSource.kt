/*
 * Pages project cards for the androidx Paging library and leaves the actual fetches to subclasses.
 * The first page is fetched synchronously, and an empty first page becomes a single no-result
 * element with _noResult set to true. Later pages are fetched on the io scheduler and tracked in
 * the shared CompositeDisposable. A running item count serves as each next start index and as
 * every key, and paging stops after a short page.
 */
package com.lornera.wadiz.data.datasource.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseProjectCardDataSource<T : Any>(
    private val disposable: CompositeDisposable,
    private val _noResult: MutableLiveData<Boolean>
) : ItemKeyedDataSource<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards T>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Total items delivered so far; it is updated both on the loadInitial caller's thread and in
     * the io-thread subscriber in loadAfter.
     */
    private var lastNumb = AtomicInteger(0)
    protected var isExistMore = true
    protected fun addLastNum(addNum: Int) {
        lastNumb.addAndGet(addNum)
    }

    abstract fun getNoResultElement(): T

    abstract fun getInitialCardList(requestedLoadSize: Int): Single<List<T>>
    abstract fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<T>>
    open fun checkMoreCard(requestedSize: Int, receivedSize: Int) {
        // E.g. requesting 20 and receiving 20 keeps paging; receiving 15 or 0 stops it.
        isExistMore = receivedSize == requestedSize
    }

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<Int>,
        callback: ItemKeyedDataSource.LoadInitialCallback<T>
    ) {
        Timber.i("[DATASOURCE] requestedInitialKey: ${params.requestedInitialKey}, requestedLoadSize: ${params.requestedLoadSize}")
        try {
            // Blocks until the first page is loaded; errors, also one thrown while making the
            // request, are logged and yield an empty page.
            val result = Single.defer { getInitialCardList(params.requestedLoadSize) }
                .doOnError { Timber.e(it) }
                .onErrorReturnItem(emptyList())
                .blockingGet()


            if (result.isEmpty()) {
                _noResult.postValue(true)
                isExistMore = false

                val stubNoResult = listOf(
                    getNoResultElement()
                )
                // Position and total count for the stub are 1 and 2, since INITIAL_INDEX is 0 and
                // the list has one element.
                callback.onResult(
                    stubNoResult,
                    INITIAL_INDEX + 1,
                    INITIAL_INDEX + stubNoResult.size + 1
                )
            } else {
                _noResult.postValue(false)
                addLastNum(result.size)
                checkMoreCard(params.requestedLoadSize, result.size)
                // For 20 cards this passes position 1 and total count 21.
                callback.onResult(result, INITIAL_INDEX + 1, INITIAL_INDEX + result.size + 1)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Left empty, so the callback is never invoked and nothing loads before the first page.
     */
    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<Int>,
        callback: ItemKeyedDataSource.LoadCallback<T>
    ) {
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<Int>,
        callback: ItemKeyedDataSource.LoadCallback<T>
    ) {
        if (!isExistMore) {
            callback.onResult(emptyList())
            Timber.d("[DATASOURCE] DONE")
            return
        }
        Timber.d("[DATASOURCE] AFTER ${lastNumb.get()}")
        val requestedLoadSize = params.requestedLoadSize
        // Errors become an empty page, which stops further paging through checkMoreCard unless
        // zero items were requested.
        disposable.add(
                getAfterCardList(
                    startIndex = lastNumb.get(),
                    requestedLoadSize = requestedLoadSize
                )
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(emptyList<T>())
                    .subscribe({
                        addLastNum(it.size)
                        checkMoreCard(requestedLoadSize, it.size)
                        callback.onResult(it)
                    }, {
                        Timber.e(it)
                    })
            )

    }

    /**
     * Every item gets the current count rather than a value of its own; loadAfter ignores
     * params.key and reads lastNumb directly.
     */
    override fun getKey(item: T) = lastNumb.get()
}
