/*
 * Logs LiveData changes at error level, with the message chosen by the kind fixed at construction.
 * Kind 0 expects a Boolean connectivity flag, and every other kind expects a String user id.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import logging.Logger2;

public final class LogChangeObserver implements Observer {
    public final int kind;

    public LogChangeObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object change) {
        switch (this.kind) {
            case 0:
                Boolean hasInternetConnection = (Boolean) change;
                Logger2.error("hasInternetConnection changed: " + hasInternetConnection);
                break;
            default:
                String str = (String) change;
                Logger2.error("currentUserId=" + str);
                break;
        }
    }
}
