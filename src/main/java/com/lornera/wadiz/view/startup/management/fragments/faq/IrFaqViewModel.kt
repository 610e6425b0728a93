/*
 * Keeps a flat FAQ list in which an expanded header's answer sits right after it, and republishes
 * the whole list through a BehaviorSubject after each toggle.
 */
package com.lornera.wadiz.view.startup.management.fragments.faq

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.view.base.BaseRxViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 *  ir FAQ 뷰의 뷰 모델입니다.
 *
 *  @property itemsObservable 목록 화면이 관찰할 항목 목록입니다.
 *
 */
class IrFaqViewModel : BaseRxViewModel() {

    /**
     * itemType is 0 for a header and 1 for its answer.
     */
    @Suppress("CanSealedSubClassBeObject")
    sealed class Item(val itemId: Int, val itemType: Int) {

        companion object

        class ExpandableItem(id: Int, val title: String, val isSubMenuVisible: ObservableBoolean, val content: Item) : Item(id, 0)
        class LeafItem(id: Int, val title: String) : Item(id, 1)
    }

    /**
     * The list starts with headers only; answers enter it when their header is expanded.
     */
    private val items: MutableList<Item> = mutableListOf(
        Item.ExpandableItem(0, "title1", ObservableBoolean(false), Item.LeafItem(0x3E9, "title1-1")),
        Item.ExpandableItem(1, "title2", ObservableBoolean(false), Item.LeafItem(0x3EA, "title2-1")),
        Item.ExpandableItem(2, "title3", ObservableBoolean(false), Item.LeafItem(0x3EB, "title3-1")),
        Item.ExpandableItem(3, "title4", ObservableBoolean(false), Item.LeafItem(0x3EC, "title4-1")),
        Item.ExpandableItem(4, "title5", ObservableBoolean(false), Item.LeafItem(0x3ED, "title5-1")),
        Item.ExpandableItem(5, "title6", ObservableBoolean(false), Item.LeafItem(0x3EE, "title6-1")),
        Item.ExpandableItem(6, "title7", ObservableBoolean(false), Item.LeafItem(0x3EF, "title7-1")))

    private val itemsSubject: BehaviorSubject<MutableList<Item>> = BehaviorSubject.createDefault(items)

    // 관찰자에게는 목록의 복사본을 전달합니다.
    val itemsObservable: Observable<List<Item>> = itemsSubject.map { it.toList() }

    /**
     * For example, expanding title2 at index 1 inserts title2-1 at index 2 and shifts the later
     * headers down one; collapsing it removes that same object. Items are matched with ==, which
     * for these classes compares identity. If the header is not in the list, nothing is inserted,
     * yet the flag still turns on.
     */
    fun toggleSubMenu(title: Item.ExpandableItem) {
        val newVisible = !title.isSubMenuVisible.get()
        if (newVisible) { // add
            val pos = items.indexOfFirst { it == title }
            if (pos >= 0) {
                items.add(pos + 1, title.content)
            }
        } else { // remove
            items.removeAt(items.indexOf(title.content))
        }
        title.isSubMenuVisible.set(newVisible)
        itemsSubject.onNext(items)
    }
}
