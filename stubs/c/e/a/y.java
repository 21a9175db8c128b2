// Stand-in for Picasso's RequestCreator (minified name c.e.a.y): one image request for a Uri into an ImageView.
package c.e.a;

import android.net.Uri;
import android.widget.ImageView;

public class y {
    final u picasso;
    public boolean d = true;
    public int e;
    public final a_2 b;

    // Stand-in for Request.Builder: the Uri and the size to load it at.
    public static class a_2 {
        final Uri uri;
        int w, h;

        a_2(Uri uri) {
            this.uri = uri;
        }

        public a_2 a(int w, int h) {
            this.w = w;
            this.h = h;
            return this;
        }
    }

    // Stand-in for Picasso's Callback: a() on success, b(e) on failure.
    public interface c_2 {
        void a();

        void b(Exception e);
    }

    public y(u picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.b = new a_2(uri);
    }

    public void b(ImageView view, c_2 callback) {
        if (d && e != 0) view.setImageResource(e);
        picasso.dispatcher.submit(view, b.uri, b.w, b.h, callback);
    }
}
