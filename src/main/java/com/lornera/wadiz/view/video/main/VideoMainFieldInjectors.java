package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.network.dto.video.VideoMainModel;

import app.ui.base.BindingListAdapter;

/**
 * Assigns adapters straight into fragment fields, which must stay visible in this package.
 * injectVideoMainSydaTraViewPagerAdapter and injectVideoMainShortsHorizontalAdapter share a
 * parameter type, so the compiler cannot catch swapped calls.
 */
public final class VideoMainFieldInjectors {
    public static void injectVideoMainSydaTraViewPagerAdapter(VideoMainFragment videoMainFragment, BindingListAdapter<VideoYoutubeDataResponse> videoMainSydaTraViewPagerAdapter) {
        videoMainFragment.videoMainSydaTraViewPagerAdapter = videoMainSydaTraViewPagerAdapter;
    }

    public static void injectVideoMainPagingAdapter(VideoMainFragment videoMainFragment, BindingListAdapter<VideoMainModel> videoMainPagingAdapter) {
        videoMainFragment.videoMainPagingAdapter = videoMainPagingAdapter;
    }

    public static void injectVideoMainShortsHorizontalAdapter(VideoMainFragment videoMainFragment, BindingListAdapter<VideoYoutubeDataResponse> videoMainShortsHorizontalAdapter) {
        videoMainFragment.videoMainShortsHorizontalAdapter = videoMainShortsHorizontalAdapter;
    }
}
