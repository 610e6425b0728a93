/*
 * Holds seven views of a profile header layout, six text views and one image view, as public final
 * fields, with no variables, setters or getters. A generated subclass passes the views once to the
 * protected constructor, which copies each into its field.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that ProfileHeaderBinding binds: its views and variables. */
public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistProfileTitle;

    /**
     * The only image view; the other six are text views.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView artistFavoriteImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistSendMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistRightButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistFollowTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistClearChip;

    /**
     * The six text-view parameters share one type, so passing them in another order compiles but
     * binds each name to the wrong view.
     */
    protected ProfileHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView artistProfileTitle,
            androidx.appcompat.widget.AppCompatImageView artistFavoriteImage,
            androidx.appcompat.widget.AppCompatTextView artistName,
            androidx.appcompat.widget.AppCompatTextView artistSendMessage,
            androidx.appcompat.widget.AppCompatTextView artistRightButton,
            androidx.appcompat.widget.AppCompatTextView artistFollowTitle,
            androidx.appcompat.widget.AppCompatTextView artistClearChip) {
        // Sets the observed-field slot count on ViewDataBinding; this base declares no observable
        // variable.
        super(_bindingComponent, _root, _localFieldCount);
        this.artistProfileTitle = artistProfileTitle;
        this.artistFavoriteImage = artistFavoriteImage;
        this.artistName = artistName;
        this.artistSendMessage = artistSendMessage;
        this.artistRightButton = artistRightButton;
        this.artistFollowTitle = artistFollowTitle;
        this.artistClearChip = artistClearChip;
    }
}
