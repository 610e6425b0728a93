/*
 * Sets the cookie store field of a BaseWadizWebRxActivity directly from the value passed in.
 */
package com.lornera.wadiz.view.base;

import app.web2.CookieStore2;

public final class BaseMembersInjector extends Object {
	public static void injectCookieHelper(BaseWadizWebRxActivity instance, CookieStore2 cookieHelper) {
		instance.cookieHelper = cookieHelper;
	}
}
