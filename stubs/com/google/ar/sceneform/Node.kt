// Stand-in for Sceneform's scene graph (com.google.ar.sceneform, not served): nodes keep their name,
// local position, renderable and children; nothing is rendered.
package com.google.ar.sceneform

import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Renderable

abstract class NodeParent {
    private val childList = mutableListOf<Node>()

    val children: List<Node>
        get() = childList

    internal fun addChild(node: Node) {
        childList.add(node)
    }

    internal fun removeChild(node: Node) {
        childList.remove(node)
    }
}

open class Node : NodeParent() {
    var name: String? = null
    var localPosition: Vector3 = Vector3(0f, 0f, 0f)
    var renderable: Renderable? = null

    var parent: NodeParent? = null
        private set

    /** Moves this node under [parent]; null detaches it. */
    fun setParent(parent: NodeParent?) {
        this.parent?.removeChild(this)
        this.parent = parent
        parent?.addChild(this)
    }
}
