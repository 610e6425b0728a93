package rx.disposable;

/**
 * Implementations here tolerate repeated dispose() calls.
 */
public interface Disposable {
    /**
     * 리소스를 dispose 함
     */
    void dispose();

    /**
     * 만약 dispose 되었다면 true 반환
     */
    boolean isDisposed();
}
