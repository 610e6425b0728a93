// Stand-in for Naver login's in-app browser screen (see ../OAuthLogin.kt). Never started: the
// stand-in sign-in fails before any page opens.
package com.nhn.android.naverlogin.ui

import android.app.Activity

class OAuthLoginInAppBrowserActivity : Activity()
