package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.model.mypage.MakerPage
import com.lornera.wadiz.model.mypage.MakerSingleTitleMenuModel
import com.lornera.wadiz.model.mypage.MakerSubMenuModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import util.DateFormatter
import util.ErrorRecorder

class MyWadizMakerViewModel(
) {
    /**
     * The pattern has no year or seconds, so the title only shows month, day, hour and minute.
     */
    private fun timestampUpdate() = lifecycleScope.launch(Dispatchers.Default) {
        val calendar = System.currentTimeMillis()
        val timestamp = DateFormatter.formatTime(calendar, "MM.dd HH:mm")
        title.set(timestamp)
    }

    /**
     * A profile-only refresh skips the loading indicator. Any exception thrown here goes to
     * ErrorHandler instead of escaping the scope.
     */
    fun createMyWadizData(isProfileOnly:Boolean) = lifecycleScope.launch(Dispatchers.Default + ErrorHandler(this@MyWadizMakerViewModel)) {
        if (!isProfileOnly){
            showLoading()
        }
        val cards = fetchItemList()
        cardList.postValue(cards)

        // a negative index means no tab has to be selected
        val tabIdx = tabIndex.get()
        if (tabIdx >= 0) {
            setMenuVisibility(tabIdx)
        }
        refreshItems()
        swipeRefresh.resetState()
        showToast(16711696)
    }

    fun changeNextProfile(list:List<MakerPage>?) = lifecycleScope.launch(Dispatchers.Default){
        // A null list leaves the current profile unchanged.
        if (list == null) return@launch
        val myprofile = getMakerUseCase().nextProfile(list)
        myprofile.let {
            applyLoginModel(it)
        }
    }

    /**
     * Handles failures from createMyWadizData: records the error, then reports "503" to the view
     * model.
     */
    private class ErrorHandler(private val model:MyWadizMakerViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, err: Throwable) {
            ErrorRecorder.record(err)
            jo.a_2.a.c(err)
            model.reportError("503")
        }
    }

    /**
     * No-op callback for places that require an action but should do nothing.
     */
    object EmptyAction : (() -> Unit) {
        override fun invoke() {
        }
    }

    class RefreshDashboardAction(private val model: MyWadizMakerViewModel) :
        (() -> Unit) {
        override fun invoke() {
            model.refreshDashboard()
        }
    }

    /**
     * Behaves exactly like RefreshDashboardAction; both forward to refreshDashboard.
     */
    class RefreshDashboardRef (
        private val m: MyWadizMakerViewModel
    ) : (() -> Unit) {
        override fun invoke() {
            m.refreshDashboard()
        }
    }

    class OpenContentAction(private val model: MyWadizMakerViewModel, private val contentId: String) :
        (() -> Unit) {
        override fun invoke() {
            model.openContent(contentId)
        }
    }

    /**
     * The four RefreshProfileRef classes forward identically to refreshProfile.
     */
    class RefreshProfileRefFirst (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    class RefreshProfileRefSecond (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    class RefreshProfileRefThird (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    class RefreshProfileRefFourth (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    /**
     * The four OpenContentRef classes take the content id at call time, unlike OpenContentAction,
     * which fixes it at construction.
     */
    class OpenContentRefFirst (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    class OpenContentRefSecond (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    class OpenContentRefThird (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    class OpenContentRefFourth (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    /**
     * Exact, case-sensitive equality on menuTitle; a title differing only in case or whitespace
     * does not match.
     */
    class MenuTitleMatcher (private val title: String) : ((MakerSingleTitleMenuModel) -> Boolean) {
        override fun invoke(model: MakerSingleTitleMenuModel): Boolean {
            return model.menuTitle == title
        }
    }

    /**
     * Same exact matching as MenuTitleMatcher, applied to the sub-menu title.
     */
    class SubMenuTitleMatcher(private val title: String) : ((MakerSubMenuModel) -> Boolean) {
        override fun invoke(model: MakerSubMenuModel) :Boolean{
            return model.title == title
        }

    }
}
