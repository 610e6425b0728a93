/*
 * Holds three text views and one ProjectCondition variable whose setter is abstract. A generated
 * subclass passes the views to the constructor and stores the variable, and getProjectCondition
 * reads it back, giving null until it is set.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.model.ProjectCondition;

/** Generated-binding base for the layout that ProjectConditionBinding2 binds: its views and variables. */
public abstract class ProjectConditionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @Nullable
    protected ProjectCondition projectCondition;

    /**
     * The three texts share a type, so argument order is the only thing that ties each view to its
     * field.
     */
    protected ProjectConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView primaryText,
            AppCompatTextView secondaryText,
            AppCompatTextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Abstract; the subclass decides how the condition is stored.
     */
    public abstract void setProjectCondition(@Nullable ProjectCondition projectCondition);

    @Nullable
    public ProjectCondition getProjectCondition() {
        return projectCondition;
    }
}
