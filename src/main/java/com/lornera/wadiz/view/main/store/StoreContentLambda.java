/*
 * Holds ten values captured at construction and, when invoked with one argument, passes them with
 * that argument to StoreScreenKt.StoreLazyListItems, returning its result unchanged.
 */
package com.lornera.wadiz.view.main.store;

import androidx.compose.foundation.o_2;

import com.lornera.wadiz.model.category.CategoryServiceHomeModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoreContentLambda implements Function1 {
    public final androidx.paging.compose.a_2 pagingItems;
    public final Vd.a_2 onAction;
    public final Function2 onItemAction;
    public final CategoryServiceHomeModel categoryServiceHomeModel;
    public final Vd.a_2 onLoadMore;
    public final Vd.a_2 onRetry;
    public final o_2 padding;
    public final o_2 padding2;
    public final boolean enabled;
    public final Vd.a_2 onSortChange;

    /**
     * Assigns each argument unchanged and without null checks; the fields never change afterwards,
     * so repeated invocations see the same values.
     */
    public StoreContentLambda(androidx.paging.compose.a_2 pagingItems, Vd.a_2 onAction, Function2 onItemAction, CategoryServiceHomeModel categoryServiceHomeModel, Vd.a_2 onLoadMore, Vd.a_2 onRetry, o_2 padding, o_2 padding2, boolean enabled, Vd.a_2 onSortChange) {
        this.pagingItems = pagingItems;
        this.onAction = onAction;
        this.onItemAction = onItemAction;
        this.categoryServiceHomeModel = categoryServiceHomeModel;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.padding = padding;
        this.padding2 = padding2;
        this.enabled = enabled;
        this.onSortChange = onSortChange;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to D.y_2, so any other type throws ClassCastException; the captured
        // fields go first, in the same order on every call.
        return StoreScreenKt.StoreLazyListItems(this.pagingItems, this.onAction, this.onItemAction, this.categoryServiceHomeModel, this.onLoadMore, this.onRetry, this.padding, this.padding2, this.enabled, this.onSortChange, (D.y_2) obj);
    }
}
