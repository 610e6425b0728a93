/*
 * Looks up the page's label and message texts from string resources through the Context passed at
 * construction. Every getter calls Context.getString on each call with no caching, so the text
 * follows the resources and locale of that Context at call time. Many getters read generic or
 * shared resources such as confirm, cancel, action_* and menu_*, so rewording one of those
 * resources changes the text here as well as wherever else it is used.
 */
package com.lornera.wadiz.view.main.home.mypage

import android.content.Context
import com.lornera.wadiz.R

/**
 * Keeps the Context for as long as this object lives, so an Activity passed here stays reachable
 * until this instance is released.
 */
class MyPageStrings(private val context: Context) {

    /**
     * Maker menu labels; each returns the current resource text, and getString throws
     * Resources.NotFoundException if the id cannot be resolved at runtime.
     */
    fun getProjectLabel(): String = context.getString(R.string.mywadiz_maker_menu_project_label)
    fun getMakerLabel(): String = context.getString(R.string.mywadiz_maker_menu_maker_label)
    fun getStoreLabel(): String = context.getString(R.string.mywadiz_maker_menu_store_label)
    fun getCheerLabel(): String = context.getString(R.string.mywadiz_maker_menu_cheer_label)
    fun getRewardLabel(): String = context.getString(R.string.mywadiz_maker_menu_reward_label)

    /**
     * These read resources named for the bottom sheet, brand store, support history, recent
     * funding and draft screens, so changing those shared strings also changes these labels.
     */
    fun getDashboardLabel() : String = context.getString(R.string.mywadiz_bottom_sheet_menu_dashboard_label)
    fun getFollowLabel() : String = context.getString(R.string.wadiz_brand_store_head_set_follow)
    fun getWithdrawLabel() : String = context.getString(R.string.support_history_fragment_mywadiz_project_withdraw)
    fun getRecentLabel() : String = context.getString(R.string.mywadiz_maker_recent_funding_see_all)
    fun getDraftLabel() : String = context.getString(R.string.draft_frag_title)

    /**
     * Title comes from the maker login title resource and the subtitle from
     * sign_up_sns_login_detail.
     */
    fun getTitle(): String = context.getString(R.string.mywadiz_maker_login_title)
    fun getSubtitle(): String = context.getString(R.string.sign_up_sns_login_detail)

    /**
     * Generic confirm, cancel and error texts taken from app-wide resources.
     */
    fun getConfirmLabel(): String = context.getString(R.string.confirm)
    fun getCancelLabel(): String = context.getString(R.string.cancel)
    fun getErrorMessage(): String = context.getString(R.string.error_message)
    fun getRetryLabel(): String = context.getString(R.string.mypage_menu_events)

    /**
     * Empty and loading messages read the mywadiz_bear_* resources; save, delete, edit and share
     * reuse the shared action_* strings.
     */
    fun getEmptyMessage(): String = context.getString(R.string.mywadiz_bear_empty_message)
    fun getLoadingMessage(): String = context.getString(R.string.mywadiz_bear_loading_message)
    fun getSaveLabel(): String = context.getString(R.string.action_save)
    fun getDeleteLabel(): String = context.getString(R.string.action_delete)
    fun getEditLabel(): String = context.getString(R.string.action_edit)
    fun getShareLabel(): String = context.getString(R.string.action_share)

    /**
     * Plain lookups with no format arguments, so a resource that contains a placeholder comes back
     * with the placeholder text unfilled.
     */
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

    /**
     * Navigation button labels read from the nav_* resources.
     */
    fun getCloseLabel(): String = context.getString(R.string.nav_close)
    fun getBackLabel(): String = context.getString(R.string.nav_back)
    fun getNextLabel(): String = context.getString(R.string.nav_next)
    fun getDoneLabel(): String = context.getString(R.string.nav_done)

    /** Labels of the maker tab's menu, its registration dialog and its account section. */
    fun accountInfoTitle(): String = context.getString(R.string.mywadiz_maker_account_info_title)
    fun accountSectionTitle(): String = context.getString(R.string.mywadiz_maker_account_section_title)
    /**
     * Several entries come as badge and title pairs (AI advisor, maker academy, partner zone,
     * school), each read from its own resource so the badge text can change without touching the
     * title.
     */
    fun aiAdvisorBadge(): String = context.getString(R.string.mywadiz_maker_ai_advisor_badge)
    fun aiAdvisorTitle(): String = context.getString(R.string.mywadiz_maker_ai_advisor_title)
    fun contactTitle(): String = context.getString(R.string.mywadiz_maker_contact_title)
    fun kakaoChannelTitle(): String = context.getString(R.string.mywadiz_maker_kakao_channel_title)
    fun makerAcademyBadge(): String = context.getString(R.string.mywadiz_maker_academy_badge)
    fun makerAcademyTitle(): String = context.getString(R.string.mywadiz_maker_academy_title)
    fun makerCenterMenuTitle(): String = context.getString(R.string.mywadiz_maker_center_menu_title)
    fun makerCenterTermsTitle(): String = context.getString(R.string.mywadiz_maker_center_terms_title)
    fun makerCenterTitle(): String = context.getString(R.string.mywadiz_maker_center_title)
    fun makerSupportTitle(): String = context.getString(R.string.mywadiz_maker_support_title)
    fun openingGuideTitle(): String = context.getString(R.string.mywadiz_maker_opening_guide_title)
    fun partnerZoneBadge(): String = context.getString(R.string.mywadiz_maker_partner_zone_badge)
    fun partnerZoneTitle(): String = context.getString(R.string.mywadiz_maker_partner_zone_title)
    fun projectSubMenuTitle(): String = context.getString(R.string.mywadiz_maker_project_sub_menu_title)
    fun qrCodeTitle(): String = context.getString(R.string.mywadiz_maker_qr_code_title)
    /**
     * The message and the two button texts come from three separate resources, so a dialog that
     * uses them must fetch all three and keep them consistent when editing.
     */
    fun registrationMessage(): String = context.getString(R.string.mywadiz_maker_registration_message)
    fun registrationNegativeButtonText(): String = context.getString(R.string.mywadiz_maker_registration_negative)
    fun registrationPositiveButtonText(): String = context.getString(R.string.mywadiz_maker_registration_positive)
    fun schoolBadge(): String = context.getString(R.string.mywadiz_maker_school_badge)
    fun schoolTitle(): String = context.getString(R.string.mywadiz_maker_school_title)
    /**
     * The supporter inquiry entry has both a description and a title resource, read independently.
     */
    fun supporterInquiryDescription(): String = context.getString(R.string.mywadiz_maker_supporter_inquiry_description)
    fun supporterInquiryTitle(): String = context.getString(R.string.mywadiz_maker_supporter_inquiry_title)
    fun surveyTitle(): String = context.getString(R.string.mywadiz_maker_survey_title)
}
