/*
 * Holds the screen's two LiveData channels and wraps analytics and video file cleanup. The
 * activity observes videoUri to push its video view and resultUri to finish with a result.
 * Deleting or clearing videos goes through the injected VideoMediaHelper.
 */
package com.lornera.wadiz.view.vision

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import media.VideoMediaHelper

class VisionCameraViewModel @Inject constructor(
	val videoMediaHelper: VideoMediaHelper,
	private val tracer: TracerInterface
) : ViewModel() {

	val videoUri = MutableLiveData<Uri>()

	val resultUri = MutableLiveData<Uri>()

	fun trackEvent(eventLabel: String, eventActionType: EventActionType) =
		tracer.tracking(TraceModelEvent.eventArBirthday(eventLabel, eventActionType))

	fun deleteVideoFile() {
		// The current URI is captured before launching, so a later change to videoUri does not
		// alter which file is deleted.
		videoUri.value?.let {
			viewModelScope.launch(Dispatchers.Main) {
				videoMediaHelper.deleteVideo(it)
				// Posting null notifies observers; the activity ignores null for navigation but
				// clears its shown URI.
				videoUri.value = null
			}
		}
	}

	suspend fun cleanUpVideos() {
		videoMediaHelper.clearVideos()
	}
}
