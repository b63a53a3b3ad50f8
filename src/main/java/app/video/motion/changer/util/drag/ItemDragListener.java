package app.video.motion.changer.util.drag;

import app.video.motion.changer.helper.touch.DragStartListener;

/** The screen that owns a reorderable list: it starts the drags its rows ask for. */
public interface ItemDragListener extends DragStartListener {
}
