// Stand-in for Sceneform's ArSceneView (not served): a plain view that holds a Scene. No ARCore
// session is opened, so session stays null and nothing is drawn.
package com.google.ar.sceneform

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.widget.FrameLayout
import com.google.ar.core.Session

class ArSceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val scene = Scene()

    var session: Session? = null
        private set

    private var cameraStreamRenderPriority = 0

    fun setCameraStreamRenderPriority(priority: Int) {
        cameraStreamRenderPriority = priority
    }

    /** Copies the rendered frames to [surface]; the stand-in renders none. */
    fun startMirroringToSurface(surface: Surface, left: Int, bottom: Int, width: Int, height: Int) {
    }

    fun stopMirroringToSurface(surface: Surface) {
    }
}
