/*
 * Pushes values into Android views: text and spans, visibility, sizes and margins, tints, click
 * handling, Glide image loads, Lottie playback and small animations. Many helpers take nullable
 * inputs, and a null or zero then either leaves the view unchanged or clears it, depending on the
 * helper. Image loaders often fall back to loadDrawableByName, loadResourceRounded or
 * loadDrawableRounded. Dp conversions go through the private ViewExt and ContextDimenExtKt objects
 * at the end. Several helpers keep state on the view itself, in its tag, its layout params or its
 * registered listeners, so calling them again on a recycled view meets that earlier state.
 */
package app.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsClickListener
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceClickListener
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.common.widget.CounterFab
import com.lornera.wadiz.dialog.setVisibleOrGone
import com.lornera.wadiz.model.card.CardBadge
import com.lornera.wadiz.model.mypage.MakerTabEnum
import com.lornera.wadiz.network.dto.MoreSubMenuInfo
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import com.lornera.wadiz.server_driven_ui.custom.ExpandableTextView
import com.lornera.wadiz.view.main.home.lab.LabActivity
import com.lornera.wadiz.view.main.home.mypage.BounceValue
import com.lornera.wadiz.view.search.SearchActivity
import badge.BadgeColor
import app.ext.dpToPxInt
import app.ext.loadCachedLottieAnimation
import app.ext.fromHtml
import app.ext.parseColor
import app.cache.CacheUtils
import app.browser.LinkContract
import app.deeplink.CrashReporter
import app.ui.base.UiEvents
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.home.banner.RecentlyViewedModel
import androidx.navigation.Navigation
import app.reorder.ItemDismissListener
import app.reorder.MakerTabType
import app.tooltip.TooltipModel
import app.transform.BorderedCornersTransform
import app.transform.RoundedCornersTransform
import app.ui.ext.dpFloatToPx
import app.ui.ext.buildResizedUrl
import timber.log.Timber
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ext.animateWithResource
import app.ext.pxToDp
import app.ui.ext.dpToPx
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import video.PlayerState
import java.io.File
import java.io.FileInputStream
import java.util.Locale

/**
 * A null html leaves the current text as it is; otherwise the string goes through the fromHtml
 * extension and the result becomes the text.
 */
fun TextView.setHtmlText(html: String?) {
    if (html != null) {
        this.text = html.fromHtml
    }
}

fun ImageView.loadUriWithRadius(uri: Uri, radius: Int, @DrawableRes imageRes: Int) {
    // Glide's builder methods change the builder in place, so the later apply on this same
    // variable still reaches the request that into starts.
    val thumbRequest: RequestBuilder<Drawable> =
        Glide.with(this.context).load(uri)
            .thumbnail(
                Glide.with(this.context).load(R.drawable.shape_rect_r4_ed)
            )
            .centerCrop()
    // 적용할 이미지를 전달 (radius)
    if (radius > 0) {
        // Radius is in dp and is converted to pixels before the corner transform; a radius of 0 or
        // below skips rounding and keeps only the center crop.
        thumbRequest.apply(
            RequestOptions.bitmapTransform(
                RoundedCornersTransform(
                    ViewExt.dpToPxInt(this, radius),
                    0
                )
            )
        )
    }
    thumbRequest
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)

}

/**
 * Builds a contact line: the email as a mailto link, optionally followed by a second link; with a
 * null model the TextView is left untouched.
 */
fun TextView.setContactText(liveEvent: UiEvents, dataModel: MoreSubMenuInfo?) {
    if (dataModel != null) {
        // LinkMovementMethod lets ClickableSpan-style spans such as LiveLinkSpan receive taps;
        // without it the text renders but clicks do nothing.
        this.movementMethod = LinkMovementMethod.getInstance()

        val spannable = SpannableStringBuilder()
        val textUrl = dataModel.textUrl
        if (textUrl != null) {
            val nl =
                if (textUrl.newLine) {
                    "${dataModel.email} | \n"
                } else {
                    "${dataModel.email} | "
                }

            spannable.append(nl + textUrl.text)

            // The mailto span covers characters 0 to email.length, which is exactly the leading
            // email because it is appended first.
            spannable.setSpan(
                LiveLinkSpan(
                    liveEvent = liveEvent,
                    link = "mailto:${dataModel.email}",
                    path = ""
                ),
                0,
                dataModel.email.length,
                0
            )

            // indexOf returns the first occurrence of the link text in the whole built line,
            // searching from its start, email part included.
            val start: Int =
                spannable.indexOf(
                    textUrl.text,
                    startIndex = 0,
                    ignoreCase = false
                )

            spannable.setSpan(
                LiveLinkSpan(
                    liveEvent,
                    textUrl.link,
                    textUrl.text
                ),
                start,
                start + textUrl.text.length,
                0
            )

        } else {
            // Without a textUrl the line is just the email, linked as mailto.
            spannable.append(dataModel.email)
            spannable.setSpan(
                LiveLinkSpan(
                    liveEvent = liveEvent,
                    "mailto:${dataModel.email}",
                    ""
                ),
                0,
                dataModel.email.length,
                0
            )
        }

        this.text = spannable
    }
}

/**
 * Falls back to plain fullText when any of linkText, linkUrl or the handler is missing, so a
 * partial link definition never produces a span.
 */
fun TextView.setLinkText(
    openContentsInterface: LinkContract?,
    fullText: String,
    linkText: String?,
    linkUrl: String?,
    showUnderline: Boolean
) {
    if (linkText.isNullOrEmpty() || linkUrl.isNullOrEmpty() || openContentsInterface == null) {
        this.text = fullText
    } else {
        val spannable = SpannableStringBuilder().appendLinkSpan(
            openContentsInterface,
            fullText,
            linkText,
            linkUrl,
            showUnderline
        )
        // The movement method is set only on the link path; on the plain-text path any earlier
        // movement method stays on the view.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.text = spannable
    }
}

/**
 * Loads a circular bitmap from a URL, resized through buildResizedUrl, or from a drawable name,
 * falling back to the default circle shape on failure or empty input.
 */
fun ImageView.loadCircularImage(uri: String?, radius: Float = 0f) {
    // Glide refuses to start a load for a destroyed Activity, so the load is skipped when the view
    // outlives its screen.
    if (this.context is Activity && (this.context as Activity).isDestroyed) {
        return
    }

    // Starts as the default-shape request; when a real source exists, that request takes over and
    // this one becomes its error fallback.
    var thumbRequest: RequestBuilder<Bitmap> =
        Glide.with(this.context).asBitmap().load(R.drawable.shape_circle_default)

    if (!uri.isNullOrEmpty()) {
        val tempUri = Uri.parse(uri)
        // A string with no scheme and no path separator is treated as a drawable name instead of a URL.
        if (tempUri.scheme != null || tempUri.path?.contains('/') == true) {

            val reqBuilder: RequestBuilder<Bitmap> =
                Glide.with(this.context).asBitmap().load(this.buildResizedUrl(uri))
            thumbRequest = reqBuilder.error(thumbRequest)
        } else {
            // getIdentifier gives 0 for an unknown name, and that load then fails over to the
            // default circle.
            val drawableResourceId = uri.getDrawableResId(this.context)
            val reqBuilder: RequestBuilder<Bitmap> =
                Glide.with(this.context).asBitmap().load(drawableResourceId).circleCrop()
            thumbRequest = reqBuilder.error(thumbRequest)
        }
    }

    // circleCrop here applies to whichever request ends up shown, the default shape included.
    val requestBuilder =
        thumbRequest.circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    requestBuilder
        .into(object : BitmapImageViewTarget(this) {
            // Wrapping the bitmap in a circular RoundedBitmapDrawable draws round antialiased
            // edges on top of the crop.
            override fun setResource(resource: Bitmap?) {
                val roundDrawable =
                    RoundedBitmapDrawableFactory.create(this@loadCircularImage.context.resources, resource)
                roundDrawable.isCircular = true
                this@loadCircularImage.setImageDrawable(roundDrawable)
            }
        })

}

/**
 * Shows the FAB only while the recent list is visible and has an item at startIndex, then loads
 * that item's thumbnail into it as a circle.
 */
