/*
 * Holds two float values in one static instance that all readers share.
 */
package app.model;

/**
 * One shared pair of slider values; side by side reads posX and posY as the two clips' volumes.
 */
public class TouchPosition {
    public static TouchPosition shared;
    public float posX, posY;
}
