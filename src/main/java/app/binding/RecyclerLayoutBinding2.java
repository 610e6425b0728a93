/*
 * Holds the views of a titled list section: title and subtitle texts, header and list containers,
 * a footer, a plain RecyclerView, a LockableRecyclerView and a more text. It declares no
 * variables, so anything shown in these views is set by a subclass or by callers through the
 * public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.custom.LockableRecyclerView;

public abstract class RecyclerLayoutBinding2 extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout listLayout;

    public final LinearLayout footer;

    public final RecyclerView list;

    public final LockableRecyclerView lockableList;

    public final AppCompatTextView moreText;

    /**
     * All eight views are stored as given, with no null checks; they are taken positionally, so
     * the subclass must pass them in this order.
     */
    protected RecyclerLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout headerLayout, ConstraintLayout listLayout, LinearLayout footer, RecyclerView list, LockableRecyclerView lockableList, AppCompatTextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.footer = footer;
        this.list = list;
        this.lockableList = lockableList;
        this.moreText = moreText;
    }
}
