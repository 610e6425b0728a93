package app.hilt.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ProductCardBinding
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.ProductCardModel
import com.lornera.wadiz.model.converterProductCardModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.view.dialog.product.ProductCardViewModel
import com.lornera.wadiz.view.main.MainActivity

class ShortFormFragment : InjectableBindingFragment<ProductCardBinding>(2131558520) { // 레이아웃 설정
    internal val viewModel: ProductCardViewModel by viewModels() // ViewModel 초기화

    companion object {
        // newInstance 메소드: 프로젝트로부터 새로운 ShortFormFragment 인스턴스 생성
        fun newInstance(project: ShortFormDataResponse.Project): ShortFormFragment {
            val args = Bundle()
            // This key must match the one read back in onCreate.
            args.putParcelable("key_product", project.converterProductCardModel())
            return ShortFormFragment().apply {
                arguments = args
            }
        }
    }

    override fun getTheme(): Int {
        return 2132018197 // 테마 설정
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the model are missing, productCards is never set and the sheet shows
        // no card.
        arguments?.apply {
            // Android 버전에 따라 productModel 파싱 로직 분기 처리
            val productModel: ProductCardModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists only from API 33. Older versions cast the untyped
                // result, which gives null on a type mismatch.
                getParcelable("key_product", ProductCardModel::class.java)
            } else {
                getParcelable<Parcelable>("key_product") as? ProductCardModel
            }

            // productModel 값이 존재하면 화면에 데이터 설정
            productModel?.let {
                viewModel.productCards.postValue(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents(viewModel) // 이벤트 관찰
        binding.setViewModel(viewModel) // 바인딩 설정

        expandSheet() // fragment 확장
    }

    override fun onIntEvent(cmd: Int, data: Any?) {
        // Codes other than 4 and 5 are ignored.
        when (cmd) {
            // 트래킹 이벤트: 전달된 TraceModel을 트래커로 전송
            4 -> {
                (data as? TraceModel)?.let {
                    // Data that is not a TraceModel is dropped without tracking.
                    tracer.get().tracking(it)
                }
            }

            // 부모 Activity가 MainActivity이고 전달된 데이터가 String 타입인 경우 MainActivity로 전달
            5 -> {
                // Outside MainActivity, or with non-String data, nothing happens and the fragment
                // stays open.
                if (data is String && activity is MainActivity) {
                    (activity as MainActivity).navigate(data, "")
                    dismiss() // fragment 화면에서 제거
                }
            }

            // 그 외의 이벤트는 처리하지 않음
            else -> {}
        }
    }
}
