/*
 * Gives typed access to eighteen views of one layout, from a header and profile image through a
 * scroll host, list and tabs to labels and three dividers, and declares a maker model and a view
 * model with no setters or getters, so only subclasses read or write them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.model.mypage.MyWadizMakerModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import com.lornera.wadiz.view.main.main.NestedScrollableHost;

public abstract class MyWadizMakerBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final AppCompatTextView subLabel;

    /**
     * divider, dividerTop and dividerBottom are typed as plain View, so only View methods such as
     * visibility are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Several parameters share a type (eight AppCompatTextView, two AppCompatImageView, two
     * ConstraintLayout, three View), so a subclass that swaps two same-typed arguments still
     * compiles but stores the wrong view in a field.
     */
    protected MyWadizMakerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout header, AppCompatImageView profileImage, ConstraintLayout content, NestedScrollableHost scrollHost, RecyclerView list, TabLayout tabs, AppCompatTextView summaryText, AppCompatTextView countText, AppCompatTextView nameText, AppCompatTextView subtitleText, AppCompatTextView infoText, AppCompatTextView ratingText, AppCompatImageView badge, AppCompatTextView titleLabel, AppCompatTextView subLabel, View divider, View dividerTop, View dividerBottom) {
        // localFieldCount is forwarded unchanged; the subclass chooses it from how many
        // observables it registers.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.profileImage = profileImage;
        this.content = content;
        this.scrollHost = scrollHost;
        this.list = list;
        this.tabs = tabs;
        this.summaryText = summaryText;
        this.countText = countText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.ratingText = ratingText;
        this.badge = badge;
        this.titleLabel = titleLabel;
        this.subLabel = subLabel;
        this.divider = divider;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected MyWadizMakerModel maker;
    /**
     * Neither maker nor viewModel has a setter here, so both stay null unless subclass code
     * assigns the protected fields.
     */
    @Nullable
    protected MyWadizMakerViewModel viewModel;
    // endregion
}
