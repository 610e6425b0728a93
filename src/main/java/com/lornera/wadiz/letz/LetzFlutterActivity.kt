package com.lornera.wadiz.letz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Host for the partner (letz) pages that DeepLinkRouter opens by scheme or authority. The partner
 * module runs on an engine that no registry serves, so this host shows the requested address and
 * closes on back.
 */
class LetzFlutterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.data?.toString().orEmpty()
        })
    }

    companion object {
        fun launch(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(activity, LetzFlutterActivity::class.java).setData(uri))
        }
    }
}
