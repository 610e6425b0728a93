/*
 * Assigns the detail card adapter and the recommendation adapter straight into
 * VideoPlayDetailFragment fields. Those fields must be visible in this package for the assignments
 * to compile.
 */
package com.lornera.wadiz.view.video.play;

import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel;

import app.ui.base.BindingListAdapter;

public final class VideoPlayFieldInjectors {
    public static void injectVideoDetailMainAdapter(VideoPlayDetailFragment videoPlayDetailFragment, BindingListAdapter<BaseVideoDetailCardModel> videoDetailMainAdapter) {
        videoPlayDetailFragment.videoDetailMainAdapter = videoDetailMainAdapter;
    }

    /**
     * The element types differ from the other method's, so a swapped call would not compile.
     */
    public static void injectVideoRecommendAdapter(VideoPlayDetailFragment videoPlayDetailFragment, BindingListAdapter<BaseProductDto> videoRecommendAdapter) {
        videoPlayDetailFragment.videoRecommendAdapter = videoRecommendAdapter;
    }
}
