/*
 * Runs a camera screen that only builds its view after every needed runtime permission is granted,
 * and cancels otherwise. The permission check is re-entered after each grant, so permissions are
 * asked one at a time. Once the view exists, each new non-null video URI from the shared
 * VisionCameraViewModel pushes a VisionVideoFragment onto the back stack. A result URI from the
 * view model finishes the activity with that URI as an extra. Closing or popping the fragment
 * first awaits the view model's video cleanup.
 */
package com.lornera.wadiz.view.vision

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.google.ar.core.ArCoreApk
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.view.vision.databinding.ActivityVisionCameraBinding
import fragment.VisionVideoFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DateUtil

class VisionCameraActivity : BaseVisionCameraActivity() {

	@Inject
	lateinit var dataManager: DataManager

	private lateinit var binding: ActivityVisionCameraBinding
	private val viewModel: VisionCameraViewModel by viewModels()
	private var shownVideoUri: Uri? = null

	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
		onPermissionResult(it)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restored before the permission check so that a recreated activity does not push a
		// fragment again for a URI it already showed.
		shownVideoUri = savedInstanceState?.getParcelable(KEY_SHOWN_VIDEO_URI)
		requestPermissions()
		// Runs on every creation, including recreation after a configuration change, even if
		// permissions are later refused.
		dataManager.birthdayDownloadDate = DateUtil.currentDate()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putParcelable(KEY_SHOWN_VIDEO_URI, shownVideoUri)
	}

	override fun onBackPressed() {
		// With no fragment stacked, setting the result LiveData triggers observeResultUri, which
		// finishes with a null extra; the observer exists only once initView has run.
		if (supportFragmentManager.backStackEntryCount == 0) {
			viewModel.resultUri.value = null
		} else {
			// Runs on the main dispatcher so the suspend cleanup finishes before the fragment is
			// popped.
			lifecycleScope.launch(Dispatchers.Main) {
				viewModel.cleanUpVideos()
				super.onBackPressed()
			}
		}
	}

	private fun requestPermissions() {
		// Stops at the first permission not granted; onPermissionResult calls back in after a
		// grant. For example, on API 28 the camera is asked first and storage on the second pass.
		permissions.forEach {
			if (ContextCompat.checkSelfPermission(
					this, it
				) != PackageManager.PERMISSION_GRANTED
			) {
				// If a rationale is due, the user has denied this before, and the screen cancels
				// instead of asking again.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
					finishWithCancel()
				} else {
					permissionLauncher.launch(it)
				}
				return
			}
		}
		initView()
	}

	private fun finishWithCancel() {
		setResult(5001)
		finish()
	}

	private fun initView() {
		binding = ActivityVisionCameraBinding.inflate(layoutInflater)
		binding.viewModel = viewModel
		setContentView(binding.root)

		viewModel.trackEvent("사진촬영화면", EventActionType.Impression)
		// The last shown uri, kept across recreation, keeps the same uri from pushing a second
		// VisionVideoFragment; a null uri adds nothing.
		viewModel.videoUri.distinctUntilChanged().observe(this) {
			if (it != shownVideoUri) observeVideoUri(it)
			shownVideoUri = it
		}
		viewModel.resultUri.observe(this) { observeResultUri(it) }

		binding.closeButton.setOnClickListener { onCloseClick(it) }
	}

	private fun observeVideoUri(uri: Uri?) = uri?.let {
		// replace swaps whatever sits in fcv_ar, and addToBackStack lets the back button pop it
		// through the else branch of onBackPressed.
		supportFragmentManager.beginTransaction().replace(R.id.fcv_ar, VisionVideoFragment())
			.addToBackStack(null).commit()
	} ?: Unit

	private fun observeResultUri(uri: Uri?) {
		val resultIntent = Intent()
		resultIntent.putExtra("birthday_video_uri", uri)
		setResult(5001, resultIntent)
		finish()
	}

	private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
		lifecycleScope.launch(Dispatchers.Main) {
			viewModel.trackEvent("닫기", EventActionType.Click)
			viewModel.cleanUpVideos()
			finishWithCancel()
		}
	}

	private fun onPermissionResult(granted: Boolean) {
		if (granted) {
			requestPermissions()
		} else {
			finishWithCancel()
		}
	}

	companion object {

		private const val KEY_SHOWN_VIDEO_URI = "shown_video_uri"

		/**
		 * API 28 and lower also need the storage write permission; newer versions need only the
		 * camera.
		 */
		private val permissions =
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) arrayOf(
				Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
			)
			else arrayOf(Manifest.permission.CAMERA)

		fun cancelNotification(context: Context?) {
			// A null context does nothing; any exception from the system service is printed and
			// swallowed.
			context ?: return
			try {
				val notificationService = context.applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
				notificationService?.cancel("appboy_notification", 1115)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		fun needsPermissionRationale(activity: Activity): Boolean {
			// An unsupported device counts as needing a rationale, so callers handle both cases
			// the same way.
			if (isArSupported(activity).not()) return true

			permissions.forEach { if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) return true }
			return false
		}

		private fun isArSupported(activity: Activity): Boolean {
			val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
			val openGlVersionString = activityManager.deviceConfigurationInfo.glEsVersion

			if (openGlVersionString.toDouble() < 3.0) return false

			// Availability check for ARCore
			return ArCoreApk.getInstance().checkAvailability(activity) != ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE
		}
	}
}
