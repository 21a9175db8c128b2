// Stand-in for AndroidX Lifecycle / LifecycleRegistry (minified name b.p.e): holds a lifecycle state.
package b.p;

public class e_2 {
    public enum b_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    /** The current state. */
    public volatile b_2 b_4 = b_2.INITIALIZED;
}
