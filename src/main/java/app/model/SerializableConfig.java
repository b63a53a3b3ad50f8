package app.model;

import java.io.Serializable;

/**
 * One sticker entry sent with a "stickers" job; the job only checks that it is present.
 */
public class SerializableConfig implements Serializable {
}
