package app.binding;

import android.view.View;

import app.ui3.ViewVisibilityKt;

/**
 * Visibility binding adapters the generated bindings call: a true flag shows the view, a false
 * one removes it from the layout (GONE).
 */
public final class VisibilityBindingAdapter {
    private VisibilityBindingAdapter() {
    }

    public static void setVisible(View view, boolean visible) {
        ViewVisibilityKt.setVisible(view, visible);
    }

    public static void setVisibility(View view, boolean visible) {
        ViewVisibilityKt.setVisible(view, visible);
    }

    /**
     * A menu title is hidden, keeping its place, while its item is in progress.
     */
    public static void bindInProgress(View view, boolean inProgress) {
        view.setVisibility(inProgress ? View.INVISIBLE : View.VISIBLE);
    }
}
