/*
 * Abstract data binding for a short-video item layout. It exposes the item's views (thumbnail,
 * avatar, action icons, progress bar, nested scroll host, list and title) as final fields. It also
 * holds the item data, a player controller, two view models and the item position for subclasses
 * to bind. The constructor only stores the views passed in: the root argument goes to the base
 * class, while the ConstraintLayout in root2 is kept in the public root field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.main.main.DoubleNestedScrollableHost;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;

import video.YoutubePlayerController;

public abstract class ShortsItemBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageThumb;
    public final AppCompatImageView imageAvatar;
    public final AppCompatImageView imageShare;
    public final AppCompatImageView imageLike;
    public final AppCompatImageView imageComment;
    public final AppCompatImageView imageMute;
    public final AppCompatImageView imageBookmark;
    public final AppCompatImageView imageMore;
    public final View divider;
    public final DoubleNestedScrollableHost scrollHost;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final AppCompatTextView titleText;

    /**
     * Bound variables; this class declares no setters for them, so they stay null until a subclass
     * assigns them.
     */
    protected ShortFormDataResponse data;
    protected YoutubePlayerController callbacks;
    protected VideoShortsPlayViewModel viewModel;
    /**
     * Boxed Integer, so a missing position is null rather than zero.
     */
    protected Integer position;
    protected MainHomeViewModel mainViewModel;

    /**
     * The argument order differs from the field order: divider comes last, after titleText.
     */
    protected ShortsItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2,
                                AppCompatImageView imageThumb, AppCompatImageView imageAvatar, AppCompatImageView imageShare,
                                AppCompatImageView imageLike, AppCompatImageView imageComment, AppCompatImageView imageMute,
                                AppCompatImageView imageBookmark, AppCompatImageView imageMore, DoubleNestedScrollableHost scrollHost,
                                ProgressBar progress, RecyclerView recycler, AppCompatTextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.imageThumb = imageThumb;
        this.imageAvatar = imageAvatar;
        this.imageShare = imageShare;
        this.imageLike = imageLike;
        this.imageComment = imageComment;
        this.imageMute = imageMute;
        this.imageBookmark = imageBookmark;
        this.imageMore = imageMore;
        this.scrollHost = scrollHost;
        this.progress = progress;
        this.recycler = recycler;
        this.titleText = titleText;
        this.divider = divider;
    }
}
