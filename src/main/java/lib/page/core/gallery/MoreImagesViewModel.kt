/*
 * Turns three clicks into one-shot effects that the screen collects from one flow.
 */
package lib.page.core.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MoreImagesViewModel : ViewModel() {

    sealed class SideEffect {
        object CloseEffect : SideEffect()

        object SelectMoreEffect : SideEffect()

        object ChangePermissionEffect : SideEffect()
    }

    /**
     * Rendezvous channel: send suspends until a collector takes the value, and with several
     * collectors each effect reaches only one of them.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Launching lets the click return at once while send waits; clearing the ViewModel cancels
     * pending sends and drops their effects.
     */
    fun onClickClose() {
        viewModelScope.launch(Dispatchers.Main) {
            _sideEffect.send(SideEffect.CloseEffect)
        }
    }

    fun onClickSelectMore() {
        viewModelScope.launch(Dispatchers.Main) {
            _sideEffect.send(SideEffect.SelectMoreEffect)
        }
    }

    fun onClickChangePermission() {
        viewModelScope.launch(Dispatchers.Main) {
            _sideEffect.send(SideEffect.ChangePermissionEffect)
        }
    }

}
