/*
 * Parses JSON bridge messages from the web page, each carrying an "eventName" string and optional
 * "options", and acts on the hosting fragment. "setAddress" is handled inline: its options are
 * decoded with Moshi into a SearchAddressModel and returned to the caller as the activity result.
 * Every other event goes to dispatchWebEvent, a first-match when over event names that drives the
 * fragment, its view model, the activity or dialogs. Messages without an eventName are ignored,
 * and exceptions from parsing or handling are logged to Timber and CrashReporter instead of
 * propagating.
 */
package com.lornera.wadiz.view.main.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lornera.wadiz.R
import com.lornera.wadiz.dialog.BaseDialogModel
import com.lornera.wadiz.model.address.SearchAddressModel
import com.lornera.wadiz.model.dialog.PushSettingDialogModel
import com.lornera.wadiz.network.dto.login.SocialAcquire
import com.lornera.wadiz.network.dto.personal.BasePersonalCardModel
import com.lornera.wadiz.network.dto.personal.JsPersonalNotification
import com.lornera.wadiz.network.dto.personal.JsPersonalWish
import com.lornera.wadiz.network.dto.web.ScrollChanged
import com.lornera.wadiz.network.dto.web.Scrollable
import com.lornera.wadiz.sns.kakao.JsSignatureShareData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.ext.isFeedOrWish
import app.ext.shareText
import timber.log.Timber
import app.deeplink.CrashReporter
import org.json.JSONObject
import app.ui3.RateRequestDialog

