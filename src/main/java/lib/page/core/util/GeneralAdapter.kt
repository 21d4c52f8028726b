package lib.page.core.util

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter for data-binding rows: each item's layout comes from [layoutIdProvider] and is
 * used as the view type, [factory] builds the holder for a layout id, and rows are diffed with
 * [diffCallback].
 */
class GeneralAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val factory: (layoutId: Int, parent: ViewGroup) -> GeneralViewHolder<T>,
    private val layoutIdProvider: (T) -> Int
) : ListAdapter<T, GeneralViewHolder<T>>(diffCallback) {

    override fun getItemViewType(position: Int): Int = layoutIdProvider(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralViewHolder<T> =
        factory(viewType, parent)

    override fun onBindViewHolder(holder: GeneralViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }
}
