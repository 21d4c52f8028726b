/*
 * Adapts a list of plans to a spinner, using one layout for the closed spinner and another for the
 * open rows. Each row keeps its binding in its root view's tag, so a recycled view is reused only
 * when it carries a binding of the right type. The check mark follows selectedIndex, which the
 * owner moves through setSelection.
 */
package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import lib.bible.databinding.ItemSpinnerCatalogueBinding
import lib.bible.databinding.ItemSpinnerCatalogueDropdownBinding

/**
 * The category spinner of the catalogue dialog. The closed spinner shows the selected plan's
 * name; the open list shows every plan, with its subject's name above the first plan of each
 * subject (rows of type HEADER) and the selected plan's check mark tinted with the app bar color.
 */
class CategorySpinnerAdapter(
    private val context: Context,
    private val list: List<RecommendData>,
    private var selectedIndex: Int
) : BaseAdapter() {

    /** Moves the check mark to [position]; the open list is redrawn. */
    fun setSelection(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): RecommendData = list[position]

    /**
     * Row ids are the plan's category code, so two plans with the same code report the same id.
     */
    override fun getItemId(position: Int): Long = list[position].categoryState.category.categoryCode.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view without this binding type, such as an open-list row, is not reused, and
        // a new one is inflated.
        val binding = if (convertView?.tag is ItemSpinnerCatalogueBinding) {
            convertView.tag as ItemSpinnerCatalogueBinding
        } else {
            ItemSpinnerCatalogueBinding.bind(
                LayoutInflater.from(context).inflate(lib.bible.R.layout.item_spinner_catalogue, parent, false)
            ).also { it.root.tag = it }
        }
        binding.textSpinner.text = list[position].categoryState.category.categoryName ?: ""
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView?.tag is ItemSpinnerCatalogueDropdownBinding) {
            convertView.tag as ItemSpinnerCatalogueDropdownBinding
        } else {
            ItemSpinnerCatalogueDropdownBinding.bind(
                LayoutInflater.from(context).inflate(lib.bible.R.layout.item_spinner_catalogue_dropdown, parent, false)
            ).also { it.root.tag = it }
        }
        val item = list[position]
        // The header is hidden explicitly in the else branch, because a recycled row may still
        // show another subject's name.
        if (item.type == ItemType.HEADER && !item.subject.subjectName.isNullOrEmpty()) {
            binding.textHeader.text = item.subject.subjectName
            binding.textHeader.visibility = View.VISIBLE
        } else {
            binding.textHeader.visibility = View.GONE
        }
        binding.textSpinner.text = item.categoryState.category.categoryName ?: ""
        if (position == selectedIndex) {
            // The tint is read from ThemeManager at each bind; the other rows use INVISIBLE, which
            // keeps their space, so the names stay aligned.
            binding.imgSpinner.setColorFilter(ThemeManager.appBarColor)
            binding.imgSpinner.visibility = View.VISIBLE
        } else {
            binding.imgSpinner.visibility = View.INVISIBLE
        }
        return binding.root
    }
}
