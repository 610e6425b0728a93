package com.lornera.wadiz.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list of cards whose impressions are tracked, as the recent-project dialog shows them. */
class ImpressionContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
