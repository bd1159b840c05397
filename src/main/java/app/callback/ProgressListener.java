/*
 * Callback interface for a task's start, integer progress updates, failure and completion.
 */
package app.callback;

public interface ProgressListener {
    void start();

    void update(int progress);

    void fail();

    void finish();
}
