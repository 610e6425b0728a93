/*
 * Builds an image view from server data that shows either a static image or a looping Lottie
 * animation, with the layout picked by view. A match-parent width with a ratio gives a
 * ConstraintLayout wrapper whose single child is sized by that ratio. Any other width gives one
 * view sized directly from width and height. Both paths load content the same way and call
 * startAction on clicks on the image itself.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin
import app.ext.dpToPx
import app.ui.ext.loadImage

/**
 * 이미지 ui
 */
data class ServerImageComponent(
    override val type: String,
    override val action: ServerAction?,
    val width: Int?,
    val height: Int?,
    val maxWidth: Int?,
    val lottieUrl: String?, // 로띠 애니매이션 url 값
    val imageUrl: String?,
    val fileName: String?,
    val ratio: String?,
    val margin: ServerMargin?,
    val gravity: ServerGravity?
) : ServerBaseViewComponent(type, action) {


    /**
     * width, ratio 값에 따른 view 생성
     */
    override fun view(context: Context, bundle: Bundle?): View {
        val width = width

        // width - match_parent and constraint 일 경우
        if (width == -1 && ratio != null) {
            // Width -1 is ViewGroup.LayoutParams.MATCH_PARENT; for example, width -1 with ratio
            // 16:9 takes this branch, while width -1 with a null ratio, or width 200 with any
            // ratio, falls to the fixed branch.
            return constraintImageView(context)
        } else {
            // 나머지
            return fixedSizeImageView(context)
        }
    }

    // fix size 의 이미지 생성
    private fun fixedSizeImageView(context: Context): LottieAnimationView {
        // A null width or height falls back to WRAP_CONTENT; other values, -1 included, are passed
        // as given to linearLayoutParams.
        var imageView = LottieAnimationView(context).also { simpleDraweeView ->
            simpleDraweeView.layoutParams = linearLayoutParams(context, width ?: ViewGroup.LayoutParams.WRAP_CONTENT, height ?: ViewGroup.LayoutParams.WRAP_CONTENT, margin, gravity)
        }

        // A null or empty lottieUrl shows a static image from imageUrl or fileName; any other
        // value plays the animation instead.
        if (lottieUrl.isNullOrEmpty()) {
            // 이미지 로드
            imageView.loadImage(imageUrl, fileName)
        } else {
            // 로띠 애니매이션
            setLottieImage(imageView, lottieUrl)
        }

        // 클릭 이벤트 설정
        imageView.setOnClickListener { startAction() }
        return imageView
    }

    // 비율을 가진 이미지 생성
    private fun constraintImageView(context: Context): ConstraintLayout {
        // On this path width is always -1, so the wrapper fills the parent's width and its child
        // takes the ratio inside it.
        val constraintLayout = ConstraintLayout(context).apply {
            // width match or wrap
            val width = this@ServerImageComponent.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = linearLayoutParams(
                context,
                width,
                this@ServerImageComponent.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                margin,
                gravity
            )
        }

        // Size 0 by 0 is MATCH_CONSTRAINT, so the child's size comes from its constraints and
        // dimensionRatio, and pinning all four edges to the parent centres it.
        val imageView = LottieAnimationView(context).apply {
            id = ViewCompat.generateViewId()
            // contraint default layout
            val params = ConstraintLayout.LayoutParams(
                0,
                0
            ).apply {
                // width : image 비율
                dimensionRatio = ratio
                // constraint end, topm bottom, start
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                if (this@ServerImageComponent.maxWidth != null) {
                    // maxWidth is given in dp and is converted to px here as the upper limit on
                    // the ratio-sized width.
                    matchConstraintMaxWidth = this@ServerImageComponent.maxWidth.dpToPx(context)
                }
            }

            layoutParams = params

        }

        // 로띠 / 이미지 여부
        if (lottieUrl.isNullOrEmpty()) {
            imageView.loadImage(imageUrl, fileName)
        } else {
            setLottieImage(imageView, lottieUrl)
        }

        // 클릭 event
        imageView.setOnClickListener {
            startAction()
        }
        // contraint layout 에 imageView 추가
        constraintLayout.addView(imageView)

        return constraintLayout
    }

    // 로띠 셋팅
    private fun setLottieImage(imageView: LottieAnimationView, lottieUrl: String?) {
        // The listener is registered before the URL load starts and does nothing, so a failed load
        // leaves the view without content.
        imageView.setFailureListener {
            // 로드 실패
        }
        imageView.setAnimationFromUrl(lottieUrl)
        // The animation loops with no end and starts playing as soon as it is set up.
        imageView.repeatCount = LottieDrawable.INFINITE
        imageView.playAnimation()
    }
}
