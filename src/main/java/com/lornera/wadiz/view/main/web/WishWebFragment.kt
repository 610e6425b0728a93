/*
 * A web fragment for the wish page that inflates a data-binding layout tied to webViewModel. On
 * attach it sets its own url and title arguments.
 */
package com.lornera.wadiz.view.main.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WebViewBinding2
import com.lornera.wadiz.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WishWebFragment : WebFragmentBase() {
    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = WebViewBinding2.inflate(inflater, container, false)
        binding.setViewModel(webViewModel)
        // Binding to viewLifecycleOwner means LiveData updates stop when the view is destroyed,
        // even though the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new bundle replaces whatever arguments were passed in; its url matches the screenUrl
        // in WishGnbWebFragment.
        val bundle = Bundle()
        bundle.putString("url", "/web/wish/main")
        bundle.putString("title", getString(R.string.wish))
        arguments = bundle
    }
}
