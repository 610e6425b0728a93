/*
 * An AR camera screen that, after its root view is measured, finds a child AR fragment, places two
 * view-based backdrop nodes (a character panel and confetti) in the scene, and puts a hat model on
 * each tracked face. Face nodes live in a map keyed by face; a scene update listener adds them for
 * new faces and detaches them once tracking stops. A recorder attached to the scene view is
 * started and stopped from the timer button, on timer completion, or on pause, and its output uri
 * goes to the shared view model. Starting a recording also slides three character images sideways.
 * `faceArFragment` must be assigned before the renderable setup and listener, which all read it.
 */
package com.lornera.wadiz.view.vision.ar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.ar.core.AugmentedFace
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Renderable
import com.google.ar.sceneform.rendering.ViewRenderable
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.view.vision.FaceTrackingNode
import com.lornera.wadiz.view.vision.VisionCameraViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext.dpToPx
import com.lornera.wadiz.view.vision.databinding.FaceArFragmentBinding
import app.ui.ext.loadImage

/**
 * Face AR fragment with a tracked hat overlay and slide-in characters.
 */
class FaceArFragment : VisionBaseFragment() {

    private val viewModel: VisionCameraViewModel by activityViewModels()
    private lateinit var binding: FaceArFragmentBinding
    private lateinit var faceArFragment: FaceArBaseFragment

    private var recorder: FaceVideoRecorder? = null
    private var cakeView: ImageView? = null
    private var zingugView: ImageView? = null
    private var jiniView: ImageView? = null
    private var joyView: ImageView? = null
    /**
     * Slides zingug 115dp right and jini and joy 100dp and 110dp left over 700 ms. `start()`
     * returns Unit, so each `?: return` fires only when that view is null, and a null view stops
     * every animation after it.
     */
    private fun slideCharacters(context: Context) {
        zingugView?.animate()?.translationX(115.dpToPx(context).toFloat())?.setDuration(700L)?.start() ?: return
        jiniView?.animate()?.translationX((-100).dpToPx(context).toFloat())?.setDuration(700L)?.start() ?: return
        joyView?.animate()?.translationX((-110).dpToPx(context).toFloat())?.setDuration(700L)?.start() ?: return
    }

    // Shifts the default Y offset by how far the current vertical field of view differs from the reference one.
    private fun computeNodePosition(z: Float, defaultY: Float): Vector3 {
        // Reference half-angle, negative like the computed one. Example: with a 60° camera FOV,
        // current is -30, variation is -34.628 - (-30) = -4.628, and a defaultY of -1.8 becomes
        // -1.8 + 4.628 / 26 ≈ -1.622.
        val defaultVerticalFovDegrees = -34.62788009643555
        var currentVerticalFovDegrees = defaultVerticalFovDegrees
        // If the scene or camera cannot be read yet, the exception is swallowed, variation stays 0
        // and defaultY is returned unchanged.
        try {
            currentVerticalFovDegrees = -(faceArFragment.arSceneView.scene.camera.verticalFovDegrees / 2.0)
        } catch (_: Exception) {
        }
        val variationDegrees = defaultVerticalFovDegrees - currentVerticalFovDegrees
        return Vector3(0f, (defaultY - (variationDegrees / 26)).toFloat(), z)
    }

    /**
     * Both builds finish asynchronously, so the two nodes may be attached in either order, after
     * this method returns.
     */
    private fun initBackgroundRenderables() {
        ViewRenderable.builder()
            .setView(context, R.layout.layout_vision_background)
            .build()
            .thenAccept { attachCharacter(it) }
        ViewRenderable.builder()
            .setView(context, R.layout.layout_vision_background_confetti)
            .build()
            .thenAccept { attachConfetti(it) }
    }

    private fun attachConfetti(bgRenderable: ViewRenderable) {
        ::Node.invoke().apply {
            setParent(faceArFragment.arSceneView.scene)
            // The update listener finds this node by name to reposition it on the first frame.
            name = "confettiName"
            localPosition = computeNodePosition(-2.1f, -2.5f)
            renderable = bgRenderable
        }
    }

    private fun attachCharacter(bgRenderable: ViewRenderable) {
        val characterNode = ::Node.invoke()

        cakeView = bgRenderable.view.findViewById(R.id.iv_vision_cake)
        cakeView?.loadImage(R.drawable.vision_birth_day_cake)

        jiniView = bgRenderable.view.findViewById(R.id.iv_vision_character_jini)
        jiniView?.loadImage(R.drawable.vision_birth_day_character_jini)

        zingugView = bgRenderable.view.findViewById(R.id.iv_vision_character_zingug)
        zingugView?.loadImage(R.drawable.vision_birth_day_character_zingug)

        joyView = bgRenderable.view.findViewById(R.id.iv_vision_character_joy)
        joyView?.loadImage(R.drawable.vision_birth_day_character_joy)

        // Widening reads the scene view's width, which is only meaningful after layout, so setup
        // waits for the measured callback.
        bgRenderable.view.findViewById<View>(R.id.cl_ar_character).also { matchSceneWidth(it) }

        characterNode.apply {
            setParent(faceArFragment.arSceneView.scene)
            name = "characterName"
            localPosition = computeNodePosition(-2.0f, -1.8f)
            renderable = bgRenderable
        }
    }

