// Stand-in for AndroidX AppCompatActivity (minified name b.b.k.h): hands on to android.app.Activity; keeps b.p.q's process state.
package b.b.k;

import b.n.a.e_2;
import b.p.q;

public class h extends e_2 {
    @Override
    protected void onStart() {
        super.onStart();
        q.j.a(1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        q.j.a(0, 1);
    }

    @Override
    protected void onPause() {
        q.j.a(0, -1);
        super.onPause();
    }

    @Override
    protected void onStop() {
        q.j.a(-1, 0);
        super.onStop();
    }
}
