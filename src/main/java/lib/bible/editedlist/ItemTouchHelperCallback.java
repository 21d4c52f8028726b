/*
 * Lets an ItemTouchHelper drag rows up or down without any swipe, and passes each drag step's
 * source and target positions to a MoveListener, which reorders its own data.
 */
package lib.bible.editedlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback{
    private MoveListener mListener;

    public ItemTouchHelperCallback(MoveListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical drags only; a swipe flag of 0 means onSwiped is never triggered.
        int dragFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
        int swipeFlag = 0;

        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Layout positions at this step are passed on, and returning true makes the helper treat
        // every step as a completed move.
        mListener.onMoved(viewHolder.getLayoutPosition(), target.getLayoutPosition());

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface MoveListener {
        void onMoved(int startPos, int endPos);
    }
}
