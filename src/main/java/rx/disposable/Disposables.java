package rx.disposable;

/**
 * Helper methods to work with Disposables.
 */
public final class Disposables {

    /**
     * 아무 작업도 하지 않는 runnable 로 새 Disposable 을 생성하고 반환
     */
    public static Disposable empty() {
        // Each call makes a distinct instance, so each can be disposed independently.
        return fromRunnable(qd.a_2.b);
    }

    /**
     * 주어진 runnable 을 감싸는 Disposable 을 생성하고 반환
     */
    public static Disposable fromRunnable(Runnable run) {
        qd.b_2.e(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Returns one shared instance instead of allocating per call.
     */
    public static Disposable disposed() {
        return pd.d_2.INSTANCE;
    }
}
