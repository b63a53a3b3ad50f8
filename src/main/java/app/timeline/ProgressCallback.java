/*
 * Receiver for progress updates and for a task's cancel or success outcome.
 */
package app.timeline;

public interface ProgressCallback {
    void onProgress(float progress);

    void onCancel();

    void onSuccess();
}
