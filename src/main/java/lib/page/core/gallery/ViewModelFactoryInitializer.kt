package lib.page.core.gallery

import androidx.lifecycle.ViewModelProvider

/**
 * Supplies a new ViewModelFactory each time the activity asks for one.
 */
internal object ViewModelFactoryInitializer: () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory()
}