    private fun initFaceHat() {
        // Captured by the listener, which returns early until the model has loaded, so no face
        // nodes are made before then.
        var faceRegionsRenderable: ModelRenderable? = null

        ModelRenderable.builder()
            .setSource(context, R.raw.hat_face)
            .build()
            .thenAccept { renderable ->
                faceRegionsRenderable = renderable
                renderable.isShadowCaster = false
                renderable.isShadowReceiver = false
            }

        val sceneView = faceArFragment.arSceneView
        sceneView.setCameraStreamRenderPriority(Renderable.RENDER_PRIORITY_FIRST)
        val scene = sceneView.scene

        val faceParentNode = ::Node.invoke().apply {
            setParent(scene)
            localPosition = Vector3(1f, 1f, -3f)
        }

        val faceNodeMap = HashMap<AugmentedFace, FaceTrackingNode>()
        // Positions are recomputed once, from the first update that has both a model and a
        // session, replacing the offsets computed at attach time. A backdrop node not attached yet
        // is not found and keeps its attach-time position.
        var isFirstFrame = false

        scene.addOnUpdateListener {
            val renderable = faceRegionsRenderable ?: return@addOnUpdateListener
            val session = sceneView.session ?: return@addOnUpdateListener
            if (!isFirstFrame) {
                isFirstFrame = true
                faceArFragment.arSceneView.scene.children
                    .find { it.name == "characterName" }?.localPosition = computeNodePosition(-2.0f, -1.8f)
                faceArFragment.arSceneView.scene.children
                    .find { it.name == "confettiName" }?.localPosition = computeNodePosition(-2.1f, -2.5f)
            }

            // Only faces not already in the map get a new node parented under `faceParentNode`;
            // known faces keep their existing node.
            session.getAllTrackables(AugmentedFace::class.java).forEach { face ->
                if (!faceNodeMap.containsKey(face)) {
                    FaceTrackingNode(face).apply {
                        setParent(faceParentNode)
                        localPosition = Vector3(1f, 1f, -3f)
                        primaryNode.localPosition = Vector3(1f, 1f, -3f)
                        secondaryNode.localPosition = Vector3(1f, 1f, -3f)
                        setFaceRegionsRenderable(renderable)
                        faceNodeMap[face] = this
                    }
                }
            }

            // An explicit iterator lets entries be removed during traversal; `setParent(null)`
            // detaches the node from the scene before its entry is dropped.
            val iter = faceNodeMap.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                val face = entry.key
                if (face.trackingState == TrackingState.STOPPED) {
                    entry.value.setParent(null)
                    iter.remove()
                }
            }
        }
    }

    private fun setupFace(context: Context) {
        // Must come first, since the renderable, hat and recorder setup all read this field; the
        // cast throws if the fragment is missing or of another type.
        faceArFragment = childFragmentManager.findFragmentById(R.id.face_fragment) as FaceArBaseFragment
        initBackgroundRenderables()
        initFaceHat()

        // The callback publishes the finished video's uri through the shared view model.
        recorder = FaceVideoRecorder(context, viewModel.videoMediaHelper) { uri ->
            viewModel.videoUri.value = uri
        }
        recorder?.attachTo(faceArFragment.arSceneView)

        // Timer completion stops only an active recording, so completing with nothing recording
        // does nothing.
        binding.recordTimerButton.let { timerButton ->
            timerButton.setOnCompleteListener {
                if (recorder?.isRecording() == true) {
                    stopRecord()
                }
            }
            timerButton.setOnClickListener(::onRecordClick)
        }
    }

    /**
     * Toggles recording; a manual stop also cancels the timer button, while a start logs a click
     * event.
     */
    private fun onRecordClick(v: View) {
        if (recorder?.isRecording() == true) {
            stopRecord()
            binding.recordTimerButton.cancelRecording()
        } else {
            startRecord()
            viewModel.trackEvent("촬영", EventActionType.Click)
        }
    }

    private fun matchSceneWidth(view: View) {
        val sceneWidth = faceArFragment.arSceneView.width
        view.updateLayoutParams {
            // The panel is made 500 pixels wider than the scene view.
            width = sceneWidth + 500
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FaceArFragmentBinding.inflate(
        inflater,
        R.layout.fragment_face_ar_camera,
        container,
        false
    ).also {
        binding = it
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The context is captured now, and `setupFace` runs later from the callback passed to
        // `doOnMeasured`.
        context?.let { ctx ->
            binding.root.doOnMeasured {
                setupFace(ctx)
            }
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // These fields are cleared without stopping the recorder; an active recording was already
        // stopped in `onPause`, which precedes `onDestroyView`.
        recorder = null
        cakeView = null
        zingugView = null
        jiniView = null
        joyView = null
    }

    override fun onPause() {
        // A recording in progress is stopped whenever the fragment leaves the foreground.
        if (recorder?.isRecording() == true) {
            stopRecord()
        }
        super.onPause()
    }

    private fun startRecord() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The button is disabled while the start steps run, then enabled again so it can stop
            // the recording.
            binding.recordTimerButton.isEnabled = false
            binding.recordTimerButton.startRecording()
            recorder?.start()
            binding.recordingIndicator.visibility = View.VISIBLE
            context?.let { slideCharacters(it) }
            binding.recordTimerButton.isEnabled = true
        }
    }

    private fun stopRecord() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Stopping hides the indicator; the uri arrives later through the recorder callback.
            recorder?.stop()
            binding.recordingIndicator.visibility = View.INVISIBLE
        }
    }

    companion object
}
