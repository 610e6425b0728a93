/*
 * Holds the views of a maker card item: a thumbnail, several MaterialButtons, date, gauge, number
 * and title text views, a bottom layout and a nested RecyclerView. It also holds two variables, a
 * MyWadizMakerCardModel and a MyWadizMakerViewModel. A subclass implements both setters, and the
 * getters return the protected mCardModel and mViewModel fields. Nothing here sets text, listeners
 * or a list adapter; the class only keeps the view references.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

/** Generated-binding base for the layout that MyWadizMakerCardBinding binds: its views and variables. */
public abstract class MakerCardDataBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton tvType;

    @NonNull
    public final MaterialButton vgState;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ShapeableImageView ivThumbnail;

    /**
     * A list nested inside the card; this class sets no adapter and no layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * button2 is a text view, while button and button3 are MaterialButtons, so code that needs
     * MaterialButton methods cannot treat all three alike.
     */
    @NonNull
    public final AppCompatTextView button2;

    @NonNull
    public final MaterialButton button3;

    @NonNull
    public final AppCompatTextView tvFinalDate;

    @NonNull
    public final AppCompatTextView tvGauge;

    @NonNull
    public final AppCompatTextView tvLeftDate;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final AppCompatTextView tvSubtitle2;

    @NonNull
    public final AppCompatTextView contextView;

    @NonNull
    public final AppCompatTextView tvTitle2;

    /**
     * These fields carry an m prefix, unlike cardModel in MakerCardBaseBinding, so a subclass
     * setter must assign these exact names for the getters to see the value.
     */
    @Nullable
    protected MyWadizMakerCardModel mCardModel;

    @Nullable
    protected MyWadizMakerViewModel mViewModel;

    /**
     * Fifteen views arrive and are only copied. The NonNull annotations are not checked here, and
     * several neighbours share a type, so the argument order must match exactly.
     */
    protected MakerCardDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button,
            MaterialButton tvType,
            MaterialButton vgState,
            ConstraintLayout layoutBottom,
            ShapeableImageView ivThumbnail,
            RecyclerView rv,
            AppCompatTextView button2,
            MaterialButton button3,
            AppCompatTextView tvFinalDate,
            AppCompatTextView tvGauge,
            AppCompatTextView tvLeftDate,
            AppCompatTextView tvNumber,
            AppCompatTextView tvSubtitle2,
            AppCompatTextView contextView,
            AppCompatTextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.tvType = tvType;
        this.vgState = vgState;
        this.layoutBottom = layoutBottom;
        this.ivThumbnail = ivThumbnail;
        this.rv = rv;
        this.button2 = button2;
        this.button3 = button3;
        this.tvFinalDate = tvFinalDate;
        this.tvGauge = tvGauge;
        this.tvLeftDate = tvLeftDate;
        this.tvNumber = tvNumber;
        this.tvSubtitle2 = tvSubtitle2;
        this.contextView = contextView;
        this.tvTitle2 = tvTitle2;
    }

    public abstract void setCardModel(@Nullable MyWadizMakerCardModel cardModel);

    @Nullable
    public MyWadizMakerCardModel getCardModel() {
        return mCardModel;
    }

    public abstract void setViewModel(@Nullable MyWadizMakerViewModel viewModel);

    @Nullable
    public MyWadizMakerViewModel getViewModel() {
        return mViewModel;
    }
}
