/*
 * Tells ItemTouchHelper that rows drag in four directions and never swipe, forwards each move to
 * the adapter, and lets rows restyle when they are picked up and released. Long press is off, so a
 * drag begins only when something starts it on the helper directly.
 */
package app.video.motion.changer.util.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.video.motion.changer.helper.touch.ItemMoveAdapter;
import app.video.motion.changer.helper.touch.ItemTouchViewHolder;

/** Lets rows be dragged in every direction (no swiping), moving them in the adapter. */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemMoveAdapter adapter;

    public ItemMoveCallback(ItemMoveAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drags start from the row's touch listener, and older helpers on the grid stay idle. */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells the helper that the move happened, so it keeps dragging from the
        // target position. The adapter has to move its data to match.
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super first resets the helper's transforms on the row, and then the row clears its
        // picked-up look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
