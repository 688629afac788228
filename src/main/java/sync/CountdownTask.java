package sync;

/** A task that completes once its count reaches zero, or fails. */
public final class CountdownTask {

    public final Object lock = new Object();
    public int remaining;
    public boolean done;
    public Exception failure;

    public CountdownTask(int remaining) {
        this.remaining = remaining;
    }

    public void complete() {
        done = true;
    }

    public void fail(Exception failure) {
        this.failure = failure;
        done = true;
    }
}
