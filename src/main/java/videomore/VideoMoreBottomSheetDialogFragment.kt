package videomore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.VideoMoreBinding
import app.hilt.fragment.HiltBottomSheetDialogFragment
import app.navigation.Navigator
import app.ui.base.EventObserver
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.view.video.dialog.more.VideoMoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

/**
 * The shorts screen's "more" sheet (dialog_video_more_bottom_sheet): its entry runs
 * VideoMoreViewModel.openSurveyForm, whose trace and page this sheet sends on. The shorts screen
 * passes the video as the "YOUTUBE_ID_KEY" argument, which the view model reads.
 */
@AndroidEntryPoint
class VideoMoreBottomSheetDialogFragment : HiltBottomSheetDialogFragment() {

    private val viewModel: VideoMoreViewModel by viewModels()

    @Inject
    lateinit var tracer: Provider<TracerInterface>

    @Inject
    lateinit var navigator: Provider<Navigator>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VideoMoreBinding>(
            inflater,
            R.layout.dialog_video_more_bottom_sheet,
            container,
            false,
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getIntEvents().observe(viewLifecycleOwner, EventObserver { (code, value) ->
            when (code) {
                // a trace (UiEvents.postTrace)
                4 -> (value as? TraceModel)?.let { tracer.get().tracking(it) }
                // a page (UiEvents.openUrl): the sheet closes and the page opens
                6 -> (value as? String)?.let { url ->
                    dismiss()
                    navigator.get().openUrl(url)
                }
            }
        })
    }
}
