package rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base disposable holding a reference value.
 *
 * @param <T> the wrapped value type
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        // A null value is rejected because null marks the disposed state.
        super(qd.b_2.e(value, "value is null"));
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        // The plain read skips the swap when already disposed; getAndSet lets only one racing
        // caller get the value, so onDisposed runs once.
        if (get() != null) {
            T o = getAndSet(null);
            if (o != null) {
                onDisposed(o);
            }
        }
    }

    /**
     * 이전 getAndSet() 에 의해 삭제된 값을 처리합니다.이 메서드는 정확히 한 번 호출됩니다.
     * @param value the value, not-null.
     */
    protected abstract void onDisposed(T value);
}
