package com.lornera.wadiz.view.video.play;

import com.lornera.wadiz.network.dto.home.BaseProductDto;

import app.ui.base.BindingListAdapter;

import ed.c_2;
import ed.g_2;

public final class VideoProductDtoProvider implements c_2<BindingListAdapter<BaseProductDto>> {
    /**
     * Product adapter built over the recommend layouts of the given VideoDetailLayouts.
     */
    public static BindingListAdapter<BaseProductDto> provideProductDto(VideoDetailLayouts videoDetailLayouts) {
        return g_2.d(videoDetailLayouts.getRecommendLayouts());
    }
}