fun FloatingActionButton.loadRecentlyViewed(list: List<RecentlyViewedModel>?, isRecentVisible: Boolean, startIndex: Int) {
    if (this.context is Activity && (this.context as Activity).isDestroyed) {
        return
    }

    // Example: startIndex 2 needs at least 3 items; with 2 items the FAB is hidden.
    if (isRecentVisible && list != null && list.size > startIndex) {
        this.setFabShown(true)
        val item = list.getOrNull(startIndex)
        val thumbnail = item?.campaign?.thumbnail
        // A missing thumbnail keeps whatever image the FAB had before, while the FAB itself stays
        // shown.
        if (thumbnail != null) {
            this.loadCircularImage(thumbnail)
        }
    } else {
        this.setFabShown(false)
    }
}

/**
 * Visibility and the click action both depend on isDebugMode, so outside debug mode the view is
 * gone and a click does nothing.
 */
fun View.setDebugVisibility(isDebugMode: Boolean) {
    this.visibility = if (isDebugMode) View.VISIBLE else View.GONE
    this.setOnClickListener {
        if (this.context != null) {
            // From an Activity, the lab screen starts through LabActivity.start with a title
            // argument and the value 3000; any other context starts it with a plain intent.
            if (this.context is Activity && isDebugMode) {
                val activity = this.context as Activity
                val args = bundleOf("title" to R.string.home_title)
                LabActivity.start(activity, args, 3000)
            } else if (isDebugMode) {
                // Starting an Activity from a non-Activity context can throw, so this path catches
                // and prints instead of crashing.
                try {
                    this.context.startActivity(Intent(this.context, LabActivity::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

/**
 * Binds a coupon into the expandable view: it inflates the header layout once, then on every bind
 * it fills the content rows and wires the header toggle.
 */
fun ExpandableTextView.bindCouponDetail(coupon: ResponseLimitedDateCoupon?) {

    // initialized guards the inflation so that repeated binds on a recycled view reuse the same
    // header and content layouts.
    if (!initialized) {
        initialize(
            R.layout.layout_expandable_header
        )

        applyHeaderParams()
    }
    // ✅ 1. Header
    val tvHeaderTitle =
        headerLayout.findViewById<TextView>(R.id.tv_coupon_header)

    // ✅ 2. Content
    //  효과내용
    val tvCouponBenefit =
        contentLayout.findViewById<TextView>(R.id.tv_coupon_benefit)

    // A null coupon blanks each text rather than keeping the previous coupon's values.
    tvCouponBenefit.text = (coupon?.effectedToString ?: "")

    val tvUsablePrice =
        contentLayout.findViewById<TextView>(R.id.tv_coupon_usable_price)

    val tvUsablePriceCondition =
        contentLayout.findViewById<TextView>(R.id.tv_coupon_usable_price_condition)

    tvUsablePriceCondition.text = coupon?.usePriceCondition ?: ""
    // The usable-price label and its value are shown or hidden together, keyed only on whether the
    // condition text is non-empty.
    val isUsablePriceVisible = !(coupon?.usePriceCondition.isNullOrEmpty())
    tvUsablePrice.setVisibleOrGone(isUsablePriceVisible)
    tvUsablePriceCondition.setVisibleOrGone(isUsablePriceVisible)


    val tvBenefitDetailTitle =
        contentLayout.findViewById<TextView>(R.id.tv_benefit_detail_title)
    val tvBenefitDetail =
        contentLayout.findViewById<TextView>(R.id.tv_benefit_detail)
    val imageChevron =
        contentLayout.findViewById<ImageView>(R.id.image_chevron)


    // Only the first target condition is shown; the title, text and chevron appear together when
    // the list has at least one entry.
    val hasContions = coupon?.targetConditions?.isNotEmpty() == true
    tvBenefitDetailTitle.setVisibleOrGone(hasContions)
    tvBenefitDetail.setVisibleOrGone(hasContions)
    imageChevron.setVisibleOrGone(hasContions)

    tvBenefitDetail.text =
        coupon
            ?.targetConditions
            ?.firstOrNull()
            ?.targetConditionName ?: ""

    // 3) Header 타이틀 설정
    tvHeaderTitle.text = "상세 조건 보기"

    // Color and 12dp size are set on each bind, so the header looks the same whether or not it was
    // just inflated.
    tvHeaderTitle.setTextColor(ContextCompat.getColor(this.context, R.color.black))
    tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

    // Replaces any earlier click listener on the view, so each view has one toggle handler at a
    // time.
    this.setOnClickListener {
        onToggleDetail(
            this,
            tvHeaderTitle,
            it
        )
    }
}

/**
 * Reads expanded before toggling, so the label names the action the next tap performs: collapsing
 * restores the label set at bind, expanding switches to the other label.
 */
private fun onToggleDetail(
    view: ExpandableTextView,
    tvHeaderTitle: TextView,
    it: View?
) {
    if (view.expanded) {
        tvHeaderTitle.text = "상세 조건 보기"
    } else {
        tvHeaderTitle.text = "상세 조건 접기"
    }
    view.toggle()
}

/**
 * Forwards the position of each newly selected tab to onItemDismissed; reselecting the current tab
 * and unselecting a tab send nothing.
 */
fun TabLayout.addTabSelectListener(listener: ItemDismissListener?) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val mT = tab.position
                listener?.onItemDismissed(mT)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}

/**
 * A resource id of 0 means no animation in that direction.
 */
fun View.setVisibilityWithAnimation(
    isShow: Boolean,
    visibleAnimResId: Int,
    goneAnimResId: Int
) {
    if (isShow) {
        // Showing sets VISIBLE before animating, so the enter animation is drawn.
        visibility = View.VISIBLE
        if (visibleAnimResId != 0) {
            ViewExt.animateWithResource(this, visibleAnimResId)
        }
    } else {
        // Hiding starts the exit animation and then sets GONE at once, in that order.
        if (goneAnimResId != 0) {
            ViewExt.animateWithResource(this, goneAnimResId)
        }
        visibility = View.GONE
    }
}

/**
 * Hides the view while keeping its space when its position matches the current player index and
 * the player is playing or user-paused. Example: position 3, index 3 and PLAYING give INVISIBLE;
 * index 4, or any other state, gives VISIBLE.
 */
fun View.setPlayingVisibility(
    position: Int?,
    currentIndex: Int?,
    playerState: PlayerState?
) {
    // Two nulls compare equal here, so a null position with a null index counts as a match.
    if (position == currentIndex && (playerState == PlayerState.PLAYING || playerState == PlayerState.USER_PAUSED)) {
        this.visibility = View.INVISIBLE
    } else {
        this.visibility = View.VISIBLE
    }
}

/**
 * Each tap opens the search screen, then logs a click event when liveEvent is set, then calls the
 * extra listener, in that order.
 */
fun View.setLiveVisibility(show: Boolean?, liveEvent: UiEvents?, listener: View.OnClickListener?) {
    visibility = if (show == true) View.VISIBLE else View.GONE

    this.setOnClickListener {
        val context = this.context
        if (context != null) {
            // overridePendingTransition needs the Activity right after startActivity;
            // getActivityContext unwraps one wrapper level to find it, and the call is skipped
            // when the result is no Activity.
            context.startActivity(Intent(context, SearchActivity::class.java))
            (getActivityContext(context) as? Activity)?.overridePendingTransition(
                R.anim.search_enter,
                R.anim.search_exit
            )
        }
        if (liveEvent != null) {
            // Sends a custom trace event that carries both a GaTag and a WadiModel holding the
            // same category and action strings.
            liveEvent.trackEvent(
                "EVENT_CUSTOM_TRACE",
                TraceModel(
                    gaTag = GaTag().apply {
                        ec("상단툴바_검색")
                        ea("클릭")
                    },
                    wadiModel = WadiModel("", "클릭", "상단툴바_검색")
                )
            )
        }
        listener?.onClick(it)
    }
}

/**
 * Without liveEvent the click pops the nav back stack directly; with it, the event value 8200 is
 * emitted and whoever observes liveEvent handles the back action.
 */
fun View.setBackClick(liveEvent: UiEvents?) {
    this.setOnClickListener {
        try {
            if (liveEvent == null) {
                // findNavController throws when the view has no NavController, which sends control
                // to the catch below.
                Navigation.findNavController(this).popBackStack()
            } else {
                liveEvent.setEmptyIntEvent(8200)
            }
        } catch (e: Exception) {
            // 내비게이션 처리에 실패하면 화면을 닫는다
            if (it.context is Activity) {
                (it.context as Activity).finish()
            }
        }
    }
}

/**
 * Disables the view for 300 ms per click, so a fast double tap reaches the listeners once;
 * analytics runs before the real click.
 */
fun View.setAnalyticsClick(listener: View.OnClickListener?, analyticsListener: AnalyticsClickListener?, tooltipClick: TooltipModel?) {
    this.setOnClickListener {
        // Disabling inside the listener blocks further clicks until the delayed post enables the
        // view again.
        this@setAnalyticsClick.isEnabled = false

        analyticsListener?.onAnalyticsClick(it)

        listener?.onClick(it)

        postDelayed({
            this@setAnalyticsClick.isEnabled = true
        }, 300)
    }
}

/**
 * The click body of [setAnalyticsClick], for a listener that is already attached to [view]: the
 * clicked view goes to the analytics listener first, then to the click listener.
 */
fun delegateAnalyticsClick(view: View, analyticsListener: AnalyticsClickListener?, listener: View.OnClickListener?, tooltipClick: TooltipModel?, clicked: View) {
    view.isEnabled = false
    analyticsListener?.onAnalyticsClick(clicked)
    listener?.onClick(clicked)
    // The same 300 ms re-enable delay as setAnalyticsClick.
    view.postDelayed({ view.isEnabled = true }, 300)
}

/**
 * A card names itself by its title, for accessibility.
 */
fun View.bindCardText(title: String?) {
    // A null title clears the description.
    contentDescription = title
}

/**
 * A null id clears the tint, 0 leaves the tint unchanged, and any other id sets the tint from that
 * color state list resource.
 */
fun View.setBackgroundTint(@ColorRes color: Int?) {
    if (color == null || color != 0) {
        backgroundTintList = if (color != null) {
            ContextCompat.getColorStateList(this.context, color)
        } else {
            null
        }
    }
}

/**
 * A color int of 0 is ignored, so a fully transparent tint cannot be set through this helper.
 */
fun View.setBackgroundTintColor(@ColorInt color: Int) {
    if (color != 0) {
        val bgColor = ColorStateList.valueOf(color)
        backgroundTintList = bgColor
    }
}

/**
 * A null id leaves the background as it is.
 */
fun View.setBackgroundColorRes(@ColorRes color: Int?) {
    if (color != null) {
        setBackgroundColor(ContextCompat.getColor(context, color))
    }
}

/**
 * A null string leaves the background unchanged; otherwise the parseColor extension gives the
 * color int.
 */
fun View.setBackgroundColorHex(color: String?) {
    if (color != null) {
        setBackgroundColor(color.parseColor())
    }
}

/**
 * The dp value is converted to pixels; null keeps the current minimum height.
 */
fun View.setMinimumHeightDp(dp: Int?) {
    if (dp != null) {
        this.minimumHeight = ViewExt.dpToPxInt(this, dp)
    }
}

/**
 * Height changes only for margin-capable params, but the params are reassigned either way, which
 * asks the view to lay out again.
 */
fun View.setHeightDp(hDp: Int?) {
    val params = this.layoutParams
    if (params is ViewGroup.MarginLayoutParams && hDp != null) {
        params.height = ViewExt.dpToPxInt(this, hDp)
    }
    this.layoutParams = params
}

/**
 * -1 and -2 are MATCH_PARENT and WRAP_CONTENT and pass through unchanged, 0 stays 0 pixels, and
 * any other value is dp; for example 100 becomes 200 px at density 2. The view must already have
 * layout params.
 */
fun View.setWidthDp(width: Int) {
    val params = this.layoutParams
    when (width) {
        -1 -> params.width = -1
        -2 -> params.width = -2
        0 -> params.width = 0
        else -> params.width = ViewExt.dpToPxInt(this, width)
    }

    this.layoutParams = params
}

/**
 * Converts dp through the context and reassigns the params so that layout runs; non-margin params
 * are left as they are.
 */
fun setLeftMarginDpWithContext(view: View, marginDp: Int) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.leftMargin = ContextDimenExtKt.dpToPx(view.context, marginDp)
    }

    view.layoutParams = params
}

/**
 * Writes marginDp, converted to pixels, into topMargin of margin-capable params.
 */
fun setLineHeightDpWithContext(view: View, marginDp: Int) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = ContextDimenExtKt.dpToPx(view.context, marginDp)
    }

    view.layoutParams = params
}


/**
 * Casts directly, so the params must be MarginLayoutParams; the margin is written in place without
 * setLayoutParams, so it shows at the next layout pass.
 */
fun View.setBottomMarginDp(margin: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = ContextDimenExtKt.dpToPx(this.context, margin)
}

/**
 * Same pattern as setLeftMarginDpWithContext, for the bottom margin; loadVideoFrame uses it after
 * a frame loads.
 */
fun setBottomMarginDpWithContext(view: View, marginDp: Int) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.bottomMargin = ContextDimenExtKt.dpToPx(view.context, marginDp)
    }

    view.layoutParams = params
}

