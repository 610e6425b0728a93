/*
 * Fetches the app config and the more-menu definition together, flattens the menu definition into
 * one list of typed rows, and publishes that list through menuList while also writing it to
 * SavedStateHandle. Taps on expandable rows splice their prepared sub rows into or out of a
 * working list. Each change is pushed through a BehaviorSubject that feeds menuList. Every row
 * type implements Parcelable by hand, with a creator that reads fields in the order its
 * writeToParcel wrote them, so the row list can be stored as saved state. Contact taps, phone
 * dialing and a tap counter tied to the stored email raise events through the delegated UiEvents.
 */
package com.lornera.wadiz.view.main.home.more

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.ContentsAppConfig
import com.lornera.wadiz.network.dto.ContentsAppConfigModel
import com.lornera.wadiz.network.dto.More
import com.lornera.wadiz.network.dto.MoreContactMenu
import com.lornera.wadiz.network.dto.MoreGridMenuItem
import com.lornera.wadiz.network.dto.MoreMenu
import com.lornera.wadiz.network.dto.MoreSubMenu
import com.lornera.wadiz.network.dto.WadizSnsModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.platform.DeviceEnvironment
import app.ui.base.UiEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import app.deeplink.ServerEnvironment

/**
 * Acts as the MoreExpandListener for expandable rows and forwards the UiEvents interface to
 * liveEvent. The remote loading is subscribed in init, so constructing the view model starts both
 * requests.
 */
