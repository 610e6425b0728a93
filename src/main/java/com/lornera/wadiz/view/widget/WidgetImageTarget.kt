/*
 * Glide target that places a loaded bitmap into R.id.image of the given RemoteViews and, through
 * AppWidgetTarget, pushes it to the listed widget ids; the override only delegates to the parent.
 */
package com.lornera.wadiz.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.lornera.wadiz.R

class WidgetImageTarget(
    views: RemoteViews,
    context: Context,
    ids: IntArray
) : AppWidgetTarget(context, R.id.image, views, *ids) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)

    }
}
