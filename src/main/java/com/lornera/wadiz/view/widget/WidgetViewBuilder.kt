/*
 * Gathers one widget's display state through chained setters and renders it into RemoteViews in
 * updateWidget. bind must run first because it obtains the AppWidgetManager that updateWidget
 * uses; the other setters only store values and can come in any order. updateWidget picks a layout
 * by width, applies colors and texts and switches between the loading, error and normal views. It
 * then starts a Glide load for the thumbnail, wires two click targets and pushes the views to the
 * widget.
 */
package com.lornera.wadiz.view.widget

import app.ext.appendQueryParam

import app.deeplink.ServerEnvironment

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lornera.wadiz.R
import com.lornera.wadiz.view.intro.IntroActivity
import app.entity.StoreMakerWidgetEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WidgetViewBuilder(
    private val context: Context
) {

    private lateinit var appWidgetManager: AppWidgetManager
    private var widgetId: Int = 0
    private var isOnSale: Boolean = false
    private var progress: Int = 0
    private var title: String? = null
    private var imageUrl: String? = null
    private var qty: Int? = null
    /**
     * Formatted when the builder is created, so it shows creation time unless setUpdateTime
     * replaces it.
     */
    private var updateTime: String = dateFormat.format(Date())
        private set
    private var loading: Boolean = false
    private var errorCode: String? = null
    /**
     * Used only when the widget options give no positive max width.
     */
    private var smallSize: Boolean = false
    /**
     * null shows "-" and anything above 999 shows "+999"; for example 1200 becomes "+999" and 42
     * stays "42".
     */
    private fun formatCount(count: Int?): String {
        return when {
            count == null -> "-"
            count > 999 -> "+999"
            else -> "$count"
        }
    }

    fun updateWidget() {
        // A max width of 150 or less selects the small layout, so 140 is small and 200 is large. A
        // missing options bundle or a width of 0 falls back to smallSize.
        val isSmallSize = appWidgetManager.getAppWidgetOptions(widgetId)?.run {
            getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                .takeIf { it > 0 }
                ?.let { it <= 150 } ?: smallSize
        } ?: smallSize

        val layout =
            if (isSmallSize) {
                R.layout.widget_store_status_small
            } else {
                R.layout.widget_store_status
            }
        val views = RemoteViews(context.packageName, layout)
        // isOnSale holds the entity's isDarkTheme value from bind and chooses both text colors.
        val normalTextColor = if (isOnSale) {
            -0x1
        } else {
            ContextCompat.getColor(context, R.color.x33333D)
        }
        val extraTextColor = ContextCompat.getColor(context, if (isOnSale) R.color.x0D8BFE else R.color.x237AF2)
        views.setTextColor(R.id.txt_project_title, normalTextColor)
        views.setTextColor(R.id.txt_count_label, normalTextColor)
        views.setTextColor(R.id.txt_count, normalTextColor)
        views.setTextColor(R.id.txt_count_label, normalTextColor)
        views.setTextColor(R.id.txt_title, normalTextColor)
        views.setTextColor(R.id.txt_update_time, extraTextColor)
        views.setTextViewText(R.id.txt_project_title, title ?: "")
        views.setTextViewText(R.id.txt_count, formatCount(qty))
        views.setTextViewText(R.id.txt_update_time, updateTime)
        // While loading, only the spinner shows. Otherwise an error code shows only the error
        // text, and no code shows the title and section.
        if (loading) {
            views.setViewVisibility(R.id.txt_project_title, View.INVISIBLE)
            views.setViewVisibility(R.id.section, View.INVISIBLE)
            views.setViewVisibility(R.id.prog_status, View.VISIBLE)
            views.setViewVisibility(R.id.txt_error, View.INVISIBLE)
        } else {
            if (errorCode != null) {
                views.setViewVisibility(R.id.txt_project_title, View.INVISIBLE)
                views.setViewVisibility(R.id.section, View.INVISIBLE)
                views.setViewVisibility(R.id.prog_status, View.INVISIBLE)
                views.setViewVisibility(R.id.txt_error, View.VISIBLE)
                // "logout" and "invalid_user" have their own strings; any other code, such as
                // "error", shows the unknown-error text.
                views.setTextViewText(R.id.txt_error, context.getString(
                    if (errorCode == "logout") R.string.txt_error_logout
                    else if (errorCode == "invalid_user") R.string.txt_error_invalid_user
                    else R.string.txt_error_unknown
                ))
            } else {
                views.setViewVisibility(R.id.txt_project_title, View.VISIBLE)
                views.setViewVisibility(R.id.section, View.VISIBLE)
                views.setViewVisibility(R.id.prog_status, View.INVISIBLE)
                views.setViewVisibility(R.id.txt_error, View.INVISIBLE)
            }
        }

        views.setInt(R.id.progress, "setColorFilter", if (isOnSale) Color.BLACK else Color.WHITE)
        // Maps progress 0..100 to image alpha 255..0; for example, progress 40 gives 255 - 102 =
        // 153.
        views.setInt(R.id.progress, "setImageAlpha", 255 - (progress * 2.55f).toInt())

        // Runs only when not loading and a URL exists; with an error code the placeholder drawable
        // is loaded instead of the URL. The load is asynchronous, and WidgetImageTarget pushes the
        // bitmap to the widget when it is ready.
        imageUrl?.takeIf { !loading }?.let {
            val target = WidgetImageTarget(views, context, intArrayOf(widgetId))
            val options = RequestOptions()
                .override(100, 100)
                .placeholder(R.drawable.ic_progress)
                .error(R.drawable.ic_progress)

            Glide.with(context)
                .asBitmap()
                .load(
                    if (errorCode != null) R.drawable.ic_progress else it
                )
                .apply(options)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(14))))
                .into(target)
        }


        // 상단 영역 클릭: 위젯 리시버로 브로드캐스트
        run {
            // The request code is widgetId, so each widget keeps its own broadcast PendingIntent.
            // Without it, FLAG_UPDATE_CURRENT would overwrite the widgetId extra of a shared one,
            // because extras are not part of intent matching.
            val intent = Intent(
                context,
                com.lornera.wadiz.receiver.StoreMakerWidgetReceiver::class.java
            )
            intent.action = context.getString(R.string.widget_update_action)
            intent.putExtra("widgetId", widgetId)
            views.setOnClickPendingIntent(
                R.id.top_area,
                PendingIntent.getBroadcast(
                    context,
                    widgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        // 하단 영역 클릭: 앱의 메이커 화면 열기
        run {

            // widget_status is "valid" with no error, "error" for "invalid_user", and the code
            // itself otherwise, for example "logout".
            val intent = Intent(context, IntroActivity::class.java)
            intent.data = Uri.parse(
                ServerEnvironment.getServerMode2().getAbsoluteUrl("/web/mywadiz/maker").appendQueryParam(
                    "widget_status",
                    when (errorCode) {
                        null -> "valid"
                        "invalid_user" -> "error"
                        else -> errorCode
                    }.toString()
                )
            )
            // Request code 0 is shared by every widget, but intents with different data URIs still
            // get separate PendingIntents because data is part of intent matching.
            views.setOnClickPendingIntent(
                R.id.footer_area,
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        // Replaces the widget's whole content; the thumbnail arrives later through the Glide
        // target.
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * Must be called before updateWidget, which relies on the manager set here.
     */
    fun bind(widgetId: Int, project: StoreMakerWidgetEntity): WidgetViewBuilder {
        appWidgetManager = AppWidgetManager.getInstance(context)
        this.widgetId = widgetId
        title = project.projectTitle
        imageUrl = project.projectThumbnailUrl
        isOnSale = project.isDarkTheme
        progress = project.transparency
        return this
    }

    fun setQty(count: Int?): WidgetViewBuilder {
        qty = count
        return this
    }

    fun setErrorCode(error: String?): WidgetViewBuilder {
        errorCode = error
        return this
    }

    fun setLoading(visibility: Boolean): WidgetViewBuilder {
        loading = visibility
        return this
    }

    fun setSmallSize(isSmallSize: Boolean): WidgetViewBuilder {
        smallSize = isSmallSize
        return this
    }

    companion object {
        /**
         * One shared formatter with a fixed Korean locale, also used for each builder's default
         * updateTime.
         */
        @SuppressLint("ConstantLocale")
        private val dateFormat = SimpleDateFormat("a h:mm 기준", Locale.KOREA)

        /**
         * Returns that same shared instance, so text passed to setUpdateTime can follow the
         * default pattern.
         */
        fun getDateFormat(): SimpleDateFormat {
            return dateFormat
        }
    }

    fun setUpdateTime(updateTime: String): WidgetViewBuilder {
        this.updateTime = updateTime
        return this
    }
}
