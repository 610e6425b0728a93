package app.reward

import androidx.databinding.ObservableBoolean

/**
 * What a reward card list adapter (adapter.reward.BaseRewardProjectAdapter) reads from its
 * screen's view model: whether a tap on a card's wish icon plays the icon's click animation.
 */
interface RewardViewModel {
    fun wishAnimationEnabled(): ObservableBoolean
}
