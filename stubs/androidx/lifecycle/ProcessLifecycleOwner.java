// Stand-in for AndroidX ProcessLifecycleOwner: the app is STARTED/RESUMED while one of its activities is.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final Lifecycle lifecycle = new Lifecycle();
    private int started, resumed;

    private ProcessLifecycleOwner() {
        lifecycle.state = Lifecycle.State.CREATED;
    }

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Called by the activities (AppCompatActivity) as they start/stop (+1/-1) and resume/pause. */
    public void update(int startedChange, int resumedChange) {
        started += startedChange;
        resumed += resumedChange;
        // This changes at once; the real owner delays pause and stop.
        lifecycle.state = resumed > 0 ? Lifecycle.State.RESUMED : started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED;
    }
}
