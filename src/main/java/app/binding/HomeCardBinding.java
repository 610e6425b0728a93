/*
 * Exposes the cover image, label list and three text views of a home project card, and keeps the
 * card's labels and four strings for a subclass to bind. Fields are set only by the constructor
 * and by subclasses; nothing here reads them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.home.ProjectModel;

import java.util.List;

/**
 * Base binding for the home card, bound to a list of
 * {@link ProjectModel.HomeCardLabel} and several string values.
 */
public abstract class HomeCardBinding extends ViewDataBinding {

    public final AppCompatImageView coverImage;

    public final RecyclerView labelList;

    public final AppCompatTextView nameText;

    public final AppCompatTextView rateText;

    public final AppCompatTextView dateText;

    /**
     * Label models for the card; binding them into labelList is left to a subclass.
     */
    protected List<ProjectModel.HomeCardLabel> labels;

    /**
     * title, subtitle, caption and footer start null and are written only by subclasses.
     */
    protected String title;

    protected String subtitle;

    protected String caption;

    protected String footer;

    protected HomeCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView coverImage,
            RecyclerView labelList,
            AppCompatTextView nameText,
            AppCompatTextView rateText,
            AppCompatTextView dateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.labelList = labelList;
        this.nameText = nameText;
        this.rateText = rateText;
        this.dateText = dateText;
    }
}
