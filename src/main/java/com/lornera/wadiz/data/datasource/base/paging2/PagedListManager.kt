/*
 * A subclass supplies the data-source type and the page config, and callers hand their settings
 * over through the setters before calling livePagedList. The paging library asks the factory for a
 * fresh source on the first load and again after every invalidation. Each fresh source is given
 * the values this manager holds at that moment. So setRequestParams followed by invalidate reloads
 * from the first page with the new parameters. current always points at the newest source, which
 * is what invalidate targets.
 */
package com.lornera.wadiz.data.datasource.base.paging2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a LiveData paged list from the data source its subclass provides, and hands every new data
 * source (one per invalidation) the current request parameters, scopes and result hooks.
 */
abstract class PagedListManager<Param, Item : Any> {
    /**
     * One subject is shared by every source generation, so subscribers stay attached across
     * reloads.
     */
    val dataLoadedSubject: Subject<Int> = PublishSubject.create()
    private var scope: CoroutineScope? = null
    private var loginScope: CoroutineScope? = null
    private var requestParams: Param? = null
    private var disposable: CompositeDisposable? = null
    private var callbackResult: ((Result<List<Item>>) -> Unit)? = null
    private var initLoaded: MutableLiveData<Boolean>? = null
    private var last: MutableLiveData<Boolean>? = null
    private var current: PagedListDataSource<Param, Item>? = null

    abstract fun dataSourceProvider(): PagedListDataSource<Param, Item>

    abstract fun pagedListConfig(): PagedList.Config

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun setLoginScope(scope: CoroutineScope?) {
        loginScope = scope
    }

    fun setRequestParams(params: Param?) {
        requestParams = params
    }

    fun setDisposable(disposable: CompositeDisposable) {
        this.disposable = disposable
    }

    fun setCallbackResult(callback: (Result<List<Item>>) -> Unit) {
        callbackResult = callback
    }

    fun setInitLoaded(initLoaded: MutableLiveData<Boolean>) {
        this.initLoaded = initLoaded
    }

    fun setLast(last: MutableLiveData<Boolean>) {
        this.last = last
    }

    fun livePagedList(): LiveData<PagedList<Item>> {
        val factory = object : DataSource.Factory<Int, Item>() {
            // A new source is configured here on every create, so a setter called after a load
            // takes effect only once the list has been invalidated.
            override fun create(): DataSource<Int, Item> = dataSourceProvider().also {
                it.requestParams = requestParams
                it.scope = scope
                it.loginScope = loginScope
                it.dataLoadedSubject = dataLoadedSubject
                it.callbackResult = callbackResult
                it.isInitLoaded = initLoaded
                it.isLast = last
                current = it
            }
        }
        // Each call builds a separate LiveData with its own factory. current then follows
        // whichever of those lists created a source most recently.
        return LivePagedListBuilder(factory, pagedListConfig()).build()
    }

    /** Drops the current data source; the list then loads again from the first page. */
    fun invalidate() {
        // Before the first source has been created, current is null and this does nothing.
        current?.invalidate()
    }
}
