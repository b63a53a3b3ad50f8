/*
 * Hooks a row uses to show that it was picked up or released.
 */
package app.video.motion.changer.helper.touch;

/** A row that shows when it is picked up for dragging and when it is let go. */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
