/*
 * Checks that a content URL is non-empty, then asks the provider to share it. It also passes
 * activity results to that provider. wadizFacebook has to be assigned before either call.
 */
package com.lornera.wadiz.view.facebook.share

import android.content.Intent
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.sns.facebook.SnsLoginProvider
import io.reactivex.rxjava3.core.Single
import com.facebook.share.Sharer

internal class FacebookShareViewModel : BaseRxViewModel() {
    lateinit var wadizFacebook: SnsLoginProvider

    fun shareContent(contentURL: String): Single<Pair<Sharer.Result, String>> {
        return validateContentUrl(contentURL).flatMap { wadizFacebook.shareLink(contentURL) }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns true when the provider consumed the result, which stops the activity's default
        // handling.
        return wadizFacebook.onActivityResult(requestCode, resultCode, data)
    }

    private fun validateContentUrl(contentURL: String): Single<Boolean> {
        // The check runs only on subscription. For "", it throws IllegalStateException, so the
        // Single errors and flatMap never calls shareLink.
        return Single.fromCallable { contentURL.isNotEmpty() || throw IllegalStateException("ContentURL is Empty") }
    }
}
