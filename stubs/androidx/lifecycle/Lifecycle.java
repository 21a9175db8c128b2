// Stand-in for AndroidX Lifecycle: holds a lifecycle state.
package androidx.lifecycle;

public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    volatile State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }
}
