package com.lornera.wadiz.data.datasource.base.paging2

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base of the paged (paging2) data sources: one instance per load generation, keyed by the running
 * item number. A [PagedListManager] hands each new instance its request parameters, scopes and
 * result hooks before the list asks it for pages.
 */
abstract class PagedListDataSource<Param, Item : Any> : ItemKeyedDataSource<Int, Item>() {
    var requestParams: Param? = null
    var scope: CoroutineScope? = null
    var loginScope: CoroutineScope? = null
    var isLoadAfter: Boolean = true
    val lastNumber = AtomicInteger(0)
    var dataLoadedSubject: Subject<Int> = PublishSubject.create()
    var callbackResult: ((Result<List<Item>>) -> Unit)? = null
    var isInitLoaded: MutableLiveData<Boolean>? = null
    var isLast: MutableLiveData<Boolean>? = null

    fun addLastNum(count: Int) {
        lastNumber.addAndGet(count)
    }

    /** Paging goes on only while a page came back as full as it was asked for. */
    fun checkMoreDataSource(requestedSize: Int, loadedSize: Int) {
        isLoadAfter = loadedSize >= requestedSize
        if (!isLoadAfter) isLast?.postValue(true)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Item>) {
        // Lists only grow at the end.
    }

    override fun getKey(item: Item): Int = lastNumber.get()
}
