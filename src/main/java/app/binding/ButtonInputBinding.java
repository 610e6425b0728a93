/*
 * Abstract data binding for a layout with a button and a text input: it exposes both views as
 * final fields and keeps a TeamMemberPresenter that concrete subclasses bind through setItem.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.teammember.TeamMemberPresenter;

import com.lornera.wadiz.view.custom.WadizEditText;

public abstract class ButtonInputBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final WadizEditText input;

    /**
     * Holds the presenter for subclasses to bind; it stays null until a value is assigned.
     */
    protected TeamMemberPresenter item;

    protected ButtonInputBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button,
                                 WadizEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.input = input;
    }

    public abstract void setItem(TeamMemberPresenter item);
}
