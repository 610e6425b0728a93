package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Stand-in for play-services-oss-licenses' licence list screen (the library is not served): a plain
 * screen with its title, so the "open source licences" menu entry opens something.
 */
class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(TextView(this).apply {
            text = title
            setPadding(48, 48, 48, 48)
        })
    }
}
