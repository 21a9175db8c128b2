// Stand-in for AndroidX ProcessLifecycleOwner (minified name b.p.q): the app is STARTED/RESUMED while one of its activities is.
package b.p;

public class q {
    public static final q j = new q();
    public final e_2 g = new e_2();
    private int started, resumed;

    private q() {
        g.b_4 = e_2.b_2.CREATED;
    }

    /** Called by the activities (b.b.k.h) as they start/stop (+1/-1) and resume/pause. */
    public void a(int startedChange, int resumedChange) {
        started += startedChange;
        resumed += resumedChange;
        g.b_4 = resumed > 0 ? e_2.b_2.RESUMED : started > 0 ? e_2.b_2.STARTED : e_2.b_2.CREATED;
    }
}
