/*
 * Lets the user set up a home-screen store widget: it reads the widget id from the launching
 * intent, shows a live preview, and writes the chosen project, theme and transparency into
 * StoreWidgetViewModel. The project list adapter, the theme radio group and the progress seek bar
 * all update the view model, and each change repaints the preview. Observing selectedProject
 * re-syncs the controls. On create, the widget is built through the view model, and the id is
 * returned with RESULT_OK so the host keeps the widget.
 */
package com.lornera.wadiz.view.widget

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.BindingListAdapter
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.StoreProjectsBindingBase
import binding.loadImageWithDefault
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject
import com.lornera.wadiz.view.login.LogInActivity
import app.ext.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class StoreWidgetSettingActivity : BaseWidgetActivity() {

    private val viewModel by viewModels<StoreWidgetViewModel>()

    private lateinit var binding: StoreProjectsBindingBase

    private lateinit var tvWidgetTitle: TextView
    private lateinit var tvWidgetMenuTitle: TextView
    private lateinit var tvWidgetCount: TextView //판매중, 전체
    private lateinit var tvWidgetCountEndfix: TextView //개
    private lateinit var tvWidgetUpdateTime: TextView
    private lateinit var ivWidgetThumbnail: ImageView
    /**
     * Although named like a layout, this is an ImageView; updateWidgetAlpha sets its tint and
     * alpha to form the preview background.
     */
    private lateinit var llWidgetBackground: ImageView
    private val logInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 1: result code returned by the login screen after a successful login
            if (it.resultCode == 1) {
                viewModel.loadStoreMakerProjectList()
            }
        }

    lateinit var storeWidgetListAdapter: BindingListAdapter<ResponseStoreMakerProject.StoreProject>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preview views below are looked up right after inflation because setupListeners and
        // observeProject call code that touches these lateinit fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_widget_setting)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        tvWidgetTitle = binding.widgetPreview.findViewById(R.id.tvTitle)
        tvWidgetMenuTitle = binding.widgetPreview.findViewById(R.id.tvMenuTitle)
        tvWidgetCount = binding.widgetPreview.findViewById(R.id.tvCount)
        tvWidgetCountEndfix = binding.widgetPreview.findViewById(R.id.tvCountEndFix)
        tvWidgetUpdateTime = binding.widgetPreview.findViewById(R.id.tvUpdateTime)

        ivWidgetThumbnail = binding.widgetPreview.findViewById(R.id.ivThumbnail)
        llWidgetBackground = binding.widgetPreview.findViewById(R.id.llBackground)

        // The preview shows the current time, formatted the way the real widget shows its update
        // time.
        tvWidgetUpdateTime.text = WidgetViewBuilder.getDateFormat().format(Date())

        readAppWidgetId()
        setupListeners()

        // Before any project is selected, the preview shows the placeholder image and the default
        // title.
        bindProject(null)
        observeProject()

        setupAdapter()
    }

    private fun observeProject() {
        viewModel.selectedProject.observe(this) {
            bindProject(it)
            updateWidgetAlpha()
            // Setting sbProgress can fire onProgressChanged, which writes the same value back to
            // viewModel.progress and repaints the alpha again.
            binding.tvProgress.text = "${viewModel.progress}%"
            binding.sbProgress.progress = viewModel.progress
            if (viewModel.onSale) {
                // Checking the dark button fires the rgTheme listener, which applies the dark text
                // colours.
                binding.rbDarkTheme.isChecked = true
            }
        }
    }

    private fun bindProject(item: ResponseStoreMakerProject.StoreProject?) {
        ivWidgetThumbnail.loadImageWithDefault(
            src = item?.featuredImage?.url,
            drawable = getDrawable(R.drawable.no_image_thumb),
        )

        tvWidgetTitle.text = item?.title ?: "상품 이름"
    }

    private fun updateWidgetAlpha() {
        llWidgetBackground.apply {
            // A black tint goes with the dark theme and a white tint with the light one.
            setColorFilter(if (viewModel.onSale) Color.BLACK else Color.WHITE)
            // Progress is a transparency percent turned into alpha 0–255. For example, 40 gives
            // 255 - 102 = 153, and 100 gives 0, which is fully transparent.
            imageAlpha = 255 - (viewModel.progress * 2.55f).toInt()
        }
    }

    private fun applyTheme(isDark: Boolean) {
        // Dark theme uses white text on the dark background, and light theme uses gray text. The
        // update time is always dimmer than the title.
        val titleColor = if (isDark) Color.WHITE else ContextCompat.getColor(this, R.color.color_gray_333333)
        val updateTimeColor =
            ContextCompat.getColor(this, if (isDark) R.color.color_gray_ffffff40 else R.color.color_gray_bbbbbb)

        tvWidgetTitle.setTextColor(titleColor)
        tvWidgetMenuTitle.setTextColor(titleColor)
        tvWidgetCount.setTextColor(titleColor)
        tvWidgetCountEndfix.setTextColor(titleColor)
        tvWidgetUpdateTime.setTextColor(updateTimeColor)

    }


    private fun readAppWidgetId() {
        // Without extras or the id key, widgetId becomes INVALID_APPWIDGET_ID, and that value is
        // also what the result intent would carry.
        viewModel.widgetId = intent.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }

    private fun setupAdapter() {
        storeWidgetListAdapter.apply {
            setLifecycleOwner(this@StoreWidgetSettingActivity)
            setViewModel(this@StoreWidgetSettingActivity.viewModel)
            binding.rvStoreList.adapter = this
        }
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnCreate.setOnClickListener {
            // 제작하기
            createAppWidget()
        }

        binding.btnLogin.setOnClickListener {
            // The login screen opens only for a logged-out user, so a logged-in tap does nothing.
            if (!viewModel.isLogin.get()) {
                logInLauncher.launch(Intent(this, LogInActivity::class.java))
            }
        }

        binding.rgTheme.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onSale = checkedId == R.id.rbDarkTheme

            applyTheme(viewModel.onSale)
            updateWidgetAlpha()
        }
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvProgress.text = "${progress}%"
                viewModel.progress = progress
                updateWidgetAlpha()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Login is checked before selection, so a logged-out user sees only the login message even
     * when no project is chosen.
     */
    private fun createAppWidget() {
        val selectedProject = viewModel.selectedProject.value
        if (!viewModel.isLogin.get()) {
            showToast(getString(R.string.login_needed))
        } else if (selectedProject == null) {
            showToast(getString(R.string.msg_need_select_project), Toast.LENGTH_SHORT, false, false)
        } else {
            // setResult and finish run only after createWidget returns inside the activity's
            // lifecycle scope. If the activity is destroyed first, the coroutine is cancelled and
            // no result is set.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.createWidget(this@StoreWidgetSettingActivity)
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.widgetId)
                setResult(Activity.RESULT_OK, resultValue)
                finish()
            }


        }
    }
}