/**
 * Same pattern, for the right margin.
 */
fun setRightMarginDpWithContext(view: View, marginDp: Int) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.rightMargin = ContextDimenExtKt.dpToPx(view.context, marginDp)
    }

    view.layoutParams = params
}

/**
 * The margin is already in pixels and is truncated toward zero, so 12.7 becomes 12; the cast
 * requires MarginLayoutParams.
 */
fun View.setBottomMargin(margin: Float) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = margin.toInt()
}

/**
 * isSet false writes 0 rather than leaving the old margin.
 */
fun View.setBottomMarginIf(isSet: Boolean, margin: Float) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = if (isSet) margin.toInt() else 0
}


/**
 * Only the end padding changes; start, top and bottom keep their values, and a null endDp keeps
 * the end padding too.
 */
fun View.setEndPaddingDp(endDp: Int?) {
    setPadding(paddingStart, paddingTop, if (endDp != null) ViewExt.dpToPxInt(this, endDp) else paddingEnd, paddingBottom)
}

fun View.setStartPaddingDp(startDp: Int?) {
    setPadding(if (startDp != null) ViewExt.dpToPxInt(this, startDp) else paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Takes pixels; applyStatusBarTopMargin calls it with the status bar height plus a converted
 * offset.
 */
fun View.setTopMarginIf(isSet: Boolean, margin: Float) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = if (isSet) margin.toInt() else 0
}

/**
 * dp is converted through the context; the cast requires MarginLayoutParams and nothing requests
 * layout.
 */
fun View.setTopMarginDp(margin: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = ContextDimenExtKt.dpToPx(this.context, margin)
}

/**
 * Pixels, truncated; non-margin params are left unchanged but still reassigned.
 */
fun View.setTopMargin(margin: Float) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = margin.toInt()
    }
    this.layoutParams = layoutParams
}

/**
 * Pixels, truncated, written only into margin-capable params.
 */
fun setLeftMargin(view: View, margin: Float) {
    val layoutParams = view.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.leftMargin = margin.toInt()
    }
    view.layoutParams = layoutParams
}

/**
 * The tag remembers the last state, so rebinding with the same value skips setImageResource; the
 * first call always sets an icon because the tag starts null and null never equals a Boolean.
 */
fun ImageView.setWishIconState(isWish: Boolean) {
    if (this.tag == isWish){
        return
    }

    this.tag = isWish
    if (isWish) {
        this.setImageResource(R.drawable.ic_wish_state_enabled)
    } else {
        this.setImageResource(R.drawable.ic_wish_state_disabled)
    }
}

/**
 * A null productType skips everything, tag update included. The tag stores only isWish, so a new
 * productType with the same isWish keeps the old icon.
 */
fun ImageView.setWishIcon(isWish: Boolean, productType: String?) {
    if (productType == null) return

    if (this.tag == isWish){
        return
    }

    this.tag = isWish

    if (isWish) {
        // "COMING_SOON" products use their own pair of icons; any other type uses the standard
        // pair.
        if("COMING_SOON" == productType){
            this.setImageResource(R.drawable.ic_wish_coming_soon_enabled)
        } else {
            this.setImageResource(R.drawable.ic_wish_enabled)
        }
    } else {
        if("COMING_SOON" == productType){
            this.setImageResource(R.drawable.ic_wish_coming_soon_disabled)
        } else {
            this.setImageResource(R.drawable.ic_wish_disabled)
        }
    }
}


/**
 * Needs a non-null background; alpha is the drawable's 0–255 scale, not the view's 0–1 alpha.
 */
fun View.setBackgroundAlpha(alpha: Int) {
    this.background.alpha = alpha
}
/**
 * Sets the text, then animates the width over 100 ms between 101 and the measured text width plus
 * 64, both in dp; it grows when isShow is true and shrinks otherwise.
 */
