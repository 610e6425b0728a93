package app.bridge2;

import X5.h_2;

/**
 * Listener declares no methods, so addListener accepts any implementation.
 */
public interface SessionBridge {

    public abstract h_2<String> observeValue();

    public abstract String getSessionId();

    public abstract void dispatchMessage(String payload, String kind);

    public abstract void addListener(Listener listener);

    public interface Listener {
    }
}
