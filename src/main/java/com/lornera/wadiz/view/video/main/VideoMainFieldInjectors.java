package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.network.dto.video.VideoMainModel;

import app.ui.base.BindingListAdapter;

/**
 * Assigns adapters straight into fragment fields, which must stay visible in this package.
 * injectYoutubeData and injectSecondaryYoutubeData share a parameter type, so the compiler cannot
 * catch swapped calls.
 */
public final class VideoMainFieldInjectors {
    public static void injectYoutubeData(VideoMainFragment videoMainFragment, BindingListAdapter<VideoYoutubeDataResponse> bindingListAdapter) {
        videoMainFragment.videoMainSydaTraViewPagerAdapter = bindingListAdapter;
    }

    public static void injectVideoMainModel(VideoMainFragment videoMainFragment, BindingListAdapter<VideoMainModel> bindingListAdapter) {
        videoMainFragment.videoMainPagingAdapter = bindingListAdapter;
    }

    public static void injectSecondaryYoutubeData(VideoMainFragment videoMainFragment, BindingListAdapter<VideoYoutubeDataResponse> bindingListAdapter) {
        videoMainFragment.videoMainShortsHorizontalAdapter = bindingListAdapter;
    }
}