fun TextView.animateTextWidth(isShow: Boolean?, text: String?) {
    setText(text)

    // 텍스트 폭(dp) + 여백 64dp 를 목표 폭으로 사용
    val targetWidth = ViewExt.pxToDpInt(this, if (text != null) paint.measureText(text).toInt() else 0) + 64

    // Example: if pxToDpInt maps a measured 100 px to 50, the target is 114, so showing animates
    // 101 to 114 and hiding animates 114 to 101.
    val values = if (isShow == true) {
        PropertyValuesHolder.ofInt("width", 101, targetWidth)
    } else {
        PropertyValuesHolder.ofInt("width", targetWidth, 101)
    }
    val anim = ValueAnimator()
    anim.setValues(values)
    anim.duration = 100

    // Each frame converts the animated dp value back to pixels and passes it to setWidth, which
    // fixes the view width at that size.
    anim.addUpdateListener {
        setWidth(
            ContextDimenExtKt.dpToPx(
                this.context,
                it.getAnimatedValue("width") as Int
            )
        )

        invalidate()
    }
    anim.addListener(object :
        Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
        }

        // End padding settles at 16dp when shown and 14dp when hidden, and only after the width
        // animation ends.
        override fun onAnimationEnd(animation: Animator) {
            setEndPaddingDp(if (isShow == true) 16 else 14)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    })
    anim.start()
}

/**
 * Appends targetString after a space and underlines and bolds just that suffix; a null string
 * leaves the text unchanged. Example: "Total" and "more" give "Total more" with spans over 6..10.
 */
fun TextView.setUnderlinedSuffix(string: String?, targetString: String) {
    if (string == null) return
    val fullString = "$string $targetString"
    val spannable = SpannableStringBuilder(fullString)

    val start = fullString.length - targetString.length
    val end = fullString.length
    spannable.setSpan(
        UnderlineSpan(),
        start,
        end,
        0
    )
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )

    this.text = spannable
}

/**
 * Only the exact lowercase "bold" gives bold; any other value resets to normal.
 */
