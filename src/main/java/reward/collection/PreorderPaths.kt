/*
 * Holds the preorder main page path, resolved once to an absolute URL.
 */
package reward.collection

import app.deeplink.MainPageResolver

object PreorderPaths {
    val preorderPath: String = MainPageResolver.toAbsoluteUrl("/web/preorder/main")
}
