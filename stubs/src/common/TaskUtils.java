// Stand-in for the crash reporter's task helpers: the executor its task continuations run on.
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskUtils() {}
}
