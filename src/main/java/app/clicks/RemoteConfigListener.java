/*
 * Serves as a small callback over two stored objects. The owner and date slots are cast to
 * whatever each interface method needs. One method loads pending events for a transport context
 * from an upload task's store. The other saves the outcome of a remote config fetch, writing a
 * status code and, on success only, the fetch time taken from the stored Date.
 */
package app.clicks;

import callbacks.RequestUtils;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;

import scheduling.UploadTask;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.datatransport.runtime.TransportContext;

public final class RemoteConfigListener implements RequestUtils.Listener, SynchronizationGuard.Section, OnCompleteListener, ChipGroup.c_2 {
    public final Object owner;
    /**
     * Holds a Date for the fetch callback and a TransportContext for the upload callback, whatever
     * the field name suggests.
     */
    public final Object date;

    public RemoteConfigListener(Object owner, Object date) {
        this.owner = owner;
        this.date = date;
    }

      @Override
       public final Object execute() {
           // The result of loadPending for the given transport context is passed back to whatever
           // runs this section.
           UploadTask uploadTask = (UploadTask) this.owner;
           TransportContext context = (TransportContext) this.date;
           return uploadTask.store.loadPending(context);
        }


    @Override
    public final void onComplete(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date date2 = (Date) this.date;
        int[] intervals = com.google.firebase.remoteconfig.internal.a_2.j;
        // Records the fetch outcome: -1 success, 2 throttled, 1 failure.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            synchronized (metadata.b) {
                // Writes the success status and the fetch time together in one edit, inside a
                // synchronized block.
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date2.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception writes nothing, so the last saved status and time
            // stay as they were.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata2 = fetchHandler.g;
                    synchronized (metadata2.b) {
                        // A throttled or failed fetch updates only the status; the last fetch time
                        // still refers to the last success.
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata3 = fetchHandler.g;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Nothing is returned; the task's own result is left untouched.
        return;
    }
}
