/*
 * Holds the string labels for my-page actions as compile-time constants, so every caller shares
 * one spelling of each label.
 */
package com.lornera.wadiz.analytics

object MyPageAction {
	const val ACTION_MYPAGE_MODE = "Mode"
	const val ACTION_MYPAGE_PROFILE = "Profile"
	const val ACTION_MYPAGE_NOW = "Now"
	const val ACTION_MYPAGE_BANNER = "Banner"
	const val ACTION_MYPAGE_ACCOUNT = "Account"
	const val ACTION_MYPAGE_ACTIVITY = "Activity"
	/**
	 * Supporter and maker projects get separate labels, joined by an underscore in the value.
	 */
	const val ACTION_MYPAGE_PROJECT_SUPPORTER = "Project_Supporter"
	const val ACTION_MYPAGE_PROJECT_MAKER = "Project_Maker"
	const val ACTION_MYPAGE_TIP = "Tip"
	const val ACTION_MYPAGE_MENU = "Menu"
}
