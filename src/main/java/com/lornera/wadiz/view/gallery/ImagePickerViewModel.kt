/*
 * Holds the picker's selection and turns user actions into events for the activity. toggleImage
 * checks the file size and the selection cap before changing selectedImages, then emits
 * EVENT_CHECK_BOX. requestFinish emits EVENT_FINISH.
 */
package com.lornera.wadiz.view.gallery

import android.net.Uri
import androidx.databinding.ObservableArrayList
import androidx.hilt.lifecycle.ViewModelInject
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import java.io.File
import resource.StringResourceService

internal class ImagePickerViewModel @ViewModelInject constructor(
    private val string: StringResourceService,
    private val liveEvent: UiEvents
) : BaseRxViewModel(), UiEvents by liveEvent {

    companion object {
        internal const val EVENT_CHECK_BOX = 0xFF01
        internal const val EVENT_FINISH = 0xFF02
    }

    val selectedImages = ObservableArrayList<Uri>()

    fun toggleImage(selectedCount: Int, uri: Uri, position: Int) {
        // Files larger than 3 MB are rejected
        if (File(uri.path).length() > 3145728L) {
            // An oversized file only shows a message and leaves the selection unchanged.
            setMessage(string.getFileSizeLimitMessage())
            return
        }

        // A positive selectedCount removes the uri and yields true. Zero or less adds it, unless
        // five are already selected, in which case no event is sent.
        val removed = if (selectedCount > 0) {
            selectedImages.remove(uri)
            true
        } else {
            // At most 5 images can be selected
            if (selectedImages.size >= 5) return

            selectedImages.add(uri)
            false
        }
        trackCode(EVENT_CHECK_BOX, position to removed)
    }

    fun requestFinish(isCancel: Boolean) {
        trackCode(EVENT_FINISH, isCancel)
    }
}
