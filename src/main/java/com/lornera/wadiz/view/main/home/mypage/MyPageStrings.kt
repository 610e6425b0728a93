package com.lornera.wadiz.view.main.home.mypage

import android.content.Context
import com.lornera.wadiz.R

/**
 * Reads each string from the held Context on every call and caches nothing, so labels follow that
 * Context's current configuration. An instance that outlives an Activity context keeps that
 * Activity reachable.
 */
class MyPageStrings(private val context: Context) {

    fun getProjectLabel(): String = context.getString(R.string.mywadiz_maker_menu_project_label)
    fun getMakerLabel(): String = context.getString(R.string.mywadiz_maker_menu_maker_label)
    fun getStoreLabel(): String = context.getString(R.string.mywadiz_maker_menu_store_label)
    fun getCheerLabel(): String = context.getString(R.string.mywadiz_maker_menu_cheer_label)
    fun getRewardLabel(): String = context.getString(R.string.mywadiz_maker_menu_reward_label)

    fun getDashboardLabel() : String = context.getString(R.string.mywadiz_bottom_sheet_menu_dashboard_label)
    /**
     * This label, the withdraw label and the draft label reuse strings owned by other screens, so
     * editing those resources changes them here too.
     */
    fun getFollowLabel() : String = context.getString(R.string.wadiz_brand_store_head_set_follow)
    fun getWithdrawLabel() : String = context.getString(R.string.support_history_fragment_mywadiz_project_withdraw)
    fun getRecentLabel() : String = context.getString(R.string.mywadiz_maker_recent_funding_see_all)
    fun getDraftLabel() : String = context.getString(R.string.draft_frag_title)

    /**
     * Title and subtitle for the maker login card. The subtitle shares the sign-up screen's
     * string.
     */
    fun getTitle(): String = context.getString(R.string.mywadiz_maker_login_title)
    fun getSubtitle(): String = context.getString(R.string.sign_up_sns_login_detail)

    fun getConfirmLabel(): String = context.getString(R.string.confirm)
    fun getCancelLabel(): String = context.getString(R.string.cancel)
    fun getErrorMessage(): String = context.getString(R.string.error_message)
    fun getRetryLabel(): String = context.getString(R.string.retry)

    fun getEmptyMessage(): String = context.getString(R.string.mywadiz_bear_empty_message)
    fun getLoadingMessage(): String = context.getString(R.string.mywadiz_bear_loading_message)
    fun getSaveLabel(): String = context.getString(R.string.action_save)
    fun getDeleteLabel(): String = context.getString(R.string.action_delete)
    fun getEditLabel(): String = context.getString(R.string.action_edit)
    fun getShareLabel(): String = context.getString(R.string.action_share)

    fun getLogoutLabel(): String = context.getString(R.string.action_logout)
    fun getLoginLabel(): String = context.getString(R.string.action_login)
    fun getSettingsLabel(): String = context.getString(R.string.action_settings)
    fun getHelpLabel(): String = context.getString(R.string.action_help)
    fun getNoticeLabel(): String = context.getString(R.string.menu_notice)
    fun getFaqLabel(): String = context.getString(R.string.menu_faq)
    fun getTermsLabel(): String = context.getString(R.string.menu_terms)
    fun getPrivacyLabel(): String = context.getString(R.string.menu_privacy)
    fun getVersionLabel(): String = context.getString(R.string.menu_version)
    fun getContactLabel(): String = context.getString(R.string.menu_contact)
    fun getStartupContactLabel(): String = context.getString(R.string.mywadiz_startup_contact_label)

    fun getCloseLabel(): String = context.getString(R.string.nav_close)
    fun getBackLabel(): String = context.getString(R.string.nav_back)
    fun getNextLabel(): String = context.getString(R.string.nav_next)
    fun getDoneLabel(): String = context.getString(R.string.nav_done)
}
