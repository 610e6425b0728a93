/*
 * Runs the search screen: onCreate saves the keyword, category or curated-tag extras into the view
 * model, then fetches data, prepares a reusable web view and subscribes to login changes, in that
 * order. Pages opened from search go into a ReuseWebViewContainerFragment stacked over
 * R.id.webview_container when canReuseWebView allows it, or into ContentsActivity otherwise. Login
 * changes either reload that fragment at once or set reuseLoading. Back, close and activity
 * results hand codes back to the caller through setResult and finish, and finish always plays a
 * slide-out exit.
 */
package com.lornera.wadiz.view.search

import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import app.binding.CoordinatorBinding
import app.browser.LinkContract
import app.codes.Screen
import app.deeplink.DeepLinkRouter
import app.ext.dpToPx
import app.ext.statusBarHeight
import app.ext.toLoginUrl
import app.ui.header.HeaderViewModelContract
import app.garlafen.ReuseWebViewHolder
import app.garlafen.ReuseWebViewHost
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lornera.wadiz.R
import com.lornera.wadiz.network.remoteconfig.WebViewReuse
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerFragment
import javax.inject.Inject
import tracking.SearchTracker

/**
 * 검색 컨테이너 액티비티
 */
class SearchActivity : SearchActivityBase<CoordinatorBinding>(R.layout.activity_search),
    HeaderViewModelContract.HeaderUseCase, LinkContract.Usecase, ReuseWebViewHost {

    /**
     * start always uses startActivityForResult, with request code 3000 unless another is given, so
     * results from this screen reach the launching activity's onActivityResult.
     */
    companion object Launcher {

        /**
         * 액티비티 실행
         */
        fun start(activity: Activity, bundle: Bundle? = null, code: Int = 3000) {
            with(Intent(activity, SearchActivity::class.java)) {
                bundle?.let { putExtras(it) }
                activity.startActivityForResult(this, code)
                activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
            }
        }

    }

    /**
     * Lateinit, so reading reuseWebViewState before this is assigned throws.
     */
    lateinit var reuseWebViewComp: Lazy<ReuseWebViewHolder>
    override val reuseWebViewState: Lazy<ReuseWebViewHolder> get() = reuseWebViewComp

    override var isReusing: Boolean = false
    override val reuseTimeout: Int? get() = null
    /**
     * Set when the activity object is created, not when a reuse happens.
     */
    override var lastReuseTime: Long = System.currentTimeMillis()

    /** 재사용 화면 로딩상태 */
    override var reuseLoading: Boolean = false

    /**
     * Re-read from the view model on every access, so it follows whatever configuration the view
     * model holds at that moment.
     */
    override val webViewReuse: WebViewReuse? get() = viewModel.getWebViewCfg()

    /** 검색 트래커 */
    @Inject
    lateinit var searchLog: SearchTracker

    /** 뷰모델 */
    private val viewModel: SearchActivityViewModel by viewModels()

    /**
     * 액티비티 통신을 위한 인텐트 Extras 읽기
     */
    private

    /**
     * isDeeplink is saved only when keyword, category or curatedTag is present. campaignType is
     * read only alongside a keyword. If several keys are present, isDeeplink is saved more than
     * once with the same bundle value.
     */
    fun readIntentExtras() {
        intent.extras?.let {
            // 인텐트 Bundle의 keyword값 저장
            it.getString("keyword")?.let { keyword ->
                viewModel.saveKeyword(keyword)
                // 인텐트 Bundle의 campaignType값 저장
                it.getString("campaignType")?.let { campaignType ->
                    viewModel.saveCampaignType(campaignType)
                }
                viewModel.saveDeeplink(it.getBoolean("isDeeplink", false))
            }
            // 인텐트 Bundle의 category값 저장
            it.getString("category")?.let { category ->
                viewModel.saveCategory(category)
                viewModel.saveDeeplink(it.getBoolean("isDeeplink", false))
            }
            // 인텐트 Bundle의 curatedTag값 저장
            it.getString("curatedTag")?.let { curatedTag ->
                viewModel.saveCuratedTag(curatedTag)
                viewModel.saveDeeplink(it.getBoolean("isDeeplink", false))
            }
        }
        // Runs even without extras, copying whatever isDeeplink the view model holds after the
        // saves above.
        searchLog.withFilterParams = viewModel.isDeeplink
    }

    /**
     * 액티비티 생성시 초기화
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here evaluates its getter before extras are read and data is fetched.
        binding
        // Extras are saved before fetchData, so any keyword, category or tag that fetchData reads
        // from the view model is already set.
        readIntentExtras()
        viewModel.fetchData()
        prepareReuseWebView()
        subscribeLoginChanges()
    }

    /**
     * 로그인정보 변경처리 구독
     */
    private
    /**
     * The subscription is kept in compositeDisposable and runs on the io scheduler, while results
     * are handled on the main thread. Only a true value with an existing reuse fragment reloads
     * right away. Every other case sets reuseLoading. Errors are only logged.
     */
    fun subscribeLoginChanges() {
        compositeDisposable.add(
            viewModel.dataManager.changedLogin
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { changed ->
                        if (changed) {
                            // 로그인 확인되면,
                            val reuseFragment = this@SearchActivity.getReuseFragment(this@SearchActivity)
                            if (reuseFragment != null) {
                                // 재사용 프래그먼트가 있으면 바로 호출
                                reuseFragment.loadUrl()
                            } else {
                                // 아니면 플래그 설정
                                this@SearchActivity.reuseLoading = true
                            }
                        } else {
                            // 로그인 없을때 로딩 상태 변경
                            this@SearchActivity.reuseLoading = true
                        }

                    },
                    { error -> Timber.e(error) }
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reuse web view cleanup runs after the base class's own destroy handling.
        clearReuseWebView()
    }

    /** 웹 재사용 전용 프래그먼트 추가 */
    override fun showReuseWebViewDialogFragment(url: String, exhibitionTitle: String?) {
        try {
            val reuseFragment = ReuseWebViewContainerFragment()

            // exhibitionTitle may be null and is stored as given.
            reuseFragment.arguments = Bundle().apply {
                putString("url", url)
                putString("exhibitionTitle", exhibitionTitle)
            }

            // When the reuse fragment is destroyed, onResume is called on every fragment still
            // added. Each call has its own try, so one failure does not stop the rest.
            reuseFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)

                    // 프래그먼트가 제거된 후 기존 프래그먼트들의 onResume 호출
                    try {
                        // 기존 프래그먼트들에 대해 onResume 호출
                        supportFragmentManager.fragments.forEach { fragment ->
                            try {
                                if (fragment.isAdded) {
                                    fragment.onResume()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            // 프래그먼트 추가
            with(supportFragmentManager.beginTransaction()) {
                // Enter, exit and pop-enter all use slide_in_bottom, and the pop exit uses
                // anim_stay.
                setCustomAnimations(
                    R.anim.slide_in_bottom,
                    R.anim.slide_in_bottom,
                    R.anim.slide_in_bottom,
                    R.anim.anim_stay
                )
                add(
                    R.id.webview_container,
                    reuseFragment
                )
                // Putting it on the back stack lets back navigation pop the fragment and so fire
                // the observer above.
                addToBackStack(null)
                commit()
            }
        } catch (e: Exception) {
            // Any failure while building or committing is only printed, and no fragment is shown.
            e.printStackTrace()
        }
    }

    /**
     * 가장 마지막에 추가된 프래그먼트
     */
    override
    /**
     * Returns the last fragment in the manager's list, or null when there are none.
     */
    val fragment: Fragment? get() = supportFragmentManager.fragments.lastOrNull()

    /**
     * 타이틀과 같이 페이지 열기
     */
    override
    fun openWithTitle(
        url: String,
        title: String?
    ) {
        // 재사용 활성화 상태일 경우
        if (canReuseWebView(url)) {
            showReuseWebViewDialogFragment(url, title)
        } else {
            // A null title becomes an empty string for ContentsActivity.
            ContentsActivity.start(this, url, title.orEmpty(), autoClose = false)
        }
    }

    override fun openWithTitleRes(url: String, titleRes: Int) {
        // A titleRes of 0 or below gives an empty title. This path never checks reuse.
        val title = if (titleRes > 0) getString(titleRes) else ""
        ContentsActivity.start(this, url, title, autoClose = false)
    }

    /**
     * 화면 터치 이벤트 처리
     *
     * - 상단 헤더 영역 밖 터치 시 뷰모델에 알림
     */
    override
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            // Full screen width, from the top down to 56 dp plus the status bar. For example, if
            // 56.dpToPx gives 168 px and the status bar is 72 px, the band is 240 px tall, so a
            // press at rawY 300 falls outside it.
            val scrRect = Rect(
                0,
                0,
                resources.displayMetrics.widthPixels,
                56.dpToPx(this) + statusBarHeight
            )
            if (!scrRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                // Search visibility is toggled only when some view currently has focus.
                focusView?.run {
                    viewModel.toggleSearchVisible()
                }
            }
        }
        // Exceptions from normal dispatch are swallowed, and the event is reported as consumed.
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            true
        }
    }

    /**
     * 좌측 뒤로가기 이벤트
     */
    override
    fun onBack() {
        // Ignored once finishing, so repeated taps cannot run back handling twice.
        if (isFinishing) return
        onBackPressed()
    }

    override fun finish() {
        // Calls SearchActivityBase's finish explicitly, then plays only the slide-out-right exit
        // with no enter animation.
        super<SearchActivityBase>.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_right)
    }

    /**
     * 액티비티 결과 처리
     * @param requestCode 액티비티를 구분하는 요청 코드
     * @param resultCode 액티비티가 설정한 결과 코드
     * @param data 액티비티에서 전달된 데이터
     */
    override
    /**
     * Result codes not listed under 1000, 4000 or 20000 are dropped without calling super. Only
     * other request codes reach the base handler.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                // 1001 is the same code onClose sets, so a close anywhere up the chain closes this
                // screen too.
                if (resultCode == 1001) {
                    // 부모 액티비티에 결과 전달 후 종료
                    setResult(resultCode)
                    finish()
                }
            }

            4000 -> {
                if (resultCode == 303) {
                    DeepLinkRouter.moveToNativePage(this, "/web/main".toLoginUrl())
                }
            }

            20000 -> {
                when (resultCode) {
                    1 -> { // 공통 딥링크.
                        val openUrl = data?.getStringExtra("WADIZ_OPEN_URL")
                        // A null or empty URL gives length 0 and is skipped, which is why the
                        // later non-null assertion holds.
                        if ((openUrl?.length ?: 0) > 0) DeepLinkRouter.moveToNativePage(
                            this,
                            openUrl!!
                        )
                    }

                    5 -> {
                        CommonActivity.launch(
                            this,
                            bundleOf("BUNDLE_TYPE_CAMPAIGN" to Screen.CONFIRMATION_PASSWORD_EMAIL_AUTH)
                        )
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 기기의 뒤로가기 버튼 이벤트 처리
     */
    override
    fun onBackPressed() {
        when {
            // With the header visible, back is tracked and closes the screen. Otherwise default
            // back handling runs, for example popping a reuse fragment.
            viewModel.headerVisible.get() -> {
                searchLog.trackEvent(category = "검색_기본_뒤로가기", isImpression = false)
                finish()
            }

            else -> super.onBackPressed()
        }
    }

    override fun onClose() {
        // Sets the result code that a caller expecting 1001 treats as a request to close as well.
        setResult(1001)
        finish()
    }

    /**
     * These overrides only forward to the ReuseWebViewHost defaults, selected explicitly.
     */
    override fun onReuseRecycled() {
        super<ReuseWebViewHost>.onReuseRecycled()
    }

    override fun hideReuseLoading() {
        reuseLoading = false
    }

    override fun showReuseLoading() {
        reuseLoading = true
    }

    override fun prepareReuseWebView() {
        super<ReuseWebViewHost>.prepareReuseWebView()
    }

    override fun clearReuseWebView() {
        super<ReuseWebViewHost>.clearReuseWebView()
    }

    /**
     * Returns null when the given activity has no reuse container fragment, which is the case the
     * login subscription handles by setting reuseLoading.
     */
    fun getReuseFragment(activity: AppCompatActivity): ReuseWebViewContainerFragment? =
        activity.getReuseContainerFragment()

    override fun canReuseWebView(url: String, fragment: Fragment?): Boolean = super<ReuseWebViewHost>.canReuseWebView(url, fragment)
}
