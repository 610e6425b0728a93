/*
 * Builds the exhibition BoxSpacingDecoration from ExhibitionStyles for a Context, rejecting a null
 * result at provision time.
 */
package com.lornera.wadiz.view.main.home.exhibition;


import android.content.Context;


import app.decoration.BoxSpacingDecoration;

public final class ExhibitionServiceProvider {
    public static BoxSpacingDecoration provideService(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ExhibitionStyles.INSTANCE.createStyle(context));
    }
}
