package com.lornera.wadiz.view.common

import android.os.Bundle

/**
 * What CommonActivity offers the screens it hosts, through CommonViewModel.bindView: opening
 * links, ending the activity with a result, and the blocking loading dialog.
 */
interface CommonView {
    fun openLink(url: String)
    fun openMain(bundle: Bundle?)
    fun finishWithSuccess()
    fun finishWithCancel()
    fun onFinishRequested()
    fun hideLoading()
    fun showLoading()
}
