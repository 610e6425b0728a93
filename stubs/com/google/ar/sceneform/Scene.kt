// Stand-in for Sceneform's Scene (not served): holds the node tree, the camera and the update
// listeners. No frames are produced, so the listeners are kept but never called.
package com.google.ar.sceneform

class FrameTime

class Camera : Node() {
    /** The reference field of view; the stand-in has no device camera to read it from. */
    var verticalFovDegrees: Float = 69.25576f
}

class Scene : NodeParent() {
    fun interface OnUpdateListener {
        fun onUpdate(frameTime: FrameTime)
    }

    val camera = Camera()

    private val updateListeners = mutableListOf<OnUpdateListener>()

    fun addOnUpdateListener(listener: OnUpdateListener) {
        updateListeners.add(listener)
    }
}
