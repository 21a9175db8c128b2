// Stand-in for AndroidX FragmentManager (minified name b.n.a.j).
package b.n.a;

import androidx.fragment.app.Fragment;

public abstract class j {
    public abstract Fragment b(String tag);
}
