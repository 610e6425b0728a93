package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.video.VideoMainModel;

import app.ui.base.BindingListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the VideoMainModel list adapter that VideoMainLayouts.INSTANCE supplies. get
 * simply calls the static provider method.
 */
public final class VideoMainModelProvider implements Factory<BindingListAdapter<VideoMainModel>> {
    @Override
    public BindingListAdapter<VideoMainModel> get() {
        return provideVideoMainModel();
    }

    public static BindingListAdapter<VideoMainModel> provideVideoMainModel() {
        // A null layout result fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(VideoMainLayouts.INSTANCE.getMainCardLayouts());
    }
}
