/*
 * Hosts an embedded YouTube player in a WebView that can be moved into the page holder of a
 * ViewPager2 or a RecyclerView. The caller sets the bottom margin, then loads a playlist page
 * whose script builds the player and reports its state changes to a WadizShortForm object in the
 * page. The caller then attaches the view to the holder at an adapter position once that holder
 * exists. Attaching first detaches the view from any current parent, so one instance moves between
 * pages rather than being recreated, and destroyWebView tears it down at the end.
 */
package com.lornera.wadiz.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.setBackgroundColorRes
import com.lornera.wadiz.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber
import app.ui.base.WadizViewHolder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * inflated from XML as well as built in code.
 */
class YoutubeShortsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        // With LOAD_NO_CACHE, every load goes to the network instead of reusing cached responses.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Lets the page start media playback from script without the user tapping the view first.
        webSettings.mediaPlaybackRequiresUserGesture = false

        // background color resource
        setBackgroundColorRes(R.color.follow_button_button_background_tint_color)
    }

    /**
     * This is the number of pixels taken off the window height for portrait videos. It is only
     * read when loadPlayList builds the page, so changing it later does not affect a page that is
     * already loaded.
     */
    private var bottomMargin: Int = 0

    suspend fun attachWebViewInViewPager(
        viewPager: ViewPager2,
        attachConstraintLayoutId: Int,
        position: Int
    ) {
        // A ViewPager2's first child is its internal RecyclerView. If that child is not a
        // RecyclerView, the safe cast yields null and the attach below returns without doing
        // anything.
        val viewPager2RecyclerView: RecyclerView? = viewPager[0] as? RecyclerView
        attachWebViewInRecyclerViewHolder(viewPager2RecyclerView, attachConstraintLayoutId, position)
    }

    suspend fun attachWebViewInRecyclerViewHolder(
        recyclerView: RecyclerView?,
        attachConstraintLayoutId: Int,
        position: Int
    ) {
        try {
            if (recyclerView == null) return

            // A view can have only one parent, and addView throws if it is still attached
            // elsewhere. Because this runs before the holder lookup, the view stays detached if no
            // holder is ever found.
            removeFromParent()
            // This block finds the target ConstraintLayout in the holder and pushes the position
            // into the holder's binding when it is a WadizViewHolder. It then inserts the WebView
            // at index 0 with -1 (MATCH_PARENT) in both directions, so it fills the container and
            // the other children draw on top of it.
            val viewPagerViewModelAttachControlBlock: (RecyclerView.ViewHolder) -> Unit = { viewHolder ->
                val binding =
                    viewHolder.itemView.findViewById<ConstraintLayout>(attachConstraintLayoutId)
                val viewBinding =
                    viewHolder as? WadizViewHolder<*>
                // 69: data binding variable id of the position
                viewBinding?.binding?.setVariable(
                    69, position
                )
                viewBinding?.binding?.executePendingBindings()
                binding.addView(this, 0, ViewGroup.LayoutParams(-1, -1))
            }

            // wait for the view holder to be laid out, then retry once more if it is not there yet
            delay(200)
            // Each lookup only finds holders that are currently laid out. The code waits 200 ms,
            // and if the holder is missing it waits another 500 ms and tries once more. So the
            // view is attached after at most about 700 ms, or not at all.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder == null) {
                delay(500)
                val nextViewHolder =
                    recyclerView.findViewHolderForAdapterPosition(position)

                if (nextViewHolder != null) {
                    viewPagerViewModelAttachControlBlock(nextViewHolder)
                }
            } else {
                viewPagerViewModelAttachControlBlock(viewHolder)
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the calling coroutine still ends it. Any
            // other failure is printed and swallowed.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroyWebView() {
        try {
            // Navigating to about:blank replaces the player page before the history is cleared,
            // the clients and children are dropped, and the view is destroyed.
            loadUrl("about:blank")
            clearHistory()
            destroyDrawingCache()
            webChromeClient = null
            removeAllViews()
            removeAllViewsInLayout()
            destroy()

            // The second pass has its own try block, so a failure here is logged through Timber
            // and never reaches the outer handler.
            try {
                clearHistory()
                onPause()
                this.removeAllViews()
                this.destroy()
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This does nothing when there is no parent. Any exception from removeView is printed rather
     * than propagated.
     */
    private fun removeFromParent() {
        try {
            (parent as? ViewGroup)?.removeView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Call this before loadPlayList, because the value is copied into the generated HTML at load
     * time.
     */
    fun setBottomMargin(bottomMargin: Int) {
        this.bottomMargin = bottomMargin
    }

    fun loadPlayList(playListIds: List<String>) {
        // ids are placed inside a single-quoted JavaScript string
        val playList = playListIds.joinToString(",") { id ->
            id.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\u003C")
        }
        // The page uses YouTube's host as its base URL and injects the iframe_api script, which
        // calls onYouTubeIframeAPIReady to replace the div with a player iframe. That player is
        // given the comma-joined playlist and has looping and no controls. Player events are
        // forwarded to WadizShortForm, and those calls only work if such an object exists in the
        // page. When video metadata loads, an aspect ratio below 0.6 counts as portrait. For
        // example, 1080x1920 gives 0.5625, so the height becomes innerHeight minus the margin (800
        // - 56 = 744px). A ratio such as 1920x1080 (1.78) is centred with translate(-50%, -50%)
        // instead.
        loadDataWithBaseURL(
            "https://www.youtube.com/shorts/",
            """
    <!DOCTYPE html>
    <meta name="viewport" content="height=device-height, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no, viewport-fit=cover">
    <style type="text/css">
        body {
            background-color: black;
            display: flex;
            align-items: center;
            justify-content: center;
            height: 100vh;
            margin: 0;
            padding: 0;
        }
        #shortFormStyleIframe {
            height: 100%;
            width: 100%;
            position: relative;
        }
    </style>
    </head>
    <body>
        <div id="shortFormStyleIframe"></div>
        <script type="text/javascript">
            /**
             * Youtube API 로드
             */
            var tag = document.createElement('script');
            tag.src = "https://www.youtube.com/iframe_api";
            tag.async = true;
            var firstScriptTag = document.getElementsByTagName('script')[0];
            firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);
 
            /**
             * onYouTubeIframeAPIReady 함수는 필수로 구현해야 한다.
             * 플레이어 API에 대한 JavaScript 다운로드 완료 시 API가 이 함수 호출한다.
             * 페이지 로드 시 표시할 플레이어 개체를 만들어야 한다.
             */
            var player;
            function onYouTubeIframeAPIReady() {
                player = new YT.Player('shortFormStyleIframe', {
                    playerVars: {
                        playlist: '$playList',
                        loop: '1',
                        controls: '0',
                        autoplay: '0',
                        autohide: '0',
                        modestbranding: '1',
                        showinfo: '0',
                        rel: '0',
                        fs: '0',
                        theme: 'dark'
                    },
                    events: {
                        'onReady': onPlayerReady,
                        'onStateChange': onPlayerStateChange,
                        'onError': onPlayerError
                    }
                });
            }
            
            function onPlayerReady(event) {
                WadizShortForm.onStateReady();
                configurePlayerUI();
            }
            
            function onPlayerError(event) {
                WadizShortForm.onStateError(event.data);
            }
            
            function onPlayerStateChange(event) {
                if (event.data == YT.PlayerState.UNSTARTED) {
                    WadizShortForm.onStateUnStarted();
                } else if (event.data == YT.PlayerState.PLAYING) {
                    WadizShortForm.onStatePlaying(player.getDuration());
                } else if (event.data == YT.PlayerState.PAUSED) {
                    WadizShortForm.onStatePaused();
                    hideVideoPauseOverlay();
                } else if (event.data == YT.PlayerState.ENDED) {
                    WadizShortForm.onStateEnded();
                } else if (event.data == YT.PlayerState.BUFFERING) {
                    WadizShortForm.onStateBuffering();
                } else if (event.data == YT.PlayerState.CUED) {
                    WadizShortForm.onStateCued();
                }
            }
            
             function configurePlayerUI() {
                const playerIFrame = document.querySelector("iframe");
                if (!playerIFrame) {
                    return;
                }
                const frameDoc = playerIFrame.contentDocument;
                if (!frameDoc) {
                    return;
                }
                const title = frameDoc.querySelector('.ytp-chrome-top');
                if (title) {
                    title.style.display = 'none';
                }
                const videoEl = frameDoc.querySelector('video');
                videoEl.addEventListener('loadedmetadata', function() {
                    // 비디오의 비율 확인
                    const videoAspectRatio = videoEl.videoWidth / videoEl.videoHeight;
                    
                    // 숏츠의 일반적인 비율은 9:16 (0.5625)입니다.
                    // 그러나 비디오가 다를 수 있으므로 약간의 임계값을 사용하여 판단합니다.
                    if (videoAspectRatio < 0.6) { // 숏츠
                        this.style.width = 'auto';
                        this.style.height = (window.innerHeight - $bottomMargin) + 'px';
                        this.style.top = '0px';
                        this.style.left = '0%';  // 변경: 왼쪽 정렬
                        this.style.transform = 'none'; // 변경: 변환 없음
                    } else { // 기본 비디오 (가로형)
                        this.style.maxWidth = '100%';
                        this.style.maxHeight = '100%';
                        this.style.width = 'auto';
                        this.style.height = 'auto';
                        this.style.position = 'absolute';
                        this.style.top = '50%';
                        this.style.left = '50%';
                        this.style.transform = 'translate(-50%, -50%)';
                    }
                });
             }
             
             function hideVideoPauseOverlay() {
                const playerIFrame = document.querySelector("iframe");
                if (!playerIFrame) {
                    return;
                }
                const frameDoc = playerIFrame.contentDocument;
                if (!frameDoc) {
                    return;
                }
                const overlay = frameDoc.querySelector('.ytp-pause-overlay');
                if (overlay) {
                    overlay.style.display = 'none';
                }
             }
        </script>
    </body>
    </html>
    """,
            "text/html",
            "UTF-8",
            null
        )
    }
}
