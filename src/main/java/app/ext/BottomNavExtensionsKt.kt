package app.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.binding.setBadgeCount
import com.google.android.material.bottomnavigation.BottomNavigationView

// BottomNavigationView 관련 확장 함수

fun BottomNavigationView.setBadgeCount(@IdRes tabResId: Int, badgeValue: Int) {
    findOrInflateBadge(tabResId) { badgeTextView ->
        bindBadgeCount(badgeValue, badgeTextView)
    }
}

fun BottomNavigationView.setBadgeVisible(@IdRes tabResId: Int, isShow: Boolean) {
    findOrInflateBadge(tabResId) { badgeTextView ->
        bindBadgeVisibility(isShow, badgeTextView)
    }
}

/**
 * 뱃지 TextView를 찾거나 생성하는 공통 로직
 * 1. navItemId로 탭 컨테이너 찾기
 * 2. 뱃지 뷰(ID: 2131362838) 찾기
 * 3. 없으면 생성(Inflate), 있으면 바로 사용
 * 4. 최종적으로 뱃지 TextView를 콜백으로 전달
 */
private fun View.findOrInflateBadge(@IdRes navItemId: Int, onViewReady: (TextView) -> Unit) {
    // If no tab has this id, the function returns and the callback is never called.
    val tabContainer = findViewById<ViewGroup>(navItemId) ?: return
    val existingBadge = tabContainer.findViewById<TextView>(2131362838)
    // The badge is inflated only when the tab does not have one yet; later calls reuse it.
    if (existingBadge == null) {
        val inflater = AsyncLayoutInflater(context)
        // Inflation runs off the main thread, so the callback comes later, after the inflated view
        // is added to the tab.
        inflater.inflate(2131558449, tabContainer) { inflatedView, _, _ ->
            val currentBadge = tabContainer.findViewById<TextView>(2131362838)
            if (currentBadge != null) {
                onViewReady(currentBadge)
            } else {
                tabContainer.addView(inflatedView)
                val newBadge = inflatedView.findViewById<TextView>(2131362838)
                onViewReady(newBadge)
            }
        }
    } else {
        onViewReady(existingBadge)
    }
}

/**
 * 숫자 뱃지 데이터 바인딩 처리
 */
private fun bindBadgeCount(count: Int, badgeTextView: TextView) {
    badgeTextView.setBadgeCount(count)
}

/**
 * 가시성(N 텍스트) 뱃지 데이터 바인딩 처리
 */
private fun bindBadgeVisibility(visible: Boolean, badgeTextView: TextView) {
    // This badge always shows a fixed "N"; only its visibility changes.
    badgeTextView.text = "N"
    badgeTextView.visibility = if (visible) View.VISIBLE else View.GONE
}
