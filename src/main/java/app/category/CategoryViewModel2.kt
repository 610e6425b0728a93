package app.category

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import androidx.databinding.ObservableBoolean
import app.startup.element.CategoryAdapterModel
import app.startup.element.ElementType
import app.toolbar2.ToolbarBaseScreen
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.BusinessTechCategoryModel
import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel
import com.lornera.wadiz.model.startup.StartupCommonCodeModel
import com.lornera.wadiz.network.dto.BaseResponse

class CategoryViewModel2(
    private val categoryInterface: BackPressEnabler,
    private val dataManager: DataManager
) : ToolbarBaseScreen() {

    val businessVisible = ObservableBoolean(true)
    val techVisible = ObservableBoolean(true)

    val businessItems = PublishSubject.create<List<CategoryAdapterModel>>()
    val techItems = PublishSubject.create<List<CategoryAdapterModel>>()

    val displayBusinessCategories = mutableListOf<StartupBaseCommonCodeModel>()
    val displayTechs = mutableListOf<StartupBaseCommonCodeModel>()

    val selectedBusinessCategories = mutableListOf<StartupBaseCommonCodeModel>()
    val selectedTechs = mutableListOf<StartupBaseCommonCodeModel>()

    override fun onItemClick(
        model: CategoryAdapterModel,
        elementType: ElementType
    ) {

        // TYPE_FILTER gets a fresh throwaway list, so toggling it changes no stored selection.
        val items: MutableList<StartupBaseCommonCodeModel> = when (elementType) {
            ElementType.TYPE_BUSINESS -> selectedBusinessCategories
            ElementType.TYPE_TECH -> selectedTechs
            ElementType.TYPE_FILTER -> mutableListOf()
        }

        // isSelected is the state before the tap: a selected item is removed and an unselected one
        // is added.
        when (model.isSelected) {
            true -> items.remove(model.category)
            false -> {
                // Taps can add at most three items per type; a fourth is ignored. Lists filled by
                // loadCategories are not capped here.
                if (items.size < 3) {
                    items.add(model.category)
                }
            }
        }

        refreshItems()
    }

    fun refreshItems() {

        val commonCode: StartupCommonCodeModel? =
            dataManager.startupCommonCode.value

        // Back stays disabled unless both types have at least one selection, and also when
        // commonCode is null.
        categoryInterface.setBackEnabled(false)

        commonCode?.let {

            val businessCategories = commonCode.businessCategory.map {
                CategoryAdapterModel(selectedBusinessCategories.contains(it), it)
            }

            val techs = commonCode.techType.map {
                CategoryAdapterModel(selectedTechs.contains(it), it)
            }

            if (selectedBusinessCategories.size > 0 && selectedTechs.size > 0) {
                categoryInterface.setBackEnabled(true)
            }

            businessItems.onNext(businessCategories)
            techItems.onNext(techs)
        }
    }

    /**
     * Holds -1 until setCategoryId runs; load and save both use whatever value is current then.
     */
    private var categoryId = -1L

    fun loadCategories() {

        disposables.add(dataManager.getBusinessTechCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The server's display lists seed both the shown items and the initial
                    // selections. A failed response adds nothing.
                    if (it.isSuccess) {
                        it.data.displayBusinessCategoryList?.let {
                            // addAll appends rather than replaces, so a second load duplicates
                            // entries.
                            displayBusinessCategories.addAll(it.toList())
                            selectedBusinessCategories.addAll(it.toList())
                        }
                        it.data.displayTechList?.let {
                            displayTechs.addAll(it.toList())
                            selectedTechs.addAll(it.toList())
                        }
                    }
                    it
                }
                .subscribe({ res ->
                    if (res.isSuccess) {
                        // The item lists are rebuilt only after a successful response; errors are
                        // only logged.
                        refreshItems()
                    }
                }, {
                    Timber.e(it)
                })

        )
    }

    fun saveCategories(): Single<BaseResponse> {

        // Only the value of each selected model is sent, in selection order.
        val businessCats: List<String> = selectedBusinessCategories.map { it.value }
        val techs: List<String> = selectedTechs.map { it.value }

        val businessTechCategoryModel =
            BusinessTechCategoryModel(techList = techs, businessCategoryList = businessCats)

        return dataManager.saveBusinessTechCategory(categoryId, businessTechCategoryModel)
            .subscribeOn(Schedulers.io())
            .map {
                it
            }
    }

    fun setCategoryId(id: Long) {
        categoryId = id
    }
}
