package com.lornera.wadiz.view.video.play;

import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel;

import app.ui.base.BindingListAdapter;

/**
 * Writes adapters directly into fragment fields, so both fields must stay accessible from this
 * package.
 */
public final class VideoPlayFieldInjectors {
    public static void injectVideoDetailCard(VideoPlayDetailFragment videoPlayDetailFragment, BindingListAdapter<BaseVideoDetailCardModel> bindingListAdapter) {
        videoPlayDetailFragment.videoDetailMainAdapter = bindingListAdapter;
    }

    public static void injectProductDto(VideoPlayDetailFragment videoPlayDetailFragment, BindingListAdapter<BaseProductDto> bindingListAdapter) {
        videoPlayDetailFragment.videoRecommendAdapter = bindingListAdapter;
    }
}
