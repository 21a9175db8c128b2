// Stand-in for PicassoExecutorService (minified name c.e.a.w): three background threads for the loads.
package c.e.a;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class w extends ThreadPoolExecutor {
    public w() {
        super(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread thread = new Thread(r, "Picasso");
            thread.setDaemon(true);
            return thread;
        });
    }
}