fun TextView.setTextStyle(style: String) {
    if (style == "bold") {
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

/**
 * A null code leaves the color unchanged; a parse failure is printed and the old color stays.
 */
fun TextView.setTextColorHex(colorCode: String?) {
    if (colorCode == null) return
    try {
        this.setTextColor(colorCode.parseColor())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun TextView.setBoldText(isBold: Boolean) {
    if (isBold) {
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

fun TextView.setTextSizeDp(dp: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
}

/**
 * compoundDrawables is ordered left, top, right, bottom, so indexes 1 to 3 keep the other three
 * sides while only the first slot changes.
 */
fun TextView.setDrawableStart(drawable: Drawable?) {
    val compoundDrawables = compoundDrawables

    setCompoundDrawablesWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

/**
 * Bolds [startIndex, endIndex) only when the range is ordered and both ends are below the string
 * length; otherwise the plain string is shown. Example: "Hello" with 0 and 3 bolds "Hel".
 */
fun TextView.setBoldSpan(string: String, startIndex: Int, endIndex: Int) {
    val spannableString = SpannableStringBuilder(string)

    if (startIndex <= endIndex && startIndex < string.length && endIndex < string.length) {
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    text = spannableString
}

/**
 * Branch order matters: an ended project is checked first, whether it succeeded or not, then
 * remaining days, then the fallback string; a null item keeps the old text.
 */
fun TextView.setRewardStatus(item: RewardCardInfo?) {
    if (item != null) {
        text = when {
            // Only the success string is parsed as HTML.
            item.isEnd() && item.isSuccessProject() -> this.context.getString(R.string.remaining_success).fromHtml
            item.isEnd() && !item.isSuccessProject() -> this.context.getString(R.string.remaining_finish)
            item.isExistRemainingDay() -> this.context.getString(
                R.string.remaining_left,
                item.remainingDay.toString()
            )
            else -> this.context.getString(R.string.remaining_day)

        }
    }
}

/**
 * Converts dp to pixels and rebuilds the shape model with all four corners at that size, keeping
 * the model's other settings.
 */
fun ShapeableImageView.setCornerRadiusDp(radiusDp: Int) {
    val radius = ViewExt.dpToPxInt(this, radiusDp)
    this.shapeAppearanceModel = this.shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(radius.toFloat())
        .build()
}

/**
 * Tries the URL first, then the resource, then clears the image, so a non-empty uri wins even when
 * imageRes is set.
 */
fun ImageView.loadImageOrResource(
    uri: String?,
    imageRes: Int
) {
    // 1) Skeleton (로딩 스피너) 준비
    when {
        !uri.isNullOrEmpty() -> {
            // The spinner is started here because a CircularProgressDrawable does not animate
            // until start is called.
            val spinner = CircularProgressDrawable(context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                start()
            }
            // The resized URL is tried first and the original uri is the error fallback, so a
            // failed resized load can still show the image.
            val url = buildResizedUrl(uri)
            Glide.with(context)
                .load(url)
                .placeholder(spinner)
                .error(Glide.with(context).load(uri))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(this)
        }

        imageRes != 0 -> {
            Glide.with(context)
                .load(imageRes)
                .error(R.drawable.shape_rect_r4_ed)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(this)
        }

        else -> {
            // Clearing keeps a recycled view from showing the previous item's image.
            setImageDrawable(null)
        }
    }
}

/**
 * A null uri leaves the view unchanged.
 */
fun ImageView.loadImageSized(uri: String?, widthDp: Int?, heightDp: Int?) {
    if (uri != null){
        val builder = Glide
            .with(this.context)
            .load(uri)

        // Int.MIN_VALUE is Glide's original-size marker, so a null width or height loads that
        // dimension at the source size; given dp values are converted to pixels.
        builder.override(
            widthDp?.let { ViewExt.dpToPxInt(this, it) } ?: Int.MIN_VALUE,
            heightDp?.let { ViewExt.dpToPxInt(this, it) } ?: Int.MIN_VALUE
        ).into(this)
    }

}

fun ImageView.loadImageOrDrawable(
    uri: String?,
    radius: Int = 0,
    imageDrawable: Drawable? = null,
    isLowerCase: Boolean = true
) {
    if (!uri.isNullOrEmpty()) {
        val checkUrl = if (isLowerCase) uri.lowercase(Locale.getDefault()) else uri
        // startsWith("http") already covers "https".
        if (checkUrl.startsWith("https") || checkUrl.startsWith("http")) {
            // The placeholder shape is the thumbnail, and the raw uri is that thumbnail's error
            // fallback.
            val thumbRequest: RequestBuilder<Drawable> =
                Glide.with(this.context)
                    .load(buildResizedUrl(uri))
                    .thumbnail(
                        Glide.with(this.context)
                            .load(R.drawable.shape_rect_r4_ed)
                            .error(Glide.with(this.context).load(uri))
                    )
                    .centerCrop()

            // 적용할 이미지를 전달 (radius)
            if (radius > 0) {
                thumbRequest.apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransform(ViewExt.dpToPxInt(this, radius), 0)
                    )
                )
            }

            // Before the first layout, width and height are 0, so the override is skipped and
            // Glide sizes the load from the target.
            if (this.width > 0 && this.height > 0) {
                thumbRequest.override(this.width, this.height)
            }

            thumbRequest
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(this)
        } else {
            // Strings without an http prefix are treated as drawable names.
            loadDrawableByName(uri)
        }
    } else {
        // An empty uri shows imageDrawable, with radius passed straight to the transform and not
        // converted from dp as on the URL path.
        loadDrawableRounded(imageDrawable, radius)
    }
}

fun TextView.setHtmlTextRes(html: Int?) {
    if (html != null) {
        // Resolves the string resource, then reuses setHtmlText.
        setHtmlText(this.context.getString(html))
    }
}

/**
 * Turns **text** pairs into bold spans and drops the asterisks. Example: "a **b** c" matches 2..6,
 * giving "a " plain, "b" bold, then the tail " c".
 */
fun TextView.setMarkdownBold(markdown: String?) {
    if(markdown == null) return

    // The lazy .*? stops at the nearest closing pair, so "**x** and **y**" gives two matches
    // rather than one.
    val regex = Regex("\\*\\*(.*?)\\*\\*")
    val matchResult = regex.findAll(markdown)
    val indexRanges = arrayListOf<IntRange>().apply {
        matchResult.forEach {
            add(it.range)
        }
    }

    var currentIndex = 0

    val ss = SpannableStringBuilder()
    indexRanges.forEach { range ->
        val regularText = markdown.substring(currentIndex until range.first)
        // range.last is the final asterisk, so first + 2 through last - 2, inclusive, is exactly
        // the inner text.
        val boldText = markdown.substring((range.first + 2)..(range.last - 2))

        val resultText = regularText + boldText

        val spannable = SpannableStringBuilder(resultText)
        spannable.setSpan(StyleSpan(Typeface.BOLD), regularText.length, regularText.length + boldText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        ss.append(spannable)
        currentIndex = range.last + 1
    }

    // The tail starts after the last match, or at 0 when nothing matched, so text without markers
    // passes through whole.
    val tailStart = if (indexRanges.isEmpty()) 0 else indexRanges.last().last + 1
    val regularText = markdown.substring(tailStart..markdown.lastIndex)
    ss.append(SpannableStringBuilder(regularText))

    this.text = ss
}

/**
 * Lottie JSON takes priority, but only when the view is a LottieAnimationView; otherwise the image
 * URI loads with no radius and no resource fallback.
 */
fun ImageView.loadImageOrLottie(uri: String?, isIgnore: Boolean, isCenterInside: Boolean, lottieJsonUrl: String?, withCrossFade: Boolean) {
    if (!lottieJsonUrl.isNullOrEmpty() && this is LottieAnimationView) {
        // Resetting the image resource clears any earlier still image before the animation loads.
        this.setImageResource(0)
        this.loadLottieUrl(lottieJsonUrl)
    } else if (!uri.isNullOrEmpty()) {
        this.loadImageWithOptions(uri = uri, radius = 0, imageRes = 0, imageResId = null, isIgnore = isIgnore, viewWidth = 0f, viewHeight = 0f, isCenterInside = isCenterInside, withCrossFade = withCrossFade)
    }
}

/**
 * Branches in order: an http URL, any other non-empty uri as a drawable name, then imageRes with
 * radius, then imageResId by name, else the default video background.
 */
fun ImageView.loadImageWithOptions(
    uri: String?,
    radius: Int,
    @DrawableRes imageRes: Int,
    imageResId: String?,
    isIgnore: Boolean,
    viewWidth: Float,
    viewHeight: Float,
    isCenterInside: Boolean,
    withCrossFade: Boolean
) {
    if (uri?.isNotEmpty() == true) {
        if (uri.lowercase(Locale.getDefault()).let {
                it.startsWith("https") || it.startsWith("http")
            }) {
            // isIgnore and the view size are handed to buildResizedUrl along with the uri.
            val thumbRequest: RequestBuilder<Drawable> =
                Glide.with(context).load(buildResizedUrl(uri, isIgnore, viewWidth, viewHeight))

            if (withCrossFade) {
                thumbRequest.transition(DrawableTransitionOptions.withCrossFade())
            }
            // isIgnore also drops the placeholder drawable for the load.
            if (!isIgnore) {
                thumbRequest.placeholder(R.drawable.shape_pro19_f7)
            }

            // 적용할 이미지를 전달 (radius)

            if (radius > 0) {
                thumbRequest.apply(RequestOptions.bitmapTransform(
                    RoundedCornersTransform(ViewExt.dpToPxInt(this, radius), 0)))
            }

            if (this.width > 0 && this.height > 0) {
                thumbRequest.override(this.width, this.height)
            }

            // Center-inside loads keep Glide's default animation; all others call dontAnimate.
            if (isCenterInside) {
                thumbRequest.centerInside()
            } else {
                thumbRequest.dontAnimate()
            }

            thumbRequest.error(R.drawable.shape_pro19_f7)

            thumbRequest
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(this)

            thumbRequest.into(this)

        } else {
            loadDrawableByName(uri)
        }

    } else if (imageRes != 0) {
        // The radius reaches loadResourceRounded as given, without dp conversion.
        loadResourceRounded(imageRes, radius)
    } else if (!imageResId.isNullOrEmpty()) {
        loadDrawableByName(imageResId)
    } else {
        loadResourceRounded(R.drawable.home_video_player_default_bg)
    }
}

/**
 * Circular load whose placeholder and error image both come from drawable names; a null imageUrl
 * loads the defaultRes drawable instead.
 */
fun ImageView.loadImageOrDefault(
    imageUrl: String?,
    defaultRes: String,
    placeholder: String?
) {

    val drawableResourceId = this.context.resources.getIdentifier(defaultRes, "drawable", this.context.packageName)
    // A null placeholder name uses img_bg_default_r8; an unknown name yields 0 from getIdentifier.
    val drawableResourceId2 = if (placeholder != null) {
        this.context.resources.getIdentifier(placeholder, "drawable", this.context.packageName)
    } else {
        R.drawable.img_bg_default_r8
    }

    val model: Any = imageUrl ?: drawableResourceId
    Glide.with(this.context)
        .load(model)
        .placeholder(drawableResourceId2)
        .error(drawableResourceId2)
        .circleCrop()
        .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
        .into(this)
}

/**
 * The path is handed to Glide as a String model and loaded as a bitmap, with no caching or
 * transform options set here.
 */
fun ImageView.loadPathImage(path: String) {
     Glide.with(context).asBitmap().load(path).into(this)
}

/**
 * The radius is given to the transform as is; 0 or below skips rounding.
 */
fun ImageView.loadDrawableRounded(drawable: Drawable?, radius: Int) {
    val thumbRequest: RequestBuilder<Drawable> =
        Glide.with(this.context).load(drawable)
            .thumbnail(Glide.with(this.context).load(R.drawable.shape_rect_r4_ed))

    // 적용할 이미지를 전달 (radius)

    if (radius > 0) {
        thumbRequest.apply(RequestOptions.bitmapTransform(
            RoundedCornersTransform(radius, 0)))
    }
    thumbRequest
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

/**
 * A null res does nothing; 0 shows the placeholder shape and logs an error; otherwise res loads
 * with the shape as its thumbnail.
 */
fun ImageView.loadResourceRounded(@DrawableRes res: Int?, radius: Int = 0) {
    val thumbRequest: RequestBuilder<Drawable> =
        if (res != null) {
            when {
                res != 0 -> {
                    Glide.with(this.context).load(res)
                        .thumbnail(Glide.with(this.context).load(R.drawable.shape_rect_r4_ed))
                }
                else -> {
                    Glide.with(this.context).load(R.drawable.shape_rect_r4_ed)
                        .into(this)
                    Timber.e("res must not be 0!!")
                    return
                }
            }
        } else {
            return
        }

    // 적용할 이미지를 전달 (radius)

    if (radius > 0) {
        thumbRequest.apply(RequestOptions.bitmapTransform(
            RoundedCornersTransform(radius, 0)))
    }

    thumbRequest
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

fun ImageView.loadVideoFrame(uri: String?, item: ShortFormDataResponse?) {
    // firstFrameUrl wins; otherwise the frame URL comes from the video_first_url format filled
    // with youtubeId.
    val imageUrl = item?.firstFrameUrl ?: context.getString(R.string.video_first_url, item?.youtubeId)

    // Nothing loads unless both uri and item are present, even though imageUrl is built first.
    if (uri != null && item != null) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                // The view resizes to the frame's shape: a square frame gets height 0 and no
                // bottom margin, and any other gets MATCH_PARENT height and a 56dp bottom margin.
                // Example: 1080×1920 sets the ratio "1080:1920".
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val width = resource.width
                    val height = resource.height

                    val isRatio = width == height

                    val widthValue = if (isRatio) 0 else ViewGroup.LayoutParams.MATCH_PARENT
                    this@loadVideoFrame.layoutParams.height = widthValue

                    setBottomMarginDpWithContext(this@loadVideoFrame, if (isRatio) 0 else 56)

                    // The ratio applies only inside a ConstraintLayout, because setAspectRatio
                    // casts the params.
                    this@loadVideoFrame.setAspectRatio("$width:$height")

                    setImageBitmap(resource)
                }

            })
    }
}
/**
 * Throws ClassCastException outside a ConstraintLayout; a null ratio does nothing.
 */
fun View.setAspectRatio(ratio: String?) {
    if(ratio == null) return

    val constraintLayoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    constraintLayoutParams.dimensionRatio = ratio
    this.invalidate()
}

/**
 * Reads a cached Lottie JSON from filesDir/lottie/name and parses it asynchronously; a missing
 * file or a null name sets the bundled empty animation.
 */
fun LottieAnimationView.loadLottieFile(name: String?) {
    if(name != null){
        val path = "${this.context.filesDir}/lottie/$name"
        val jsonFile = File(path)
        if(!jsonFile.exists()) {
            Timber.e("[LOTTIE] ERROR FILE NOT FOUND")
            this.setAnimation(R.raw.empty)
            return
        }

        val fis = FileInputStream(jsonFile)
        // The name doubles as Lottie's cache key, so two files with the same name share a cached
        // composition.
        val compositionTask = LottieCompositionFactory.fromJsonInputStream(fis, name)

        val successListener = object : LottieListener<LottieComposition> {
            override fun onResult(result: LottieComposition) {
                Timber.d("[LOTTIE] OK")

                this@loadLottieFile.setComposition(result)
                // Each listener removes itself after it fires, so the task stops holding the view
                // after its single result.
                compositionTask.removeListener(this)
            }
        }

        val failureListener = object : LottieListener<Throwable> {
            override fun onResult(result: Throwable) {
                Timber.e("[LOTTIE] ERROR ${result.message}")
                // A file that fails to parse is deleted, so the next call for that name goes
                // straight to the not-found fallback.
                jsonFile.delete()

                this@loadLottieFile.setAnimation(R.raw.empty)
                compositionTask.removeFailureListener(this)
            }
        }

        compositionTask.addListener(successListener)
        compositionTask.addFailureListener(failureListener)
    }else {
        this.setAnimation(R.raw.empty)
    }
}

/**
 * A null or empty URL does nothing and keeps whatever animation was shown.
 */
fun LottieAnimationView.loadLottieUrl(jsonUrl: String?) {
    if(!jsonUrl.isNullOrEmpty()){
        // The failure listener is set before loading, so a download or parse failure is logged and
        // reported rather than left to Lottie's default failure handling.
        this.setFailureListener { result: Throwable ->
            onLottieError(jsonUrl, result)
        }
        this.setAnimationFromUrl(jsonUrl)
        this.playAnimation()
    }
}

/**
 * Only slide-up is handled: resetting translationY returns a bar moved by
 * HideBottomViewOnScrollBehavior to its place; false, or any other behavior, does nothing.
 */
fun BottomNavigationView.setBottomNavSlide(isSlideUp: Boolean) {
    val lp = layoutParams
    if (lp is CoordinatorLayout.LayoutParams && lp.behavior is HideBottomViewOnScrollBehavior) {
        if (isSlideUp) {
            translationY = 0F
        }
    }
}

/**
 * Plays the first animation once, then switches to the second and loops it; with only one URL the
 * first loops forever. Playback starts 1 second after the call.
 */
fun LottieAnimationView.playLottieSequence(uriList: List<String>?, ivLottieDefault: ImageView?, lottieFileProvider: CacheUtils?, vm: androidx.lifecycle.ViewModel?) {
    if (!uriList.isNullOrEmpty()) {
        val firstLottie = uriList.getOrNull(0) ?: return

        this.setFailureListener { result: Throwable ->
            logLottieException(result)
        }

        // Without a ViewModel the cached loader gets a null scope.
        val scope = if (vm != null) vm.viewModelScope else null

        LottieImageViewExtKt.loadCachedLottieAnimation(this, scope, firstLottie, lottieFileProvider)

        val lastLottie = uriList.getOrNull(1)

        if (lastLottie != null) {
            // The default image stays hidden while the first animation plays.
            ivLottieDefault?.setVisibility(View.INVISIBLE)

            val lastAnimation = object : Animator.AnimatorListener {
                // Set once the second animation has been loaded, so onAnimationStart knows the
                // starting animation is the looping one.
                var isLastAnimation = false

                override fun onAnimationStart(animation: Animator) {
                    // When the looping animation starts, the default image hides after 1 second
                    // and every animator listener is removed, so later loops trigger nothing.
                    if (isLastAnimation) {
                        postDelayed(
                            {
                                ivLottieDefault?.setVisibility(View.INVISIBLE)
                            },
                            1000
                        )
                        removeAllAnimatorListeners()
                    }
                }
                override fun onAnimationEnd(animation: Animator) {
                    try {
                        isLastAnimation = true
                        // The default image is shown at the end of the first animation and covers
                        // the gap while the second one loads.
                        ivLottieDefault?.setVisibility(View.VISIBLE)
                        LottieImageViewExtKt.loadCachedLottieAnimation(
                            this@playLottieSequence,
                            scope,
                            lastLottie,
                            lottieFileProvider
                        )


                        // -1 repeats without end.
                        this@playLottieSequence.setRepeatCount(-1)
                        playAnimation()
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }

            this.addAnimatorListener(lastAnimation)
        } else {
            // A single-URL sequence loops the first animation.
            this.setRepeatCount(-1)
        }

        // Play runs 1000 ms after the load call, not at once.
        this.postDelayed(
            {
                playLottie(this@playLottieSequence)
            }, 1000
        )
    }
}

/**
 * Multiplies the inner RecyclerView's touch slop by distance through reflection, so a larger value
 * needs a longer drag before paging starts. Example: slop 16 px and distance 3 give 48 px; each
 * call multiplies the current value again.
 */
fun ViewPager2.scrollPagerBy(distance: Int) {
    try {
        // ViewPager2's first child is the RecyclerView it pages with; any other child ends the
        // call.
        val recyclerView = this[0] as? RecyclerView ?: return

        // RecyclerView 내부 필드 값을 배수만큼 조정
        val distanceField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        distanceField.isAccessible = true
        val value = distanceField.get(recyclerView) as Int
        distanceField.set(recyclerView, value * distance)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * A null value does nothing; true moves one page back, false one page forward.
 */
fun ViewPager2.movePage(isBefore: Boolean?) {
    if(isBefore == null) return
    currentItem =
        if(isBefore) currentItem - 1
        else currentItem + 1
}

/**
 * Shows a 1-based page number; each call registers another callback and none is removed here.
 */
fun TextView.bindPageNumber(viewPager2: ViewPager2) {
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // position is the first visible page, so while dragging back the number drops before
            // the page settles.
            this@bindPageNumber.text = (position + 1).toString()
        }
    })
}

/**
 * The value is in pixels and truncated; only margin or ViewPager params change.
 */
fun View.setHeightValue(float: Float?) {
    val layoutParams = this.layoutParams
    if (float != null) {
        if (layoutParams is ViewGroup.MarginLayoutParams ||
            layoutParams is ViewPager.LayoutParams) {
            layoutParams.height = float.toInt()
        }
    }
    this.layoutParams = layoutParams
}

/**
 * A non-zero resource id wins over string; with neither, the text becomes empty.
 */
fun TextView.setTextOrResource(@StringRes stringResId: Int?, string: String?) {
    val text =
            if (stringResId != null && stringResId != 0) {
                this.context.getString(stringResId)
            } else {
                string ?: ""
            }

    this.text = text
}

/**
 * A null imageUrl ends on the placeholder, which is also the error drawable; a null placeholder
 * uses img_bg_default_r8.
 */
fun ImageView.loadCircleImage(imageUrl: String?, placeholder: Int?) {
    val placeholderRes = placeholder ?: R.drawable.img_bg_default_r8
    Glide
        .with(this.context)
        .load(imageUrl)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .circleCrop()
        .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
        .into(this)
}

/**
 * Runs only when ignore is false, not when it is null. Example: a 24 px status bar plus 16dp at
 * density 2 gives a top margin of 24 + 32 = 56 px.
 */
fun View.applyStatusBarTopMargin(marginTop: Int, ignore: Boolean?) {
    if (ignore == false) {
        val dpToPx = ContextDimenExtKt.dpToPx(this.context, marginTop).toFloat()
        // The system dimen is looked up by name; when it is missing, the status bar counts as 0.
        val resourceId = this.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            this.context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        this.setTopMarginIf(true, (statusBarHeight + dpToPx))
    }
}

fun View.setAlphaValue(alpha: Float) {
    this.alpha = alpha
}

fun View.setEnabledState(enable: Boolean) {
    this.isEnabled = enable
}

/**
 * Formats only when value is non-empty, so an empty value shows the raw template; a null or 0 res
 * leaves the text unchanged.
 */
fun TextView.setFormattedText(@StringRes res: Int?, value: String?) {
    if (res != null && res != 0) {
        var textValue = this.context.getString(res)
        if (!value.isNullOrEmpty()) {
            textValue = String.format(textValue, value)
        }
        this.text = textValue
    }
}

/**
 * A null or 0 res leaves the color unchanged.
 */
fun TextView.setTextColorResource(@ColorRes res: Int?) {
    if (res != null && res != 0) {
        this.setTextColor(ContextCompat.getColor(this.context, res))
    }
}

fun CounterFab.setFabCount(count: Int) {
    setCount(count)
}

fun View.setSelectedFlag(selected: Boolean) {
    isSelected = selected
}

fun ImageView.loadDrawableByName(imageId: String?) {
    var id: Int? = null

    if (imageId != null) {
        id = this.context.resources.getIdentifier(imageId, "drawable", this.context.packageName)
    }
    if (id == null || id == 0) {
        this.setImageDrawable(null)
    } else {
        Glide.with(this.context).load(id).centerCrop().into(this)
    }
}

/**
 * true gives the gray style with the setting label; false gives the orange style with the add
 * label.
 */
fun MaterialButton.setZenroTiaStyle(isZenroTia: Boolean) {
    if (isZenroTia) {
        this.setTextColor(ContextCompat.getColor(this.context, R.color.brand_gray500))
        this.setStrokeColorResource(R.color.fg_gray_30)
        setBackgroundTint(R.color.fg_gray_30)
        this.text = this.context.getText(R.string.keyword_alarm_setting)
    } else {
        this.setTextColor(ContextCompat.getColor(this.context, R.color.brand_orange500))
        this.setStrokeColorResource(R.color.common_brand_color)
        setBackgroundTint(R.color.orange)
        this.text = this.context.getText(R.string.keyword_alarm_add)
    }
}

/**
 * The requested state shows the cancel label in gray; otherwise an orange label is built from
 * btnText with String.format. The icon is tinted only when isHome is true.
 */
fun MaterialButton.setNotificationButton(isNotificationRequested: Boolean, btnText: String?, isHome: Boolean?) {
    if (isNotificationRequested) {
        this.text = this.context.getString(R.string.btn_notification_cancel)
        this.setTextColor(ContextCompat.getColor(this.context, R.color.brand_gray500))
        this.setStrokeColorResource(R.color.stroke_gray_50)
        if (isHome == true) {
            this.setIconTintResource(R.color.brand_gray500)
        }
    } else {
        this.setTextColor(ContextCompat.getColor(this.context, R.color.brand_orange500))
        this.setStrokeColorResource(R.color.brand_orange500)

        // The home variant uses its own template, b_alarm_button_with_pre.
        val buttonText = if (isHome == true) {
            this.setIconTintResource(R.color.brand_orange500)
            this.context.getString(R.string.b_alarm_button_with_pre)
        } else {
            this.context.getString(R.string.b_alarm_button)
        }

        this.text = String.format(buttonText, btnText)
    }
}

fun ImageView.setImageResourceId(@DrawableRes resId : Int) {
    this.setImageResource(resId)
}

/**
 * A null or unmatched tab type keeps the current text.
 */
fun TextView.setMakerTabText(tabType: MakerTabType?){
    if(tabType == null) return

    val text = when(tabType) {
        MakerTabEnum.MAKER_HOME -> R.string.makers_home_title
        MakerTabEnum.MAKER_AD -> R.string.makers_advertisement
        MakerTabEnum.MAKER_SCHEDULE -> R.string.makers_schedule
        else -> null

    }
    if(text != null) {
        this.setText(text)
    }
}

/**
 * Null arguments do nothing; the icon loads through loadResourceRounded with no rounding.
 */
fun ImageView.setMakerTabIcon(isSelected: Boolean?, tabType: MakerTabType?){
    if(isSelected == null || tabType == null) return
    val drawableRes = when (tabType) {
        MakerTabEnum.MAKER_HOME -> if(isSelected) R.drawable.ic_bottom_nav_home_select else R.drawable.ic_bottom_nav_home_nor
        MakerTabEnum.MAKER_AD -> if(isSelected) R.drawable.ic_bottom_nav_notification_select else R.drawable.ic_bottom_nav_notification_nor
        MakerTabEnum.MAKER_SCHEDULE -> if(isSelected) R.drawable.ic_bottom_nav_fund_select else R.drawable.ic_bottom_nav_fund_nor
        else -> null
    }

    if (drawableRes != null) {
        loadResourceRounded(drawableRes)
    }
}

fun RecyclerView.setNestedScrolling(isNestedScrollingEnabled: Boolean) {
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
}

/**
 * Example with max 9: 5 shows "5", 12 shows "9+", and 0 or null hides the view and keeps the old
 * text.
 */
fun TextView.setBadgeCount(badgeCount: Int?, maxCount: Int? = 9) {
    val maxCountValue = maxCount ?: 9
    val count = badgeCount ?: 0

    val visibilityValue :Int
    if (count > 0) {
        visibilityValue = View.VISIBLE
        this.text = if (count > maxCountValue) {
            "$maxCountValue+"
        } else {
            count.toString()
        }
    } else{
        visibilityValue = View.GONE
    }

    this.visibility = visibilityValue
}

/**
 * A null badge leaves the view unchanged; each style sets a text color and a background tint
 * together.
 */
fun TextView.setCardBadge(cardBadge: CardBadge?) {
    if (cardBadge == null) return

    this.text = cardBadge.text

    when(cardBadge.style) {
       BadgeColor.Red -> {
            setTextColorResource(R.color.fg_brand_orange_500)
           setBackgroundTint(R.color.brand_orange50)
       }
        BadgeColor.Gray-> {
            setTextColorResource(R.color.brand_gray500)
            setBackgroundTint(R.color.fg_gray_30)
       }
        BadgeColor.Mint-> {
            setTextColorResource(R.color.common_brand_color)
            setBackgroundTint(R.color.brand_mint50)
       }
    }
}

/**
 * A null listener keeps whatever listener was set before.
 */
fun View.setDebounceClick(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(DebounceClickListener(listener))
    }
}

/**
 * isClickable false returns without setting a listener, so an earlier listener stays; null counts
 * as clickable. The trace runs before the click, with the same 300 ms disable as
 * setAnalyticsClick.
 */
fun View.setTraceClick(listener: View.OnClickListener?, traceClickListener: TraceClickListener?, isClickable: Boolean?) {
    if (isClickable == false)return

    this.setOnClickListener {

        this@setTraceClick.isEnabled = false

        traceClickListener?.onTraceClick(it)

        listener?.onClick(it)

        postDelayed({
            this@setTraceClick.isEnabled = true
        }, 300)
    }
}
fun View.setActivatedState(isActivated: Boolean) {
    this.isActivated = isActivated
}

fun View.setSelectedState(isSelected: Boolean) {
    this.isSelected = isSelected
}

/**
 * Loads a fresh rotation animation on each call; false stops any running view animation.
 */
fun ImageView.setLoadingAnimation(isLoading: Boolean) {
    val rotation = AnimationUtils.loadAnimation(context, R.anim.anim_rotation)
    if (isLoading) {
        startAnimation(rotation)
    } else {
        clearAnimation() // clearAnimation() fun을 이용하여 애니메이션 종료
    }
}

/**
 * values[0] is a base offset in dp and values 1 to 3 are added to it, so the view moves base, A,
 * base, B, base, C, base linearly over 1200 ms. Example: 0, 8, 4, 2 at density 2 gives 0, 16, 0,
 * 8, 0, 4, 0 px. At least four values are needed.
 */
fun View.animateBounce(bounceData: BounceValue?, startDelay: Long?) {
    if (bounceData != null && bounceData.visible) {
        val bounceArray = bounceData.values
        val bounceBase = ContextDimenExtKt.dpFloatToPx(this.context, bounceArray[0])
        val posA = ContextDimenExtKt.dpFloatToPx(this.context, bounceArray[1]) + bounceBase
        val posB = ContextDimenExtKt.dpFloatToPx(this.context, bounceArray[2]) + bounceBase
        val posC = ContextDimenExtKt.dpFloatToPx(this.context, bounceArray[3]) + bounceBase
        // "translationX" 를 이용
        val bounce = ObjectAnimator.ofFloat(this, "translationX"
                , bounceBase, posA, bounceBase, posB, bounceBase, posC, bounceBase
        )

        bounce.interpolator = LinearInterpolator()
        bounce.startDelay = startDelay ?: 0L
        bounce.duration = 1200

        // animation is the view's legacy view animation; the property animator starts only when
        // none is attached or the attached one has ended.
        if (animation == null || animation.hasEnded()) {
            val animatorSet = AnimatorSet()
            animatorSet.play(bounce)
            animatorSet.start()
        }
    }
}

/**
 * A null action removes the editor listener.
 */
fun EditText.setOnSearchAction(onAction: ((String) -> Unit)?) {
    if (onAction == null) {
        setOnEditorActionListener(null)
    } else {
        setOnEditorActionListener { view, actionId, event ->
            val isImeAction = actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE
            // Only the key-down of Enter counts, so a hardware Enter press fires once rather than
            // on both down and up.
            val isEnterKey = event != null &&
                event.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN
            if (isImeAction || isEnterKey) {
                onAction(view.editableText.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after onAction.
            false
        }
    }
}

fun TextView.setLineSpacingDp(lineHeightDp: Int?, textSizeForDp: Int?) {
    if (lineHeightDp != null && textSizeForDp != null && lineHeightDp >= 0 && textSizeForDp >= 0) {
        // The extra spacing is the difference, for example 20 and 14 give 6dp, with multiplier 1.0.
        setLineSpacing(ContextDimenExtKt.dpFloatToPx(this.context, (lineHeightDp - textSizeForDp).toFloat()), 1.0f)
    }
}

/**
 * resolveAttribute with resolveRefs true gives the resource id of the theme's selectable
 * background; false removes the background.
 */
fun View.setSelectableBackground(isVisible: Boolean) {
    if (isVisible) {
        val value = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        this.setBackgroundResource(value.resourceId)
    } else {
        this.setBackgroundResource(0)
    }
}

fun TextView.setDrawablePadding(drawablePadding: Int) {
    this.compoundDrawablePadding = drawablePadding
}

/**
 * Sets only the start drawable and clears the other three sides.
 */
fun TextView.setDrawableStartRes(resourceId: Int?, isValid: Boolean) {
    val drawable = if (isValid && resourceId != null) {
        ContextCompat.getDrawable(this.context, resourceId)
    } else {
        null
    }
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * The view must already have layout params.
 */
fun setHeightMatchParent(view: View, isMatchParent: Boolean) {
    val layoutParams = view.layoutParams
    layoutParams.height = if (isMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    view.layoutParams = layoutParams
}

/**
 * A null id, like 0, removes the icon.
 */
fun MaterialButton.setIconRes(resId: Int?) {
    if (resId == null) {
        setIconResource(0)
    } else {
        setIconResource(resId)
    }
}

fun View.setVisibleOrInvisible(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/**
 * An unknown name resolves to 0, which loadResourceRounded answers by showing the placeholder
 * shape and logging.
 */
fun ImageView.loadResourceByName(res: String?, radius: Int) {
    if (res != null) {
        loadResourceRounded(res.getDrawableResId(this.context), radius)
    }
}

/**
 * Writes the height in place, without setLayoutParams.
 */
fun View.setHeightZero(isZero: Boolean) {
    this.layoutParams.height = if (isZero) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
}

/**
 * With a uri, loads a URL or a drawable name with center crop and bordered rounded corners;
 * otherwise loads imageResource. Corners and border apply only when cornerRadiusDp is above 0.
 */
fun ImageView.loadBorderedImage(
    uri: String?,
    imageResource: Drawable,
    cornerRadiusDp: Float,
    borderWidthDp: Float,
    borderColorRes: Int
) {
    if (!uri.isNullOrEmpty()) {
        // The color int is written as a hex string, so 0xFF112233 becomes "#ff112233"; the dp
        // values are truncated to Int before the transform.
        val borderColor = "#" + Integer.toHexString(borderColorRes)
        val borderWidth = borderWidthDp.toInt()
        val transformation = MultiTransformation<Bitmap>(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            BorderedCornersTransform(this.context, cornerRadiusDp.toInt(), borderWidth, borderColor, borderWidth)
        )
        // http 로 시작하면 URL, 아니면 drawable 리소스 이름으로 로드
        val thumbRequest: RequestBuilder<Drawable> = if (uri.startsWith("http", ignoreCase = true)) {
            Glide.with(this.context).load(buildResizedUrl(uri))
        } else {
            Glide.with(this.context).load(uri.getDrawableResId(this.context))
        }
        if (cornerRadiusDp > 0f) {
            thumbRequest.apply(RequestOptions.bitmapTransform(transformation))
        }
        thumbRequest
            .error(Glide.with(this.context).load(uri))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(this)
    } else {
        val thumbRequest: RequestBuilder<Drawable> = Glide.with(this.context).load(imageResource)
        if (cornerRadiusDp > 0f) {
            val borderColor = "#" + Integer.toHexString(borderColorRes)
            val borderWidth = borderWidthDp.toInt()
            thumbRequest.apply(
                RequestOptions.bitmapTransform(
                    BorderedCornersTransform(this.context, cornerRadiusDp.toInt(), borderWidth, borderColor, borderWidth)
                )
            )
        }
        thumbRequest
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(this)
    }
}

/**
 * Uses the FAB's own hide and show.
 */
fun FloatingActionButton.setFabShown(showFab: Boolean) {
    if (!showFab) {
        this.hide()
    } else {
        this.show()
    }
}

fun View.setFadeVisible(visible: Boolean, fadeDuration: Long) {
    // 첫 바인딩에서는 태그만 남기고 애니메이션은 건너뜀
    if (this.tag == null) {
        this.tag = true
        return
    }

    // Cancelling first stops a running fade from finishing on top of the new one.
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        // ViewPropertyAnimator keeps its listener between animations, so clearing it stops an
        // earlier hide listener from setting GONE when this fade-in ends.
        animate().alpha(1f).setDuration(fadeDuration).setListener(null)
    } else {
        animate().alpha(0f).setDuration(fadeDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // alpha goes back to 1 once the view is hidden, so it is opaque if something else
                // makes it visible.
                visibility = View.GONE
                alpha = 1f
            }
        })
    }
}

/**
 * Appends fullText and makes the first occurrence of linkText clickable; fullText must contain
 * linkText. Returns this so calls can chain.
 */
fun SpannableStringBuilder.appendLinkSpan(openContentsInterface: LinkContract, fullText: String, linkText: String, linkUrl: String, showUnderline: Boolean): SpannableStringBuilder {
    this.append(fullText)
    val startIndex: Int = this.indexOf(
        linkText, startIndex = 0, ignoreCase = false
    )

    this.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            openContentsInterface.openLink(linkUrl, linkText)
        }

        // Overriding without calling super skips ClickableSpan's link color, so the link keeps the
        // surrounding text color and only the underline follows showUnderline.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = showUnderline
        }
    }, startIndex, startIndex + linkText.length, 0)

    return this
}

private fun logLottieException(result: Throwable) {
    Timber.e(result)
}

/**
 * Logs locally, records the throwable with the crash reporter and adds the failing URL to the
 * report.
 */
private fun onLottieError(jsonUrl: String, result: Throwable) {
    Timber.e(result)
    CrashReporter.recordException(result)
    CrashReporter.logMessage("[Lottie Exception] $jsonUrl")
}

private fun playLottie(view: LottieAnimationView) {
    view.playAnimation()
}

/**
 * An Activity is itself a ContextWrapper whose base is not an Activity, so it comes back as it is;
 * a wrapper directly around an Activity returns that Activity; deeper wrappers are returned
 * unchanged.
 */
fun getActivityContext(context: Context): Context {
    return when (context) {
        is ContextWrapper -> {
            if (context.baseContext is Activity) {
                context.baseContext as Activity
            } else {
                context
            }
        }
        else -> {
            context
        }
    }
}

/**
 * getIdentifier returns 0 when no drawable has that name.
 */
private fun String.getDrawableResId(context: Context): Int =
    context.resources.getIdentifier(this, "drawable", context.packageName)

// The calls above name the app.ext / app.ui.ext extension files by their Java facade classes, which
// Kotlin cannot reference; these hold the same calls under those names.
private object ViewExt {
    fun dpToPxInt(view: View, dp: Int): Int = view.dpToPxInt(dp)
    fun pxToDpInt(view: View, px: Int): Int = view.pxToDp(px)
    fun animateWithResource(view: View, resourceId: Int) = view.animateWithResource(resourceId)
}

private object ContextDimenExtKt {
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)
    /**
     * The dpFloatToPx result is converted to Float for callers that build animator values.
     */
    fun dpFloatToPx(context: Context, dp: Float): Float = context.dpFloatToPx(dp).toFloat()
}

private object LottieImageViewExtKt {
    fun loadCachedLottieAnimation(view: LottieAnimationView, scope: kotlinx.coroutines.CoroutineScope?, url: String?, cacheUtils: CacheUtils?) =
        view.loadCachedLottieAnimation(scope, url, cacheUtils)
}
