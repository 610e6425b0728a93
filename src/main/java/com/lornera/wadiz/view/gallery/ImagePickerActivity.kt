/*
 * Lets the user pick images from a grid and returns the chosen ones to the caller. onCreate binds
 * the view model and attaches spacing and an adapter that shares the view model's selectedImages
 * list, then observes its events. onLiveEvent sends checkbox events to adapter refreshes and
 * finish events to finishWithResult.
 */
package com.lornera.wadiz.view.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ImagePickerBinding2
import com.lornera.wadiz.R
import app.decoration.GridSpacingDecoration
import gallery.ImagePickerAdapter

class ImagePickerActivity : ImagePickerActivityBase<ImagePickerBinding2>(R.layout.activity_image_picker) {

    private val viewModel: ImagePickerViewModel by viewModels()

    lateinit var images: List<Uri>
    lateinit var itemDecoration: GridSpacingDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            setViewModel(viewModel)

            pickerList.run {
                itemDecoration.also { addItemDecoration(it) }
                adapter = ImagePickerAdapter(images, viewModel, viewModel.selectedImages)
            }
        }

        observeLiveEvent(viewModel)
    }

    override fun onLiveEvent(type: Int, data: Any?) {
        when (type) {
            // The Boolean is toggleImage's removed flag. A removal redraws every item, while an
            // addition redraws only its own position.
            ImagePickerViewModel.EVENT_CHECK_BOX -> with(data as Pair<Int, Boolean>) {
                refreshAdapter(first, second)
            }
            ImagePickerViewModel.EVENT_FINISH -> finishWithResult(data as Boolean)
        }
    }

    private fun refreshAdapter(position: Int, notifyAll: Boolean) {
        binding.pickerList.adapter?.run {
            if (notifyAll) notifyDataSetChanged()
            else notifyItemChanged(position)
        }
    }

    /**
     * On cancel no result is set, so the caller gets RESULT_CANCELED. Otherwise each selected Uri
     * goes back as a string array under the extra key.
     */
    private fun finishWithResult(isCancel: Boolean) {
        if (!isCancel) {
            arrayListOf<String>().also { images ->
                viewModel.selectedImages.forEach { images.add(it.toString()) }

                Intent().also {
                    it.putExtra(
                        "STARTUP_SELECTED_PREVIEWS",
                        images.toTypedArray()
                    )
                    setResult(Activity.RESULT_OK, it)
                }
            }
        }

        finish()
    }
}
