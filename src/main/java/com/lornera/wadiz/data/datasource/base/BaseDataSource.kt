/*
 * Base for key-based paged sources that use a running item count as the next key. Subclasses add
 * each page's size through addLastNum and call checkMoreCard to record whether more pages exist.
 * getKey ignores the item and returns that count.
 */
package com.lornera.wadiz.data.datasource.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseDataSource<T : Any>(protected val disposable: CompositeDisposable, private val _noResult: MutableLiveData<Boolean>) : ItemKeyedDataSource<Int, T>() {
    private val _isLoading = MutableLiveData<Boolean>()
    protected var lastNumb = AtomicInteger(0)

    protected var isExistMore = true

    override fun getKey(item: T): Int {
        return lastNumb.get()
    }

    protected fun addLastNum(count: Int) {
        lastNumb.addAndGet(count)
    }

    internal fun checkMoreCard(requestedSize: Int, receivedSize: Int) {
        // A short page marks the end: 20 requested and 13 received sets this to false.
        isExistMore = requestedSize == receivedSize
    }

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    override fun loadBefore(params: ItemKeyedDataSource.LoadParams<Int>, callback: ItemKeyedDataSource.LoadCallback<T>) {

    }
}
