/*
 * Shows the saved verse entries of one level as a reorderable, deletable list. refreshData reads
 * the level's rows into mList, which holds the ids in display order, and into mData, which maps
 * each id to its BookItem. Binding then reads each position's id from mList and that id's item
 * from mData. A press on a row's move handle reports a drag start to the ItemDragListener. The
 * touch helper's callback then calls onMoved, which reorders mList only. A tap opens a content
 * popup with the current index and the id list, and the delete button removes the database row and
 * then the list entry.
 */
package lib.bible.editedlist;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.bible.R;
import lib.bible.data.BookItem;
import lib.page.core.BibleApp;
import lib.page.core.BibleApp2;
import lib.page.core.DatabaseHelper;
import lib.page.core.ModeConstants;

/**
 * Moves from the touch helper arrive through MoveListener.onMoved, so this adapter must be the
 * listener given to ItemTouchHelperCallback.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.EditedViewHolder> implements ItemTouchHelperCallback.MoveListener {
    protected Activity mActivity;
    protected EditedViewHolder mHolder;

    /**
     * This is set only by refreshData, so a change shows only once rows are bound again.
     */
    protected boolean mIsEditMode = false;
    /**
     * Ids in display order; an adapter position indexes this list directly, and onMoved and
     * removeAt change it in place.
     */
    protected List<Integer> mList;
    /**
     * Filled by refreshData and keyed by the same id, so each listed id must have an entry here
     * for binding to work.
     */
    protected Map<Integer, BookItem> mData;

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * refreshData does not notify the view, so call this after it to redraw the rows.
     */
    public void notiDataChanged() {
        notifyDataSetChanged();
    }

    public class EditedViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutItem;
        public ImageButton buttonDelete;
        public TextView textBookInfo;
        public TextView textItem;
        public ImageView imageMove;
        public View underline;

        public EditedViewHolder(View v) {
            super(v);
            this.layoutItem = (LinearLayout) v.findViewById(R.id.layout_item);
            this.buttonDelete = (ImageButton) v.findViewById(R.id.button_delete);
            this.textBookInfo = (TextView) v.findViewById(R.id.text_book_info);
            this.textItem = (TextView) v.findViewById(R.id.text_item);
            this.imageMove = (ImageView) v.findViewById(R.id.image_item_move);
            this.underline = v.findViewById(R.id.underline);
        }


        /**
         * Called on every bind and does nothing here, so a subclass can restyle the views it
         * holds.
         */
        public void applyTheme() {}

        public static void bindMoveHandle(EditedViewHolder viewHolder) {
            viewHolder.setMoveTouchListener();
        }

        // Starts a drag as soon as the move handle is pressed
        public final void setMoveTouchListener() {
            imageMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch on the handle, even when no drag
                    // listener is set, so the handle never passes a touch on.
                    if(mItemDragListener != null) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN) {
                            mItemDragListener.onDragStarted(EditedViewHolder.this);
                        }
                    }

                    return true;
                }
            });
        }
    }

    @Override
    public EditedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = inflater.inflate(R.layout.item_edited_list, parent, false);
        return new EditedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EditedViewHolder holder, int position) {
        // mHolder only tracks the last bound holder; the click listeners below use the captured
        // holder, because mHolder changes on the next bind.
        mHolder = holder;


        // Position to id to item: for example, position 0 with mList [42, 7] binds the BookItem
        // stored under 42.
        int bookCode = mList.get(position);
        BookItem item = mData.get(bookCode);
        BibleApp app = BibleApp.INSTANCE;

        mHolder.applyTheme();

        EditedViewHolder.bindMoveHandle(mHolder);

        // In the other mode the title gets the primary side's language as a prefix, as in "lang
        // [title]"; otherwise it shows only the formatted title.
        if(BibleApp.settings().getMode() == BibleApp.settings().getModeOther()) {
            String lang = BibleApp.getBibleSet().getLanguage(BibleApp.getBibleSet().getPrimarySideName());
            mHolder.textBookInfo.setText(lang +" [" +app.formatVerseTitle(item.getTitle(), item.getChapter(), item.getVerse())  +"]");
        } else {
            mHolder.textBookInfo.setText(app.formatVerseTitle(item.getTitle(), item.getChapter(), item.getVerse()));
        }
        mHolder.textItem.setText(item.getContents());

        // The delete button appears only in edit mode and is removed from layout (GONE) otherwise.
        if(mIsEditMode) {
            mHolder.buttonDelete.setVisibility(View.VISIBLE);
        } else {
            mHolder.buttonDelete.setVisibility(View.GONE);
        }

        // The listener reads the holder's current position when clicked, so moves are followed.
        mHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Bundle bd = new Bundle();
                bd.putInt("idx", pos);
                bd.putInt("edit_level", mLevel);
                // The cast holds because mList is always the ArrayList made in the constructor, so
                // the popup gets the whole id list along with the index.
                bd.putSerializable("list", (Serializable) mList);
                app.startContentPopup(bd);
            }
        });
        mHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The code is read by the holder's current position, which stays right after moves.
				int pos = holder.getAdapterPosition();
				if (pos == RecyclerView.NO_POSITION) return;
				int code = mList.get(pos);
				
                // The row is deleted from the database before the list entry is removed, using the
                // id read at the current position.
                DatabaseHelper.getInstance().editedTable.deleteLevelItem(mLevel, code); // 데이터 삭제
                FavoriteAdapter.this.removeAt(pos);
            }
        });
    }


    /**
     * Read once in the constructor; the same level selects the rows loaded, the row deleted and
     * the level passed to the popup.
     */
    protected int mLevel;
    /**
     * May be null until setDragListener is called; the handle still consumes touches then.
     */
    protected ItemDragListener mItemDragListener;

    public FavoriteAdapter(Activity context) {
        this.mList = new ArrayList<>();
        this.mData = new HashMap<>();
        this.mActivity = context;
        this.mLevel = ModeConstants.FavoriteLevel.Constants.getFavoriteLevel();
    }

    /**
     * Rebuilds the id list in cursor order and records the edit mode; the caller must notify the
     * view afterwards.
     */
    public void refreshData(boolean editMode) {
        mList.clear();

        mIsEditMode = editMode;

        Cursor cursor = DatabaseHelper.getInstance().editedTable.queryAllByLevel(mLevel);

        // The cursor is closed once all rows have been read.
        while (cursor.moveToNext()) {
            ModeConstants.EditedColumns.Columns columns = ModeConstants.EditedColumns.Columns;
            // The id column is both the list entry and the map key; each BookItem gets -1 and null
            // for its last two arguments.
            int idx = cursor.getInt(cursor.getColumnIndex(columns.getID()));

            mList.add(idx);
            mData.put(idx, new BookItem(idx, cursor.getString(cursor.getColumnIndex(columns.getBookTitle())),
                    cursor.getInt(cursor.getColumnIndex(columns.getChapter())),
                    cursor.getInt(cursor.getColumnIndex(columns.getVerse())),
                    cursor.getString(cursor.getColumnIndex(columns.getContent())),
                    -1, null));
        }
        cursor.close();
    }

    /**
     * Removes the id and inserts it at the target: [A, B, C] moved from 0 to 2 becomes [B, C, A].
     * Only the order in memory changes here.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            int code = mList.remove(fromPosition);
            mList.add(toPosition, code);

            notifyItemMoved(fromPosition, toPosition);
        }
    }


    /**
     * Only the list entry goes; notifyItemRangeChanged rebinds the rows after it, because their
     * positions shift down by one.
     */
    public void removeAt(int position) {
        mList.remove(position);

        notifyItemRemoved(position);

        notifyItemRangeChanged(position, mList.size());
    }

    public void setDragListener(ItemDragListener adapterListener) {
        mItemDragListener = adapterListener;
    }

    public interface ItemDragListener {
        void onDragStarted(RecyclerView.ViewHolder viewHolder);
    }
}
