package com.lornera.wadiz.view.vision

import com.google.ar.core.AugmentedFace
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ModelRenderable

/**
 * The node FaceArFragment keeps for one tracked face. The face-region model (the hat) goes on the
 * primary child; the secondary child is the second anchor point placed with it.
 */
class FaceTrackingNode(val face: AugmentedFace) : Node() {
    val primaryNode = Node().also { it.setParent(this) }
    val secondaryNode = Node().also { it.setParent(this) }

    fun setFaceRegionsRenderable(renderable: ModelRenderable) {
        primaryNode.renderable = renderable
    }
}
