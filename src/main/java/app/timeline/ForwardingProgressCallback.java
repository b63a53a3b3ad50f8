/*
 * Wraps another ProgressCallback and passes each of its three events straight through unchanged.
 * The delegate is fixed at construction, so a null delegate makes every call throw
 * NullPointerException.
 */
package app.timeline;

public final class ForwardingProgressCallback implements ProgressCallback {
    public final ProgressCallback delegate;

    public ForwardingProgressCallback(ProgressCallback progressCallback) {
        this.delegate = progressCallback;
    }

    @Override
    public void onProgress(float progress) {
        this.delegate.onProgress(progress);
    }

    @Override
    public void onCancel() {
        this.delegate.onCancel();
    }

    @Override
    public void onSuccess() {
        this.delegate.onSuccess();
    }
}
