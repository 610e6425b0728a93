/*
 * Rebuilds a LinearLayout with one inflated row per SNS content. Each row's new marker and badge
 * come from its position, and its symbol and title come from the model that owns it.
 */
@file:JvmName("SnsBinder")

package com.lornera.wadiz.view.main.home.more

import android.widget.LinearLayout
import app.binding.HomeMoreBinding4
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.WadizSnsContentModel
import com.lornera.wadiz.network.dto.WadizSnsModel

// Fills the layout with one view per SNS content link.
fun LinearLayout.bindSnsContents(moreViewModel: HomeMoreViewModel, sns: List<WadizSnsModel>){
    // Clearing first makes rebinding replace rows instead of adding duplicates.
    removeAllViews()

    // With one model, badges stay off; an empty list takes the other branch and leaves the layout
    // empty.
    if(sns.size == 1){
        val snsLinkAppInfo = sns[0]
        for (snsLinkInfo in snsLinkAppInfo.contents.withIndex()) {
            // Only the first content gets the new marker.
            val isNewVisible = snsLinkInfo.index <= 0
            val binding: HomeMoreBinding4 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_more_sub_sns_menu_item, this, false)
            binding.viewModel = moreViewModel
            binding.isNewVisible = isNewVisible
            binding.isBadgeVisible = false
            binding.url = snsLinkAppInfo.symbolUrl
            binding.title = snsLinkAppInfo.symbolResId
            binding.snsContent = snsLinkInfo.value
            addView(binding.root, snsLinkInfo.index)
        }
    } else {
        for (snsLinkAppInfo in sns.withIndex()) {
            // Example: two models with two contents each give four rows; rows one and three show
            // the new marker, and rows three and four show the badge.
            val isBadgeVisible = snsLinkAppInfo.index > 0
            for(snsLinkInfo in snsLinkAppInfo.value.contents.withIndex()) {
                val isNewVisible = snsLinkInfo.index <= 0
                val binding: HomeMoreBinding4 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_more_sub_sns_menu_item, this, false)
                binding.viewModel = moreViewModel
                binding.isNewVisible = isNewVisible
                binding.isBadgeVisible = isBadgeVisible
                binding.url = snsLinkAppInfo.value.symbolUrl
                binding.title = snsLinkAppInfo.value.symbolResId
                binding.snsContent = snsLinkInfo.value
                addView(binding.root)
            }
        }
    }
}
