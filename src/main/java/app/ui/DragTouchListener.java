/*
 * Touch listener for a list row that asks the adapter's drag listener to pick the row up as soon
 * as the finger goes down.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calleno.fastandslaow.video_motion_changer.Adapters.RecyclerListAdapter;

/** Starts dragging the holder's row as soon as its view is touched. */
public class DragTouchListener implements View.OnTouchListener {

    private final RecyclerListAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public DragTouchListener(RecyclerListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.listener.onStartDrag(holder);
        }
        // Returning false does not consume the event, so the view and its parents still handle it.
        return false;
    }
}
