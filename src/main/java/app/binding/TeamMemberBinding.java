/*
 * Gives typed access to nine views of a team-member layout and declares two nullable variables,
 * the member model and a presenter for member actions, each with an abstract setter. Only the
 * member has a getter; the presenter can be written but is read only through the protected field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.teammember.TeamMemberPresenter;

import com.lornera.wadiz.model.startup.TeamMemberModel;

public abstract class TeamMemberBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final AppCompatTextView roleText;

    @NonNull
    public final AppCompatTextView bioText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * The arguments are six text views, two image views and a ConstraintLayout; since several
     * share a type, a subclass must pass them in this exact order or the wrong view ends up in a
     * field without a compile error.
     */
    protected TeamMemberBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameText, AppCompatImageView profileImage, AppCompatTextView roleText, AppCompatTextView bioText, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView linkText, AppCompatTextView countText, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.roleText = roleText;
        this.bioText = bioText;
        this.container = container;
        this.icon = icon;
        this.linkText = linkText;
        this.countText = countText;
        this.statusText = statusText;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected TeamMemberModel member;
    public abstract void setMember(@Nullable TeamMemberModel member);
    @Nullable
    protected TeamMemberPresenter memberAction;
    public abstract void setMemberAction(@Nullable TeamMemberPresenter memberAction);
    // endregion

    public TeamMemberModel getMember() {
        // Returns the protected field, so it reflects setMember only if the implementation stores
        // the value there, and is null until then.
        return member;
    }
}