class HomeMoreViewModel(
    private val dataManager: DataManager,
    remoteConfigRepository: RemoteConfigRepository,
    private val stateHandle: SavedStateHandle,
    private val serverMode: ServerEnvironment.ServerMode,
    private val stringProvider: MenuTextProvider,
    private val liveEvent: UiEvents,
    private val systemHelper: DeviceEnvironment): BaseRxViewModel(), MoreExpandListener, UiEvents by liveEvent {

    companion object

    /**
     * Starts collapsed and is flipped by toggleExpanded.
     */
    val expanded = ObservableBoolean(false)
    /**
     * Backed by the "more-app-config" saved-state key. init assigns it before building rows, and
     * buildMenuItems checks it to decide whether to append a footer row.
     */
    private val appConfig: MutableLiveData<ContentsAppConfig> = stateHandle.getLiveData("more-app-config")

    /**
     * Backed by the "more-menus" saved-state key, so a restored handle hands back the last saved
     * rows. During a live session it is set from the combineLatest subscription in init.
     */
    val menuList: MutableLiveData<List<MoreMenuViewType>> = stateHandle.getLiveData("more-menus")
    val footerVisible = ObservableBoolean(false)

    /**
     * Working list that onMoreExpand mutates in place; dynamicMoreMenuSubject holds this same
     * instance, so each onNext re-sends it after a splice.
     */
    private lateinit var moreMenuList: MutableList<MoreMenuViewType>
    private lateinit var dynamicMoreMenuSubject: BehaviorSubject<List<MoreMenuViewType>>

    /**
     * Counts consecutive qualifying taps in onLabTriggerClicked. It resets to 0 after the fourth
     * tap or on any tap from a non-matching account.
     */
    private var labClickCount = 0

    /**
     * Seeded with (false, null) so combineLatest in init can emit as soon as
     * dynamicMoreMenuSubject does; the combiner ignores this pair's value. toSerialized delivers
     * emissions from several threads one at a time.
     */
    private val moreMenuRelay: Subject<Pair<Boolean, MoreMenuViewType.MoreExpand?>> =
        BehaviorSubject.createDefault(Pair<Boolean, MoreMenuViewType.MoreExpand?>(false, null)).toSerialized()

    /**
     * Base row type: id identifies the row and type is one of the constants below. Subclasses fix
     * type in their constructor and replace writeToParcel with their own field layout, so a row
     * must be read back with the creator of the class it was written with.
     */
    open class MoreMenuViewType(open val id: Int, val type: Int) : Parcelable {
        companion object {
            /**
             * Values 0 to 2 are matched against MoreMenu.type and 10 to 12 against sub menu types
             * in buildMenuItem. MENU_FOOTER, MENU_SECTION_HEADER and MENU_GRID are only set by the
             * row classes here.
             */
            const val MENU_SINGLE = 0 // 단일 컨텐츠
            const val MENU_EXPAND = 1 // 하위 목록
            const val MENU_CONTACT = 2 // 연락 관련
            const val MENU_FOOTER = 3 // 마지막 푸터
            const val MENU_SECTION_HEADER = 4 // 상단 제목
            const val MENU_GRID = 404 // 그리드 목록
            const val MENU_SUB_COMMON = 10 // 확장 목록 하위 메뉴
            const val MENU_SUB_TEXT_WITH_EMAIL = 11 // 확장 목록 하위 메뉴
            const val MENU_SUB_SNS = 12 // 확장 목록 하위 SNS

            @JvmField
            val CREATOR = object : Parcelable.Creator<MoreMenuViewType> {
                // Reads id then type, mirroring writeToParcel below.
                override fun createFromParcel(parcel: Parcel): MoreMenuViewType = MoreMenuViewType(parcel.readInt(), parcel.readInt())
                override fun newArray(size: Int): Array<MoreMenuViewType?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.id)
            dest.writeInt(this.type)
        }

        // Title row opening a section; its id is the section's group index. Layout is id then
        // title, and the reader asserts the title is non-null.
        class MoreSectionHeader(
            override val id: Int,
            val title: String
        ) : MoreMenuViewType(id, MENU_SECTION_HEADER) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreSectionHeader> {
                    override fun createFromParcel(parcel: Parcel): MoreSectionHeader = MoreSectionHeader(parcel.readInt(), parcel.readString()!!,)
                    override fun newArray(size: Int): Array<MoreSectionHeader?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                dest.writeString(this.title)
            }
        }

        // Layout is id, then the MoreMenu's own fields. These are written and read directly
        // through MoreMenu's writeToParcel and CREATOR, with no class name between them, so both
        // sides must stay paired.
        class MoreSingle(
            override val id: Int,
            val menu: MoreMenu
        ) : MoreMenuViewType(id, MENU_SINGLE) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreSingle> {
                    override fun createFromParcel(parcel: Parcel): MoreSingle = MoreSingle(parcel.readInt(), MoreMenu.CREATOR.createFromParcel(parcel))
                    override fun newArray(size: Int): Array<MoreSingle?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                this.menu.writeToParcel(dest, flags)
            }
        }

        // Expandable row holding its prepared sub rows. isSubMenusVisible is written as a
        // Parcelable, so the open or closed state stays with the row when parceled. Layout: id,
        // the visibility flag, the MoreMenu fields, a 0/1 null flag for subMenu, then its size and
        // each sub row via writeParcelable.
        class MoreExpand(
            override val id: Int,
            val isSubMenusVisible: ObservableBoolean,
            val menu: MoreMenu,
            val subMenu: List<MoreMenuViewType>?
        ) : MoreMenuViewType(id, MENU_EXPAND) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreExpand> {
                    override fun createFromParcel(parcel: Parcel): MoreExpand {
                        // readParcelable uses the class name that writeParcelable stored. The
                        // visibility flag and each sub row therefore come back as their concrete
                        // class through that class's CREATOR.
                        return MoreExpand(parcel.readInt(), parcel.readParcelable(MoreExpand::class.java.classLoader)!!, MoreMenu.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<MoreMenuViewType>(size).apply {
                                for (i in 0 until size) {
                                    add(parcel.readParcelable(MoreExpand::class.java.classLoader)!!)
                                }
                            }
                        })
                    }

                    override fun newArray(size: Int): Array<MoreExpand?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                dest.writeParcelable(this.isSubMenusVisible, flags)
                this.menu.writeToParcel(dest, flags)
                // Flag 0 means null and nothing follows. Flag 1 is followed by the count and the
                // rows, which is what the reader checks before reading a size.
                if (this.subMenu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(this.subMenu.size)
                    for (i in this.subMenu) {
                        dest.writeParcelable(i, flags)
                    }
                }
            }
        }

        // Layout: id, a 0/1 null flag for menus, then the count and each item. Items are written
        // with their own writeToParcel and read back with MoreGridMenuItem's parcelize creator;
        // two tiles write id, 1, 2, tile, tile.
        class MoreGrid(
            override val id: Int,
            val menus: List<MoreGridMenuItem>?
        ) : MoreMenuViewType(id, MENU_GRID) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreGrid> {
                    override fun createFromParcel(parcel: Parcel): MoreGrid {
                        val id = parcel.readInt()
                        if (parcel.readInt() == 0) {
                            return MoreGrid(id, null)
                        } else {
                            val size = parcel.readInt()
                            return MoreGrid(id, ArrayList<MoreGridMenuItem>(size).apply {
                                for (i in 0 until size) {
                                    add(parcelableCreator<MoreGridMenuItem>().createFromParcel(parcel))
                                }
                            })
                        }
                    }

                    override fun newArray(size: Int): Array<MoreGrid?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                if (this.menus == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(this.menus.size)
                    for (i in this.menus) {
                        i.writeToParcel(dest, flags)
                    }
                }
            }
        }

        // Contact row with the same layout as MoreSingle: id followed by the raw MoreMenu fields.
        class MoreContact(
            override val id: Int,
            val menu: MoreMenu
        ) : MoreMenuViewType(id, MENU_CONTACT) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreContact> {
                    override fun createFromParcel(parcel: Parcel): MoreContact = MoreContact(parcel.readInt(), MoreMenu.CREATOR.createFromParcel(parcel))
                    override fun newArray(size: Int): Array<MoreContact?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                this.menu.writeToParcel(dest, flags)
            }
        }

        // Row under an expandable menu; isLast is stored as int 1 or 0 after the sub menu fields.
        // Unlike the other sub rows, it has no isFirst.
        class MoreSubCommon(
            override val id: Int,
            val menu: MoreSubMenu,
            val isLast: Boolean = false
        ) : MoreMenuViewType(id, MENU_SUB_COMMON) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreSubCommon> {
                    override fun createFromParcel(parcel: Parcel): MoreSubCommon = MoreSubCommon(parcel.readInt(), parcelableCreator<MoreSubMenu>().createFromParcel(parcel), parcel.readInt() != 0)
                    override fun newArray(size: Int): Array<out MoreSubCommon?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                this.menu.writeToParcel(dest, flags)
                dest.writeInt(if (this.isLast) 1 else 0)
            }
        }

        // One row per element of a sub menu's sns list, and each such element is itself a list of
        // WadizSnsModel. Layout: id, count, each model's fields, then isFirst and isLast as ints.
        // There is no null flag because menu is non-null.
        class MoreSubSNS(
            override val id: Int,
            val menu: List<WadizSnsModel>,
            val isFirst: Boolean = false,
            val isLast: Boolean = false
        ) : MoreMenuViewType(id, MENU_SUB_SNS) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreSubSNS> {
                    override fun createFromParcel(parcel: Parcel): MoreSubSNS {
                        // Kotlin evaluates these arguments left to right, so the reads follow the
                        // order writeToParcel wrote id, the list, isFirst and isLast.
                        return MoreSubSNS(
                            parcel.readInt(),
                            parcel.readInt().let { size ->
                                ArrayList<WadizSnsModel>(size).apply {
                                    for (i in 0 until size) {
                                        add(parcelableCreator<WadizSnsModel>().createFromParcel(parcel))
                                    }
                                }
                            },
                            parcel.readInt() != 0, parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<out MoreSubSNS?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                dest.writeInt(this.menu.size)
                for (i in this.menu) {
                    i.writeToParcel(dest, flags)
                }
                dest.writeInt(if (this.isFirst) 1 else 0)
                dest.writeInt(if (this.isLast) 1 else 0)
            }
        }

        // Sub row with both edge flags. Layout is id, the sub menu fields, isFirst, then isLast.
        class MoreSubTextWithEmail(
            override val id: Int,
            val menu: MoreSubMenu,
            val isFirst: Boolean = false,
            val isLast: Boolean = false
        ) : MoreMenuViewType(id, MENU_SUB_TEXT_WITH_EMAIL) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreSubTextWithEmail> {
                    override fun createFromParcel(parcel: Parcel): MoreSubTextWithEmail = MoreSubTextWithEmail(parcel.readInt(), parcelableCreator<MoreSubMenu>().createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0)
                    override fun newArray(size: Int): Array<out MoreSubTextWithEmail?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                this.menu.writeToParcel(dest, flags)
                dest.writeInt(if (this.isFirst) 1 else 0)
                dest.writeInt(if (this.isLast) 1 else 0)
            }
        }

        // Wraps the response's footer DTO. The DTO is named with its full package because it
        // shares the simple name MoreFooter with this class.
        class MoreFooter(
            override val id: Int,
            val footer: com.lornera.wadiz.network.dto.MoreFooter
        ) : MoreMenuViewType(id, MENU_FOOTER) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MoreFooter> {
                    override fun createFromParcel(parcel: Parcel): MoreFooter = MoreFooter(parcel.readInt(), parcelableCreator<com.lornera.wadiz.network.dto.MoreFooter>().createFromParcel(parcel))
                    override fun newArray(size: Int): Array<out MoreFooter?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(this.id)
                this.footer.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Both requests run together through Single.zip on the io scheduler. The success callback runs
     * on the main thread only when both succeed, so rows are never built from half of the data.
     */
    init {
        // 서버에서 더보기 구성 로딩
        disposables += Single.zip(remoteConfigRepository.getAppConfigAssetsForRx(), remoteConfigRepository.moreMenu(), BiFunction<ContentsAppConfigModel, More, Pair<ContentsAppConfigModel, More>> { first, second ->
            return@BiFunction Pair(first, second)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // Config + MoreMenu가 모두 도착한 후 실행
                val (configModel, moreResponse) = result
                // appConfig must be set before buildMenuItems runs, because buildMenuItems appends
                // the footer only when appConfig.value is non-null. Since it is set here, this
                // path always adds the footer.
                val config = ContentsAppConfig(configModel).apply {
                    appConfig.value = this
                }

                // moreMenuList and dynamicMoreMenuSubject are lateinit and assigned only here,
                // after both remote calls succeed. onMoreExpand ignores taps until both are
                // assigned. If either call fails, only the error is
                // logged and neither is ever set.
                moreMenuList = buildMenuItems(moreResponse).toMutableList()
                // The subject starts with moreMenuList itself, so its first value is the full list
                // with every expandable row closed.
                dynamicMoreMenuSubject = BehaviorSubject.createDefault(moreMenuList)

                // The combiner copies the list with toMutableList, so each value given to menuList
                // is a separate snapshot, not the list that onMoreExpand keeps mutating. This
                // inner subscription is added to disposables like the outer one.
                disposables +=
                    Observable.combineLatest(dynamicMoreMenuSubject, moreMenuRelay, { menus: List<MoreMenuViewType>, _ -> menus.toMutableList() })
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { menus ->
                            menuList.value = menus
                            // Stores the same snapshot under the key backing menuList; this works
                            // because every row type is Parcelable.
                            stateHandle["more-menus"] = menus
                        }

                // 최신 config 저장
                stateHandle["more-app-config"] = config
            }, { throwable ->
                Timber.e(throwable)
            })
    }

    /**
     * Flattens the response groups in order. Each group gets a header if sectionTitle is
     * non-empty, then rows for its items. The fixed grid goes just before the first item of group
     * 0, so there is no grid if that group has no items. Header and item ids restart in each
     * group: group 0 titled with two items plus untitled group 1 with one item gives header(0),
     * grid(404), item(0), item(1), item(0), footer(5).
     */
    private fun buildMenuItems(more: More): List<MoreMenuViewType> {
        val menuGroups = more.menus
        val footer: com.lornera.wadiz.network.dto.MoreFooter = more.footer

        val menuList = mutableListOf<MoreMenuViewType>()

        for ((groupIndex, menuGroup) in menuGroups.withIndex()) {

            // 섹션 헤더 있는 경우
            menuGroup.sectionTitle
                ?.takeIf { it.isNotEmpty() }
                ?.let { title ->
                    menuList += MoreMenuViewType.MoreSectionHeader(
                        id = groupIndex,
                        title = title
                    )
                }

            // 섹션 항목들 처리
            for ((menuIndex, menuItem) in menuGroup.sectionMenus.withIndex()) {

                // 그리드 메뉴 특수 처리 (item 묶음)
                if (groupIndex == 0 && menuIndex == 0) {
                    // Two fixed tiles whose titles come from stringProvider; the row id reuses the
                    // MENU_GRID value 404.
                    menuList += MoreMenuViewType.MoreGrid(
                        id = 404,
                        menus = listOf(
                            MoreGridMenuItem(
                                id = 0,
                                title = stringProvider.getTitle(),
                                link = "https://makercenter.example",
                                bgColor = "#f2f4f6",
                                iconResId = R.drawable.ic_more_grid_1
                            ),
                            MoreGridMenuItem(
                                id = 1,
                                title = stringProvider.getSubtitle(),
                                link = "/web/wstartup/main",
                                bgColor = "#e6f6ff",
                                iconResId = R.drawable.ic_more_grid_2
                            )
                        )
                    )
                }

                // Items whose type buildMenuItem does not handle return null and add no row.
                buildMenuItem(menuItem, menuIndex)?.let { menuList += it }
            }
        }

        if (appConfig.value != null) {
            // The footer's id is its position, which equals the number of rows built before it.
            menuList += MoreMenuViewType.MoreFooter(
                id = menuList.size,
                footer = footer
            )
        }

        return menuList
    }

    /**
     * Maps one menu to a row by menu.type; index is the item's position within its group. An
     * expandable menu gets its sub rows built now and kept inside the row, not in the list, and
     * onMoreExpand later splices them in. Unhandled types give null.
     */
    private fun buildMenuItem(menu: MoreMenu, index: Int): MoreMenuViewType? {

        return when (menu.type) {
            MoreMenuViewType.MENU_SINGLE -> MoreMenuViewType.MoreSingle(
                id = index,
                menu = menu
            )

            MoreMenuViewType.MENU_EXPAND -> {
                // Stays empty, not null, when subMenus is null, so a MoreExpand built here always
                // has a non-null subMenu.
                val subMenuList = mutableListOf<MoreMenuViewType>()
                // Sub row ids are index * 10 + subIndex; for example, the fourth sub menu of the
                // item at index 2 gets 23.
                menu.subMenus?.forEachIndexed { subIndex, subMenu ->
                    val id = index * 10 + subIndex
                    // isFirst and isLast compare subIndex with the full subMenus size, counting an
                    // SNS sub menu once even though it may expand to several rows. Any unlisted
                    // sub type becomes a common row with isLast false.
                    when (subMenu.type) {
                        MoreMenuViewType.MENU_SUB_COMMON -> {
                            subMenuList += MoreMenuViewType.MoreSubCommon(
                                id = id,
                                menu = subMenu,
                                isLast = (subIndex == menu.subMenus.size - 1)
                            )
                        }

                        MoreMenuViewType.MENU_SUB_TEXT_WITH_EMAIL -> {
                            subMenuList += MoreMenuViewType.MoreSubTextWithEmail(
                                id = id,
                                menu = subMenu,
                                isFirst = (subIndex == 0),
                                isLast = (subIndex == menu.subMenus.size - 1)
                            )
                        }

                        MoreMenuViewType.MENU_SUB_SNS -> {
                            // SNS ids add one more digit: with id 23, the entries become 230, 231
                            // and so on. Here isFirst and isLast are relative to the sns list, and
                            // a null subMenuInfo or sns adds no rows.
                            subMenu.subMenuInfo?.sns?.forEachIndexed { snsIndex, item ->
                                subMenuList += MoreMenuViewType.MoreSubSNS(
                                    id = id * 10 + snsIndex,
                                    menu = item,
                                    isFirst = (snsIndex == 0),
                                    isLast = (snsIndex == subMenu.subMenuInfo.sns.size - 1)
                                )
                            }
                        }

                        else -> subMenuList += MoreMenuViewType.MoreSubCommon(id = id, menu = subMenu)
                    }
                }

                MoreMenuViewType.MoreExpand(
                    id = index,
                    isSubMenusVisible = ObservableBoolean(false),
                    menu = menu,
                    subMenu = subMenuList
                )
            }

            MoreMenuViewType.MENU_CONTACT -> MoreMenuViewType.MoreContact(
                id = index,
                menu = menu
            )

            else -> null
        }
    }

    /**
     * 연락처 메뉴 아이템 클릭
     */
    fun onContactMenuClick(contactMenu: MoreContactMenu) {
        // Only "show_chat" and "open_url" do anything. "open_url" also needs a non-null url, which
        // is passed to trackCode; any other event is ignored.
        when {
            contactMenu.event == "show_chat" -> setEmptyIntEvent(65283) // 채팅 표시
            contactMenu.event == "open_url" -> contactMenu.url?.let {
                trackCode(65284, it)
            }
        }
    }

    /**
     * 화면 확장 여부
     */
    fun toggleExpanded() {
        expanded.set(!(expanded.get()))
    }

    fun dialPhone(phone: String) {
        Timber.d("[MORE] SHOW DIAL : $phone")
        // Only hyphens are removed before dialing, so "12-34-56" becomes "123456" while other
        // separators pass through.
        systemHelper.dial(phone.replace("-", ""))
    }

    fun getAppVersion(): String = "9.20.0"

    /**
     * The row's own isSubMenusVisible flag decides the direction. Expanding inserts the sub rows
     * right after the row, and collapsing removes each sub row by lookup, so it expects them to be
     * in the list as the matching expand left them. Example: [header, E, single] with two sub rows
     * becomes [header, E, sub, sub, single] and back.
     */
    override fun onMoreExpand(menu: MoreMenuViewType.MoreExpand) {
        Timber.i("[onClickExpand] menu: $menu")
        if (!::moreMenuList.isInitialized || !::dynamicMoreMenuSubject.isInitialized) return
        val shouldExpand = menu.isSubMenusVisible.get().not()
        if (shouldExpand) {
            // The match uses ==, which for these classes, having no equals override, means the
            // same instance. If the row is not in moreMenuList, nothing is inserted, but the list
            // is still re-emitted and the flag still flips.
            val expandedMenuIndex = moreMenuList.find { it is MoreMenuViewType.MoreExpand && it == menu }?.let { moreMenuList.indexOf(it) } ?: -1
            if (expandedMenuIndex >= 0) {
                menu.subMenu?.let { list -> moreMenuList.addAll(expandedMenuIndex + 1, list) }
            }
        } else {
            menu.subMenu?.forEach {
                moreMenuList.removeAt(moreMenuList.indexOf(it))
            }
        }
        // Re-emits the mutated list, which combineLatest then copies into menuList.
        dynamicMoreMenuSubject.onNext(moreMenuList)
        // The flag changes after the list, so the next tap reads the new state and goes the other
        // way.
        menu.isSubMenusVisible.set(shouldExpand)
    }

    /**
     * Taps count only while the stored email contains the matching domain. The fourth tap posts
     * "EVENT_CLICK_LAB_OPEN" and resets the count; earlier taps report the taps still needed, so
     * taps 1, 2 and 3 send 3, 2 and 1. Any tap under another email resets the count.
     */
    fun onLabTriggerClicked() {
        if (dataManager.loadEmail().contains("@company.example")) {
            labClickCount++
            if (labClickCount >= 4) {
                postEmptyStringEvent("EVENT_CLICK_LAB_OPEN")
                labClickCount = 0
            } else {
                trackEvent("EVENT_CLICK_LAB_OPEN_STEP", 4 - labClickCount)
            }
        } else {
            labClickCount = 0
        }
    }
}
