package com.lornera.wadiz.view.video.play;

import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel;

import app.ui.base.BindingListAdapter;

import ed.c_2;
import ed.g_2;

public final class VideoDetailCardProvider implements c_2<BindingListAdapter<BaseVideoDetailCardModel>> {
    /**
     * Layouts come from the passed VideoDetailLayouts instance, not a singleton like the
     * main-screen providers.
     */
    public static BindingListAdapter<BaseVideoDetailCardModel> provideVideoDetailCard(VideoDetailLayouts videoDetailLayouts) {
        return g_2.d(videoDetailLayouts.getCardLayouts());
    }
}
