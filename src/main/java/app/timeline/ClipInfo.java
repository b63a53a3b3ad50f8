/*
 * Mutable record for one clip: its title, start and end times, speed, volume and enabled flag, all
 * set together by the single constructor.
 */
package app.timeline;

public class ClipInfo {
    public int startTime, endTime;
    public float speed, volume;
    public boolean enabled;
    public String title;

    public ClipInfo(String title, int startTime, int endTime, float speed, float volume, boolean enabled) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.speed = speed;
        this.volume = volume;
        this.enabled = enabled;
    }
}
