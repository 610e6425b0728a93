/*
 * Captures fifteen values at construction and, when invoked with two arguments, forwards them with
 * those arguments to StoreScreenKt.StoreLazyListEntry and returns its result. The two call
 * arguments go last, after all captured values.
 */
package com.lornera.wadiz.view.main.store;

import D.B_2;

import U.l_2;

import androidx.compose.foundation.o_2;

import com.lornera.wadiz.model.category.CategoryServiceHomeModel;

import kotlin.jvm.functions.Function2;

public final class StoreScreenLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final Vd.a_2 onAction;
    public final Vd.a_2 onLoadMore;
    public final androidx.paging.compose.a_2 pagingItems;
    public final Vd.a_2 onRetry;
    public final CategoryServiceHomeModel categoryServiceHomeModel;
    public final Vd.a_2 onSortChange;
    public final boolean enabled;
    public final o_2 padding;
    public final o_2 padding2;
    public final B_2 onItemClick;
    public final Function2 safeDrawingPadding;
    /**
     * headerPadding, changedFlags and defaultFlags are stored as given and passed through without
     * being read or altered here.
     */
    public final int headerPadding;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Keeps every argument as given with no checks; as all fields are final, each invocation
     * forwards the same captured values.
     */
    public StoreScreenLambda(androidx.compose.ui.d_2 modifier, Vd.a_2 onAction, Vd.a_2 onLoadMore, androidx.paging.compose.a_2 pagingItems, Vd.a_2 onRetry, CategoryServiceHomeModel categoryServiceHomeModel, Vd.a_2 onSortChange, boolean enabled, o_2 padding, o_2 padding2, B_2 onItemClick, Function2 safeDrawingPadding, int headerPadding, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.onLoadMore = onLoadMore;
        this.pagingItems = pagingItems;
        this.onRetry = onRetry;
        this.categoryServiceHomeModel = categoryServiceHomeModel;
        this.onSortChange = onSortChange;
        this.enabled = enabled;
        this.padding = padding;
        this.padding2 = padding2;
        this.onItemClick = onItemClick;
        this.safeDrawingPadding = safeDrawingPadding;
        this.headerPadding = headerPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to l_2 and the second to Integer, so other types throw
        // ClassCastException; a null second argument passes the cast and reaches
        // StoreLazyListEntry as null.
        return StoreScreenKt.StoreLazyListEntry(this.modifier, this.onAction, this.onLoadMore, this.pagingItems, this.onRetry, this.categoryServiceHomeModel, this.onSortChange, this.enabled, this.padding, this.padding2, this.onItemClick, this.safeDrawingPadding, this.headerPadding, this.changedFlags, this.defaultFlags, (l_2) obj, (Integer) obj2);
    }
}
