/*
 * Shows a swipeable pager of images whose URLs or paths come from the launching intent. It keeps a
 * position label such as "2 / 5" in the view model in step with the selected page.
 */
package com.lornera.wadiz.view.zoom

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.binding.PinchZoomBinding
import app.ui.base.BaseBindingActivity
import com.lornera.wadiz.R
import pager.ImagePagerAdapter

class PinchZoomImageViewActivity :
    BaseBindingActivity<PinchZoomBinding>(
        R.layout.activity_pinch_zoom_image_view
    ) {
    
    private val viewModel: PinchZoomViewModel by viewModels()
    private val images = mutableListOf<String>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }
    
    private fun initBinding() {
        binding.setViewModel(viewModel)
        observeLiveEvent(viewModel)
        
        intent?.let { intent ->
            val linkImages = intent.getStringArrayExtra("BUNDLE_DATA_CAMPAIGN")
            linkImages?.let { images.addAll(it) }
        }
        
        binding.pager.apply {
            adapter = ImagePagerAdapter(images)
            
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Position is zero-based, so page 0 of 3 shows "1 / 3".
                    viewModel.statusText.set("${position+1} / ${images.size}")
                }
            })
        }
        
        // Sets the first page's label because the listener fires only on page changes. With no
        // images extra, the label reads "1 / 0".
        viewModel.statusText.set("1" + " / " + images.size)
    }
}
