/*
 * Contract for a session: an asynchronous string Task, a session id, message dispatch by payload
 * and kind, and listener registration.
 */
package app.bridge2;

import com.google.android.gms.tasks.Task;

public interface SessionBridge {

    public abstract Task<String> observeValue();

    public abstract String getSessionId();

    public abstract void dispatchMessage(String payload, String kind);

    public abstract void addListener(Listener listener);

    public interface Listener {
    }
}
