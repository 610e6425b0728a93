package app.helpdesk

import Hd.d_2
import android.content.Context
import cf.c_2
import ke.M_2

interface Helpdesk {
    val countSubject: d_2<Int>
    val countFlow: M_2<Int>
    /**
     * Passing null for successCallback means the caller is not told when initialization succeeds.
     */
    fun initHelpdesk(context: Context, successCallback: ((c_2) -> Unit)? = null)
    fun show(context: Context)
}
