/*
 * Holds fourteen views of a menu layout as public final fields for a generated subclass, with no
 * variables, setters or getters, so this binding only exposes views and carries no data. The
 * subclass passes the views once to the protected constructor, which copies them into the fields.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that MyPageMenuBinding2 binds: its views and variables. */
public abstract class MyPageMenuBindingBase extends ViewDataBinding {
    /**
     * Fields are grouped by type rather than by number: image views first, then text views, then
     * plain Views. The constructor takes them in that same grouped order.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view6;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view10;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view3;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view4;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view7;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view8;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view11;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view12;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view14;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view1;

    /**
     * Three fields are plain Views, so only View methods reach them without a cast.
     */
    @NonNull
    public final android.view.View view5;

    @NonNull
    public final android.view.View view9;

    @NonNull
    public final android.view.View view13;

    /**
     * Each parameter is stored in the field of the same name. Eight text views of one type sit in
     * a row, so passing them out of order compiles but binds the wrong view to a name.
     */
    protected MyPageMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView view2,
            androidx.appcompat.widget.AppCompatImageView view6,
            androidx.appcompat.widget.AppCompatImageView view10,
            androidx.appcompat.widget.AppCompatTextView view3,
            androidx.appcompat.widget.AppCompatTextView view4,
            androidx.appcompat.widget.AppCompatTextView view7,
            androidx.appcompat.widget.AppCompatTextView view8,
            androidx.appcompat.widget.AppCompatTextView view11,
            androidx.appcompat.widget.AppCompatTextView view12,
            androidx.appcompat.widget.AppCompatTextView view14,
            androidx.appcompat.widget.AppCompatTextView view1,
            android.view.View view5,
            android.view.View view9,
            android.view.View view13) {
        // Sets how many observed-field slots ViewDataBinding keeps; this class declares no
        // observable variable of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.view2 = view2;
        this.view6 = view6;
        this.view10 = view10;
        this.view3 = view3;
        this.view4 = view4;
        this.view7 = view7;
        this.view8 = view8;
        this.view11 = view11;
        this.view12 = view12;
        this.view14 = view14;
        this.view1 = view1;
        this.view5 = view5;
        this.view9 = view9;
        this.view13 = view13;
    }
}
