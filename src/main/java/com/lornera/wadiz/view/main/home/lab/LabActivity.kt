/*
 * Hosts the lab screen. It shows a warning toast on creation, binds a toolbar view model and, when
 * launch extras exist, shows a title from them. The header helper receives this activity, which
 * implements the header and link use-case interfaces, and the same helper is handed to the view
 * model through ViewModelFactory. Links open in ContentsActivity, and closing returns a fixed
 * result code to the caller.
 */
package com.lornera.wadiz.view.main.home.lab

import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.browser.LinkContract
import com.lornera.wadiz.R
import com.lornera.wadiz.view.contents.ContentsActivity
import app.binding.BaseHomeLabBinding
import app.ext.showToast
import app.ui.header.HeaderViewModel
import app.ui.header.HeaderViewModelContract

class LabActivity : BaseLabActivity<BaseHomeLabBinding>(R.layout.activity_lab),
    HeaderViewModelContract.HeaderUseCase, LinkContract.Usecase {

    private val eventHelper = HeaderViewModel(this)

    /**
     * ViewModelFactory creates this so it shares eventHelper; viewModels creates it lazily on
     * first access, which happens in onCreate.
     */
    private val viewModel: ToolbarInterfaceDelegate by viewModels { ViewModelFactory(this) }

    companion object {
        /**
         * Extras are copied onto the intent only when a bundle is given; the caller gets the
         * outcome in onActivityResult under requestCode.
         */
        fun start(activity: Activity, bundle: Bundle?, requestCode: Int) {
            val intent = Intent(activity, LabActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun openWithTitleRes(url: String, titleRes: Int) {
        // Only positive ids are looked up; zero or a negative id falls back to an empty title.
        val title = when {
            titleRes > 0 -> getString(titleRes)
            else -> ""
        }
        ContentsActivity.start(this, url, title, false)
    }

    override fun openWithTitle(url: String, title: String?) {
        ContentsActivity.start(this, url, title.orEmpty(), false)
    }

    override fun onBack() {
        // Ignores back while the activity is already finishing.
        if (this.isFinishing) {
            return
        }
        super.onBackPressed()
    }

    override fun onClose() {
        // The result is set before finish so the activity that called start() receives it.
        setResult(1001)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val warningMessage = getString(R.string.lab_warning_message)
        showToast(warningMessage, Toast.LENGTH_SHORT, true, true)
        binding.viewModel = viewModel
        binding.fragmentContainer.closeButton.visibility = View.VISIBLE
        val extras: BaseBundle? = intent.extras
        // Any non-null extras are taken to carry a string resource id under "title", and the title
        // text is made visible only in this case.
        if (extras != null) {
            val titleResId = extras.getInt("title")
            eventHelper.setTitle(getString(titleResId))
            binding.fragmentContainer.titleText.visibility = View.VISIBLE
        }
    }

    class ViewModelFactory(private val activity: LabActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // Returns a ToolbarInterfaceDelegate built on the activity's eventHelper whatever
            // class is requested, with an unchecked cast to T.
            return ToolbarInterfaceDelegate(activity.eventHelper) as T
        }
    }
}
