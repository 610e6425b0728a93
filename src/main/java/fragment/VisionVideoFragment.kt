package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lornera.wadiz.R
import com.lornera.wadiz.view.vision.VisionCameraViewModel

/**
 * Preview of the video just recorded by the AR camera, played in a loop. Retake discards the file
 * and goes back to the camera; use hands the video's uri to VisionCameraActivity as the result.
 */
class VisionVideoFragment : Fragment() {
    private val viewModel: VisionCameraViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vision_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoView = view.findViewById<VideoView>(R.id.vision_video)
        viewModel.videoUri.value?.let { uri ->
            videoView.setVideoURI(uri)
            videoView.setOnPreparedListener { player ->
                player.isLooping = true
                player.start()
            }
        }
        view.findViewById<View>(R.id.vision_retake_button).setOnClickListener {
            videoView.stopPlayback()
            viewModel.deleteVideoFile()
            parentFragmentManager.popBackStack()
        }
        view.findViewById<View>(R.id.vision_use_button).setOnClickListener {
            videoView.stopPlayback()
            viewModel.resultUri.value = viewModel.videoUri.value
        }
    }
}
