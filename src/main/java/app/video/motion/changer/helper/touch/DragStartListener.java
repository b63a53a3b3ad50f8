/*
 * Callback that a row uses to ask for a drag of its view holder.
 */
package app.video.motion.changer.helper.touch;

import androidx.recyclerview.widget.RecyclerView;

/** Starts dragging a row of a list whose touch helper it owns. */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
