/*
 * Lays out a nullable tag list as rows packed toward the start and binds it to a StoreItemAdapter.
 * A null list leaves the RecyclerView untouched.
 */
@file:JvmName("RecyclerViewExtKt2")

package app.main

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lornera.wadiz.view.main.store.StoreItemAdapter

fun RecyclerView.setTagList(tagList: MutableList<Pair<Int, Int>>?) {
    if (tagList == null) return
    FlexboxLayoutManager(context).run {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        layoutManager = this
    }
    StoreItemAdapter(tagList)
        .run {
            // This must be set before the adapter is assigned, because RecyclerView rejects a
            // stable-id change once an observer is registered.
            setHasStableIds(true)
            adapter = this
        }
}
