package lib.page.core.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.BindingIds

/**
 * A view holder over any data-binding layout that declares the variables `vm` (the screen's view
 * model, set once) and `data` (the item, set on each bind).
 */
class GeneralViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: T) {
        binding.setVariable(BindingIds.data, item)
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Inflates [layoutId] into a binding under [parent] and hands it [viewModel] as `vm`.
         * The binding takes the parent's lifecycle owner when there is one, so LiveData in the
         * layout updates.
         */
        @JvmStatic
        fun <T> create(parent: ViewGroup, layoutId: Int, viewModel: Any?): GeneralViewHolder<T> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false
            )
            binding.setVariable(BindingIds.vm, viewModel)
            parent.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
            return GeneralViewHolder(binding)
        }
    }
}
