/*
 * Lists the favourite verses through FavoriteAdapter and switches between a reading mode and an
 * edit mode, where rows can be dragged, deleted one by one, or all cleared after a confirmation
 * dialog. isEditMode is the shared state: it decides which buttons show and whether a drag may
 * start, and it is passed to the adapter on each reload. Every mode change and every deletion ends
 * in refresh(), which reloads the adapter, swaps the list for the empty view and leaves edit mode
 * once nothing is left.
 */
package lib.bible.editedlist

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityEditedListBinding
import lib.page.core.DatabaseHelper
import lib.page.core.ModeConstants
import lib.page.core.ThemeManager
import lib.page.core.util.EventLogger

/**
 * The favourite verses. A row opens the verse; in edit mode rows can be dragged into another
 * order or deleted one by one, and the whole list can be cleared.
 */
class FavoriteActivity : LockScreenActivity2() {

    lateinit var binding: ActivityEditedListBinding
    private lateinit var mAdapter: FavoriteAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Starts false; only setEditMode and refresh change it.
     */
    private var isEditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditedListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleHeader.setText(R.string.favorite_verse)
        binding.itemNoItem.textNoItem.setText(R.string.err_no_favorite_items)
        binding.header.setBackgroundColor(ThemeManager.appBarColor)

        mAdapter = FavoriteAdapter(this)
        binding.listContent.layoutManager = LinearLayoutManager(this)
        binding.listContent.adapter = mAdapter

        // The helper is attached in both modes, but the listener below starts a drag only in edit
        // mode, so rows cannot be moved while reading.
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(mAdapter))
        itemTouchHelper.attachToRecyclerView(binding.listContent)
        mAdapter.setDragListener(object : FavoriteAdapter.ItemDragListener {
            override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                if (isEditMode) itemTouchHelper.startDrag(viewHolder)
            }
        })

        setClicks()
        EventLogger.sendEventLog("show_favorite_list")
    }

    override fun onResume() {
        super.onResume()
        // Verses can be removed from the verse popup, so the list is read again on every return.
        refresh()
    }

    private fun setClicks() {
        binding.buttonEdit.setOnClickListener {
            EventLogger.sendEventLog("click_favorite_edit")
            setEditMode(true)
        }
        binding.buttonOk.setOnClickListener {
            // Confirming keeps the dragged order.
            DatabaseHelper.getInstance().editedTable.saveOrder(ModeConstants.FavoriteLevel.favoriteLevel, mAdapter.mList)
            // The order is saved before leaving edit mode, because the refresh in setEditMode
            // reloads the list and the dragged order would otherwise be lost, as Cancel shows.
            setEditMode(false)
        }
        binding.buttonCancel.setOnClickListener {
            // Leaving without confirming puts the stored order back.
            setEditMode(false)
        }
        binding.buttonDeleteAll.setOnClickListener {
            // An empty list opens no dialog.
            if (mAdapter.itemCount == 0) return@setOnClickListener
            AlertDialog.Builder(this)
                .setMessage(R.string.title_delete_all_my_data)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    deleteAll()
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun setEditMode(edit: Boolean) {
        isEditMode = edit
        binding.buttonEdit.visibility = if (edit) View.GONE else View.VISIBLE
        binding.layoutButtons.visibility = if (edit) View.VISIBLE else View.GONE
        binding.buttonDeleteAll.visibility = if (edit) View.VISIBLE else View.GONE
        refresh()
    }

    private fun deleteAll() {
        EventLogger.sendEventLog("click_favorite_delete_all")
        val level = ModeConstants.FavoriteLevel.favoriteLevel
        // Each stored code is deleted on its own, looping over a copy made by toList(); the screen
        // is reloaded once, after the loop.
        for (code in mAdapter.mList.toList()) {
            DatabaseHelper.getInstance().editedTable.deleteLevelItem(level, code)
        }
        refresh()
    }

    private fun refresh() {
        // A failed reload is only printed; the views below are still updated from whatever the
        // adapter holds.
        try {
            mAdapter.refreshData(isEditMode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mAdapter.notiDataChanged()
        val empty = mAdapter.itemCount == 0
        binding.itemNoItem.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.listContent.visibility = if (empty) View.GONE else View.VISIBLE
        // Deleting the last row in edit mode falls back to reading mode here, setting the views
        // directly instead of calling setEditMode, which would call refresh again.
        if (empty && isEditMode) {
            isEditMode = false
            binding.buttonEdit.visibility = View.VISIBLE
            binding.layoutButtons.visibility = View.GONE
            binding.buttonDeleteAll.visibility = View.GONE
        }
        // With no rows, the Edit button stays visible but disabled.
        binding.buttonEdit.isEnabled = !empty
    }
}
