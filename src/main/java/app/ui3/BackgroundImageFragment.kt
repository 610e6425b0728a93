/*
 * Shows a full-screen image in a dialog-style fragment that closes when either the icon or the
 * surrounding root layout is tapped.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import app.binding.ShapedImageBinding
import app.binding.loadResourceRounded
import com.lornera.wadiz.R

class BackgroundImageFragment : BaseBindingFragment<ShapedImageBinding>(R.layout.dialog_benefit_coming_soon) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useFullscreenTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A radius of zero draws the image with square corners.
        binding.shapedImage.loadResourceRounded(res = R.drawable.background_image, radius = 0)
        binding.icon.setOnClickListener(::onCloseClick)
        // Taps that reach the root layout also dismiss, so the area around the image works as a
        // close target.
        binding.rootLayout.setOnClickListener(::onCancelClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    companion object {
    }
}
