/*
 * Resets the login state by clearing stored login data and logging out of social login and Braze.
 * It then sends the Firebase token and the app version to a version check and stores the returned
 * session id. The outcome reaches the activity as one of two integer events through the delegated
 * UiEvents.
 */
package com.lornera.wadiz.view.session

import app.firebase.FirebaseManager
import app.platform.DeviceEnvironment
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.ResponseVersionCheck
import com.lornera.wadiz.view.base.BaseRxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import social.login.SocialLogin

@HiltViewModel
class SessionNotFoundViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val firebaseHelper: FirebaseManager,
    private val system: DeviceEnvironment,
    private val liveEvent : UiEvents,
    private val braze: BrazeInterface
): BaseRxViewModel(), UiEvents by liveEvent {
  lateinit var snsHelper: SocialLogin
  private fun requestVersionCheck(registrationId : String): Single<ResponseVersionCheck> =
    dataManager.versionCheck(system.getVersionName(), registrationId).subscribeOn(Schedulers.io())

  fun recoverSession() {
    dataManager.clearLoginData()
    snsHelper.logout()
    braze.logout()
    // The emitted token is passed to requestVersionCheck as the registration id; an error anywhere
    // in the chain ends in the failure callback.
    disposables += firebaseHelper.observeToken()
      .subscribeOn(Schedulers.io())
      .flatMap(this::requestVersionCheck)
      .doOnSuccess {
        // Saved on the io thread before observeOn, so the session id is stored before the success
        // event is posted.
        dataManager.saveSessionId(it.sessionId)
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // handled in SessionNotFoundActivity.onLiveEvent
        postEmptyIntEvent(16711681)
      }, {
        postEmptyIntEvent(16711682)
      })
  }
  companion object
}
