/*
 * Declares a binding with a profile image, a title text and a subtitle text, plus protected fields
 * for a maker view model and a disclosure model. No setters are declared here, so subclasses
 * supply everything beyond the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

public abstract class MyWadizMakerBinding7 extends ViewDataBinding {

    protected MyWadizMakerViewModel makerViewModel;
    protected MyWadizOpenDisclosureModel disclosureModel;
    public final ShapeableImageView profileImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The three views are stored final as given, and elementCount goes straight to
     * ViewDataBinding.
     */
    protected MyWadizMakerBinding7(
            Object component,
            View root,
            int elementCount,
            ShapeableImageView profileImage,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        super(component, root, elementCount);
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
