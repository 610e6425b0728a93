/*
 * Shows the screen for an approved startup admin: it fills the bound layout with two names from
 * the launching intent, sets up a paged approval view and closes when the close button is tapped.
 */
package com.lornera.wadiz.view.startup.request.admin.approved

import android.os.Bundle
import android.view.View
import com.lornera.wadiz.R
import databinding.AdminApprovalBinding
import pager.ApprovalPagerAdapter
import util.DimensionUtils

class AdminApprovalActivity : ApprovalBaseActivity<AdminApprovalBinding>(R.layout.activity_admin_approval) {

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding().apply {
            intent?.let {
                // Either extra comes back null when the intent lacks it, and the binding receives
                // whatever is returned.
                name = it.getStringExtra("STARTUP_ADMIN_APPROVED_NAME")
                corpName = it.getStringExtra("STARTUP_ADMIN_APPROVED_CORP_NAME")
            }
            viewPager.apply {
                adapter = ApprovalPagerAdapter()
                // Spacing between pages is 24 dp converted to pixels for this view pager.
                pageMargin = DimensionUtils.dpToPx(this, 24)
            }
            closeButton.setOnClickListener(::onCloseClicked)
        }
    }
}
