/*
 * An abstract data-binding base for a form with an edit text, a container and three text views. It
 * declares no bound variables and only keeps the views. The edit text is exposed twice, as input
 * and as etBmDesc.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText input;
    public final android.widget.LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText input
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        // Set right after input, so both final fields refer to the same EditText object.
        this.etBmDesc = this.input;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /** input under the name ModifyBusinessDescriptionFragment reads. */
    public final androidx.appcompat.widget.AppCompatEditText etBmDesc;
}
