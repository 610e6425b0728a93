package app.binding;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * List binding adapters: the generated bindings hand a list (or a paged list) to the adapter the
 * screen put on a RecyclerView or a ViewPager2.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class ProjectListBindingAdapter {
    private ProjectListBindingAdapter() {
    }

    /**
     * Submits the items to the list's adapter. With replace the old list is dropped first, so the
     * new one is shown as a whole rather than diffed; with scrollToTop the list returns to its
     * first row once the items are in.
     */
    public static void setItems(RecyclerView view, List<?> items, boolean replace, boolean scrollToTop) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Runnable committed = scrollToTop ? () -> view.scrollToPosition(0) : null;
        if (adapter instanceof PagedListAdapter) {
            PagedListAdapter paged = (PagedListAdapter) adapter;
            if (items == null || items instanceof PagedList) {
                if (replace) paged.submitList(null);
                paged.submitList((PagedList) items, committed);
            }
        } else if (adapter instanceof ListAdapter) {
            ListAdapter list = (ListAdapter) adapter;
            if (replace) list.submitList(null);
            list.submitList((List) items, committed);
        }
    }

    /** Submits the pages of a ViewPager2 to its adapter. */
    public static void setItems(ViewPager2 pager, List<?> items) {
        RecyclerView.Adapter adapter = pager.getAdapter();
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList((List) items);
        }
    }
}
