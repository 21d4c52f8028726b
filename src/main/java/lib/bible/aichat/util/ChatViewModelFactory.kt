/*
 * ViewModelProvider factory that constructs ChatViewmodel with a ChatRepository, which the default
 * factory cannot do without a no-argument constructor. A request for any class that ChatViewmodel
 * cannot be assigned to fails with IllegalArgumentException.
 */
package lib.bible.aichat.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.bible.aichat.ChatRepository
import lib.bible.aichat.ChatViewmodel

/**
 * Builds the activity-scoped ChatViewmodel around the given repository. Fragments later fetch the
 * same instance from the activity's store without a factory.
 */
class ChatViewModelFactory(private val repository: ChatRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChatViewmodel::class.java)) {
            return ChatViewmodel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
