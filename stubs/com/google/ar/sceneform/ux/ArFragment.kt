// Stand-in for Sceneform's ArFragment (not served): a fragment whose view is the stand-in
// ArSceneView.
package com.google.ar.sceneform.ux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.ar.sceneform.ArSceneView

open class ArFragment : Fragment() {
    lateinit var arSceneView: ArSceneView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ArSceneView(inflater.context).also { arSceneView = it }
}
