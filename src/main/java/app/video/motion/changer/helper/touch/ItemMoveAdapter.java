/*
 * Receives each step of a drag as a from position and a to position.
 */
package app.video.motion.changer.helper.touch;

/** An adapter whose rows can be moved by dragging. */
public interface ItemMoveAdapter {
    void onRowMoved(int fromPosition, int toPosition);
}
