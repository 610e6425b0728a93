/*
 * Screen that, on creation, hands the injected social-login helper to its view model, locks
 * portrait orientation on every API level except 26, subscribes to the view model's events and
 * then starts session recovery. Each of the two event codes the view model posts opens a dialog,
 * and any other code falls through to the base class.
 */
package com.lornera.wadiz.view.session

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.codes.Screen
import com.lornera.wadiz.R
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.view.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import social.login.SocialLogin

@AndroidEntryPoint
class SessionNotFoundActivity : HiltSessionActivity() {
  private val viewModel by viewModels<SessionNotFoundViewModel>()
  @Inject lateinit var snsHelper: Lazy<SocialLogin>

  /**
   * Opens MainActivity and passes the login screen under the BUNDLE_TYPE_CAMPAIGN extra.
   */
  private fun launchLogin() {
    startActivity(Intent(this, MainActivity::class.java)
        .putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.LOG_IN))
  }

  private fun lockPortraitIfNeeded(){
    if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
  }
  override fun onLiveEvent(type: Int, data: Any?) {
    when(type) {
      // session restored: confirming opens the login screen
      16711681 -> dialog.get()
        .show(
          DialogModel(getString(R.string.common_network_error),
            positiveCallback = {
              launchLogin()
            }, cancelable = true))
      // session restore failed
      16711682 -> dialog.get().show(
        DialogModel(data?.toString() ?: "Unknown error", cancelable = true))
      else -> super.onLiveEvent(type, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before recoverSession, which calls logout on this lateinit helper and would throw
    // if it were still unset.
    viewModel.snsHelper = snsHelper.get()
    lockPortraitIfNeeded()
    observeLiveEvent(viewModel)
    viewModel.recoverSession()
  }

  companion object
}
