/*
 * Routes taps on a ViewPager2's pages to the listener. It reaches the RecyclerView that the pager
 * holds as its first child and sets a click listener on each page view as that view attaches. The
 * attach listener is kept in the RecyclerView's tag, so binding again removes the earlier listener
 * instead of stacking another.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Product card pager adapter: a tap on a card page reports the card's position to the listener.
 */
public final class ProductCardBindingAdapter {
    private ProductCardBindingAdapter() {
    }

    public static void setProductCardListener(ViewPager2 pager, OnProductCardClickListener listener) {
        View child = pager.getChildAt(0);
        // A null listener returns early and leaves any earlier listener in place.
        if (!(child instanceof RecyclerView) || listener == null) {
            return;
        }
        RecyclerView pages = (RecyclerView) child;
        Object previous = pages.getTag();
        if (previous instanceof RecyclerView.OnChildAttachStateChangeListener) {
            pages.removeOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) previous);
        }
        RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    // NO_POSITION comes back for a view no longer tied to an adapter item, and
                    // then no callback fires.
                    int position = pages.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onProductCardClick(position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        };
        // Overwrites any other tag the RecyclerView held.
        pages.setTag(attachListener);
        pages.addOnChildAttachStateChangeListener(attachListener);
        // Pages already attached got no attach callback, so they are wired here by hand.
        for (int i = 0; i < pages.getChildCount(); i++) {
            attachListener.onChildViewAttachedToWindow(pages.getChildAt(i));
        }
    }
}
