// Stand-in for Sceneform's renderables (not served): builders complete at once; a model keeps only
// its source and a view renderable holds the inflated view. Nothing is rendered.
package com.google.ar.sceneform.rendering

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.util.concurrent.CompletableFuture

abstract class Renderable {
    var isShadowCaster: Boolean = true
    var isShadowReceiver: Boolean = true

    companion object {
        const val RENDER_PRIORITY_FIRST = 0
    }
}

class ModelRenderable private constructor(val sourceResId: Int) : Renderable() {
    class Builder {
        private var sourceResId = 0

        fun setSource(context: Context?, resId: Int) = apply { sourceResId = resId }

        fun build(): CompletableFuture<ModelRenderable> = CompletableFuture.completedFuture(ModelRenderable(sourceResId))
    }

    companion object {
        fun builder() = Builder()
    }
}

class ViewRenderable private constructor(val view: View) : Renderable() {
    class Builder {
        private var context: Context? = null
        private var layoutResId = 0

        fun setView(context: Context?, layoutResId: Int) = apply {
            this.context = context
            this.layoutResId = layoutResId
        }

        /** Fails the future when no context was given. */
        fun build(): CompletableFuture<ViewRenderable> {
            val ctx = context ?: return CompletableFuture<ViewRenderable>().apply {
                completeExceptionally(IllegalStateException("no context"))
            }
            return CompletableFuture.completedFuture(ViewRenderable(LayoutInflater.from(ctx).inflate(layoutResId, null)))
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
