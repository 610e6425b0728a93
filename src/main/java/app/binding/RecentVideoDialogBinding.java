/*
 * Base binding for a recent-video dialog with a title, a list, and dividers above and below it. It
 * holds a RecentProjectDialogViewModel and a RecentVideoModel for subclasses to set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.recent.RecentVideoModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentVideoDialogBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final View topDivider;
    protected RecentProjectDialogViewModel mViewModel;
    protected RecentVideoModel mVideo;

    /**
     * Views arrive as list, title, top divider, bottom divider, which is not the field order.
     */
    protected RecentVideoDialogBinding(Object component, View rootView, int localFieldCount, RecyclerView recyclerView2, AppCompatTextView titleText2, View topDivider2, View bottomDivider2) {
        super(component, rootView, localFieldCount);
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.topDivider = topDivider2;
        this.bottomDivider = bottomDivider2;
    }
}
