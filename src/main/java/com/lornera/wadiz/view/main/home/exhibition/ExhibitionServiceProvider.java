package com.lornera.wadiz.view.main.home.exhibition;

import android.content.Context;

import ed.g_2;

import app.decoration.BoxSpacingDecoration;

public final class ExhibitionServiceProvider implements ed.c_2<BoxSpacingDecoration> {
    /**
     * Builds a new style from the given context on each call; this class caches nothing.
     */
    public static BoxSpacingDecoration provideService(Context context) {
        return g_2.d(ExhibitionStyles.INSTANCE.createStyle(context));
    }
}