fun handleWebMessage(fragment: LinkPageWebFragment, message: String) {
    try {
        val jsonObject = JSONObject(message)
        // Android's JSONObject.getString coerces an object or array value to its JSON text, so opt
        // holds the raw options that the Moshi adapters parse again later. It is null when the key
        // is absent.
        val opt = if (jsonObject.has("options"))
            jsonObject.getString("options")
        else
            null
        if (jsonObject.has("eventName")) {
            val eventName = jsonObject.getString("eventName")
            if (eventName != "setAddress") {
                dispatchWebEvent(fragment, message, jsonObject, eventName, opt)
            } else {
                try {
                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    val domainJsonAdapter = moshi.adapter(SearchAddressModel::class.java)
                    // getJSONObject throws when options is missing or not an object. The throw
                    // lands in the catch below, so no result is set.
                    domainJsonAdapter.fromJson(jsonObject.getJSONObject("options").toString())?.also {
                        // A detached fragment has no activity, so no result is set and the screen
                        // stays open.
                        fragment.activity?.run {
                            val resultIntent = Intent()
                            val bundle = Bundle()
                            bundle.putParcelable("SEARCH_ADDRESS_RESULT", it)
                            // The result must be set before closing so the calling screen receives
                            // the address under "SEARCH_ADDRESS_RESULT".
                            setResult(Activity.RESULT_OK, resultIntent.putExtras(bundle))
                            fragment.webViewModel.closeScreen()
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    CrashReporter.recordException(e)
                }
            }
        }


    } catch (e: Exception) {
        Timber.e(e)
        CrashReporter.recordException(e)
    }
}

/**
 * Branches are tested in order and the first matching name wins. Names that match no branch are
 * silently ignored. Exceptions thrown here reach the catch in handleWebMessage.
 */
private fun dispatchWebEvent(fragment: LinkPageWebFragment, message: String, jsonObject: JSONObject, eventName: String, opt: String?) {
    when {
        eventName == "modal.opened" -> {
            Timber.d("[JS] MODAL OPEN")
            fragment.collapseAppBar()
            return
        }
        eventName == "modal.closed" -> {
            Timber.d("[JS] MODAL CLOSE")
            fragment.restoreAppBarAccess()
            return
        }
        eventName == "showStarRatePopup" -> {
            // A string options value becomes the dialog text. Otherwise the rating_ment string
            // resource is used, or an empty string when the fragment has no context.
            val description: String = jsonObject.optString("options", fragment.context?.getString(R.string.rating_ment) ?: "")
            fragment.activity?.also {
                val dialog = RateRequestDialog(
                    it,
                    description,
                    fragment.tracer.get(),
                    fragment.dataManagerProvider.get(),
                    fragment.playStoreProvider.get()
                )
                dialog.show()
            }
            return
        }
        eventName == "close" -> {
            // Options must be a JSON object here, because an array or string makes getJSONObject
            // throw. For example, {"eventName":"close","options":{"shouldRefresh":true}} yields
            // true, while no options or no shouldRefresh key yields false.
            val shouldRefresh: JSONObject? =
                if (jsonObject.has("options")) jsonObject.getJSONObject("options") else null
            val refreshToBeLoadUrl = if (shouldRefresh != null && shouldRefresh.has("shouldRefresh"))
                shouldRefresh.getBoolean("shouldRefresh")
            else
                false
            Timber.d("CLOSE ACTIVITY CALL FROM WEB (REFRESH:$refreshToBeLoadUrl)")
            fragment.activity
                ?.also { activity ->
                    val resultIntent = Intent()
                    activity.setResult(
                        Activity.RESULT_OK,
                        resultIntent.putExtra("shouldRefresh", refreshToBeLoadUrl)
                    )
                    // finish comes after setResult so the caller sees the shouldRefresh extra.
                    activity.finish()
                }
            return
        }
        eventName == "terms.refresh" -> {
            Timber.d("[WEB] TERMS REFRESH")
            // With options present, the "push.on" array is parsed first and the screen finishes
            // only from the completion callback. A missing "push.on" key throws and is logged
            // upstream. Without options, the screen finishes at once.
            if (jsonObject.has("options")) {
                jsonObject.getJSONObject("options")
                    .also { options ->
                        val pushString = options.getJSONArray("push.on").toString()
                        fragment.parsePushDataAccess(pushString) {
                            WebFragment.callFinishWithResult(fragment)
                        }
                    }
            } else {
                WebFragment.callFinishWithResult(fragment)
            }
        }
        eventName == "push.on" -> {
            Timber.d("[WEB] PUSH ON")
            if (jsonObject.has("options")) {
                // Unlike terms.refresh, options here must itself be the array, and no completion
                // callback is passed, so the screen stays open.
                jsonObject.getJSONArray("options")
                    .toString()
                    .also {
                        fragment.parsePushDataAccess(it)
                    }
            }
            return
        }
        eventName == "push.setting.information" -> {
            Timber.d("[WEB] PUSH SETTING INFORMATION")
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // Information and marketing settings share the BaseDialogModel shape but open through
            // different fragment methods: showDialogAccess here, showDialogAccessX for marketing.
            val domainJsonAdapter = moshi.adapter(BaseDialogModel::class.java)
            domainJsonAdapter.fromJson(opt)?.also {
                fragment.showDialogAccess(it)
            }
            return
        }
        eventName == "push.setting.marketing" -> {
            Timber.d("[WEB] PUSH SETTING MARKETING")
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val domainJsonAdapter = moshi.adapter(BaseDialogModel::class.java)
            domainJsonAdapter.fromJson(opt)?.also {
                fragment.showDialogAccessX(it)
            }
            return
        }
        eventName == "push.setting.informationOrMarketing" -> {
            Timber.d("[WEB] PUSH SETTING INFORMATION OR MARKETING")
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val domainJsonAdapter = moshi.adapter(PushSettingDialogModel::class.java)
            // One payload carries both dialogs and the device state picks one. With system
            // notifications enabled, the marketing dialog opens through showDialogAccessX. With
            // them disabled, the information dialog opens through showDialogAccess.
            domainJsonAdapter.fromJson(opt)?.also { dialogModel ->

                fragment.systemProvider
                    .get()
                    .areNotificationsEnabled()
                    .also { systemAlarmOn ->
                        if (systemAlarmOn) {
                            fragment.showDialogAccessX(dialogModel.marketingPush)
                        } else {
                            fragment.showDialogAccess(dialogModel.informationPush)
                        }
                    }
            }
        }
        eventName == "acquireThirdPartyAccountScope" -> {
            if (opt != null) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val domainJsonAdapter = moshi.adapter(SocialAcquire::class.java)

                domainJsonAdapter.fromJson(opt)?.also {
                    // The decoded link flag and scope list are passed straight to the view model's
                    // Kakao scope request.
                    fragment.webViewModel.requestKakaoScope(it.needWadizLink, it.scopes)
                }
            }
        }
        eventName == "activities.wish" -> {
            // wish 찜하기
            Timber.d("[WEB] PUSH WISH")
            if (opt != null) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val domainJsonAdapter = moshi.adapter(JsPersonalWish::class.java)
                domainJsonAdapter.fromJson(opt)?.also {

                    // The wish payload is rewrapped as a BasePersonalCardModel from its id and
                    // card type, with isWish as the on/off state.
                    fragment.webViewModel.setPersonalCardOn(BasePersonalCardModel(it.id, it.personalCardType), it.isWish)
                }
            }
        }
        eventName == "activities.notification" -> {
            // 펀딩오픈알림신청
            Timber.d("[WEB] PUSH FUNDING SOON NOTIFICATION")
            if (opt != null) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val domainJsonAdapter = moshi.adapter(JsPersonalNotification::class.java)
                domainJsonAdapter.fromJson(opt)?.also {

                    // The notification payload is passed as is, with isNotification as the on/off
                    // state.
                    fragment.webViewModel.setPersonalCardOn(it, it.isNotification)
                }
            }
        }

        eventName == "signature.share" -> {
            // 시그니처 공유
            Timber.d("[WEB] PUSH SIGNATURE SHARE")
            if (opt != null) {
                // The full raw message is recorded before decoding, so a failing share payload
                // appears in crash reports.
                CrashReporter.logMessage("ReceiveWebMessage \n $message")
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val domainJsonAdapter = moshi.adapter(JsSignatureShareData::class.java)
                domainJsonAdapter.fromJson(opt)?.also {

                    fragment.shareSignatureAccess(it)
                }
            }
        }

        eventName == "isLoggedIn" -> {
            Timber.d("[WEB] IS LOGGED IN UPDATE SESSION")
            CrashReporter.logMessage("receive web message IS LOGGED IN ${fragment.currentPageUrl}")
            // The session is refreshed only when the stored login flag is set and the current URL
            // passes isFeedOrWish. Any other page ignores the message.
            if (fragment.dataManagerProvider.get().loadIsLogIn() &&
                (fragment.currentPageUrl.isFeedOrWish())
            ) {
                fragment.updateSessionAccess()
            }
            return
        }

        eventName == "isDeviceAlarmOn" -> {
            Timber.d("[WEB] IS DEVICE ALARM ON")
            fragment.webViewModel.checkDeviceAlarm()
        }

        eventName == "openDeviceAlarmSetting" -> {
            Timber.d("[WEB] OPEN DEVICE ALARM SETTING")
            // The fragment's fileChooserLauncher is handed to the system provider for opening the
            // notification settings screen.
            fragment.systemProvider.get().openNotificationSettings(
                fragment.fileChooserLauncher
            )
        }


        eventName == "scrollChanged" -> {
            // Scroll update
            if (opt != null) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val domainJsonAdapter = moshi.adapter(ScrollChanged::class.java)
                domainJsonAdapter.fromJson(opt)?.also {
                    // Only the horizontal scroll offset is forwarded to the WebView.
                    fragment.webView?.updateScrollPosition(
                        it.scrollX
                    )
                }
            }
        }
        eventName == "touch.started" -> {
            if (opt != null) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val domainJsonAdapter = moshi.adapter(Scrollable::class.java)
                domainJsonAdapter.fromJson(opt)?.also {
                    // Parent touch interception is toggled only while the page is still loading.
                    // Once isPageFinished is true, the message has no effect.
                    if (!fragment.isPageFinished)
                        fragment.webView?.requestParentDisallowIntercept(it.isScrollable)
                }
            }
        }
        eventName == "requestPageShow" -> {
            // The page-show message is sent only when content is already visible and the fragment
            // is resumed. Otherwise this call just marks the content visible and sends nothing
            // now.
            if (fragment.isVisibleContent && fragment.isResumed) {
                fragment.sendPageShowMessage()
            } else {
                fragment.isVisibleContent = true
            }
        }
        eventName == "shareText" -> {
            if (opt != null) {
                fragment.activity?.also {
                    // The options text is shared unchanged, so an object value would be shared as
                    // its JSON text.
                    it.shareText(opt)
                }
            }
        }

        // The four storage event names are forwarded unchanged, together with the raw options
        // text, to the view model's web local storage handler.
        eventName == StorageEventType.CLEAR.eventName || eventName == StorageEventType.SET_ITEM.eventName
                || eventName == StorageEventType.GET_ITEM.eventName
                || eventName == StorageEventType.REMOVE_ITEM.eventName
        -> {
            fragment.webViewModel.callWebLocalStorage(eventName, opt)
        }

    }
}
