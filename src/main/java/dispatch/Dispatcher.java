package dispatch;

/** Holds the calls that a dispatcher defers. */
public final class Dispatcher {

    /** One deferred call. */
    public static final class PendingCall {

        public final Runnable call;

        public PendingCall(Runnable call) {
            this.call = call;
        }

        public void invoke() {
            call.run();
        }
    }
}
