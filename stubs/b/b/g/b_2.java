// Stand-in for the JSON-over-HTTP library's worker set-up (short name b.b.g.b_2), written for this project.
package b.b.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {

    private static ExecutorService worker;

    public static synchronized ExecutorService a() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "json-http");
                thread.setDaemon(true);
                return thread;
            });
        }
        return worker;
    }
}
