/*
 * Shares a content URL through the injected SNS provider and closes itself once the share ends.
 * onCreate first hands the provider to the view model. It then subscribes to the share Single,
 * with results on the main thread. Activity results go back to the provider through the view
 * model. The share's outcome decides which result code is set before finishing.
 */
package com.lornera.wadiz.view.facebook.share

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.lornera.wadiz.data.remote.interceptor.SessionNotFoundException
import dagger.hilt.android.AndroidEntryPoint
import app.sns.facebook.SnsLoginCancelException
import app.sns.facebook.SnsLoginProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.facebook.share.Sharer

@AndroidEntryPoint
class FacebookShareActivity : FacebookShareActivityBase() {
    @Inject
    public lateinit var facebook: SnsLoginProvider

    private val viewModel by viewModels<FacebookShareViewModel>()
    private var campaignId = ""
    private var campaignType = ""

    private fun finishWithSuccess(activity: FacebookShareActivity, result: Pair<Sharer.Result, String>) {
        // Any successful share reports RESULT_OK, whatever the returned pair holds.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun finishWithError(activity: FacebookShareActivity, e: Throwable) {
        // A missing session or a cancelled login reports RESULT_CANCELED. Any other error,
        // including the empty-URL IllegalStateException, finishes without setResult, so the caller
        // gets Android's default RESULT_CANCELED.
        when (e) {
            is SessionNotFoundException -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            is SnsLoginCancelException -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }

    private fun lockPortrait() {
        // The orientation is left unfixed on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The provider gets the first claim on each result. Only results it reports as unhandled
        // fall through to the default handling.
        if (!viewModel.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before shareContent or any activity result, because wadizFacebook is
        // lateinit and reading it earlier throws.
        viewModel.wadizFacebook = facebook
        lockPortrait()
        campaignId = intent.getStringExtra("FACEBOOK_CAMPAIGN_ID") ?: ""
        campaignType = intent.getStringExtra("FACEBOOK_CAMPAIGN_TYPE") ?: ""
        // A missing URL extra becomes "" and fails validation, ending in finishWithError. The
        // subscription is kept in the inherited compositeDisposable.
        compositeDisposable += viewModel.shareContent(
            intent.getStringExtra("FACEBOOK_CONTENT_URL") ?: ""
        ).subscribeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
            .subscribe(
                { finishWithSuccess(this, it) },
                { finishWithError(this, it) }
            )
    }
}
