package rx.disposable;

import Bd.h_2;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

/**
 * CompositeDisposable 은 disposables 리스트가 관리됨
 * dispose() 가 실행되면 자신의 리소스와 pool 의 모든 리소스를 한번에 dispose() 함
 *
 * 리스트는 처음 리소스가 추가될 때 생성되고, pool이 비어있지 않는 경우에만 리소스 dispose()가 동작
 *
 * 이미 dispose() 된 상태일 경우 리소스를 추가하지 않고 즉시 dispose() 를 실행함
 *
 * dispose() 된 후에는 재사용할 수 없음
 */
public final class CompositeDisposable implements Disposable, pd.b_2 {

    h_2<Disposable> resources;

    volatile boolean disposed;

    /**
     * 컨테이너에서 리소스를 제거 (dispose 하지 않음)
     *
     * 리소스가 제거되면 true 를 반환
     */
    @Override
    public boolean a(Disposable disposables) {
        qd.b_2.e(disposables, "disposables is null");
        // Unlocked fast path; rechecked under the lock since dispose() may run at the same time.
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            h_2<Disposable> set = resources;
            // False when nothing was ever added or the set reports no change.
            if (set == null || !set.e(disposables)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean b(Disposable disposables) {
        // Disposes only a resource that was actually removed from this container.
        if (a(disposables)) {
            disposables.dispose();
            return true;
        }

        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean d(Disposable disposables) {
        qd.b_2.e(disposables, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    h_2<Disposable> set = resources;
                    if (set == null) {
                        set = new h_2<Disposable>();
                        resources = set;
                    }
                    set.a(disposables);
                    return true;
                }
            }
        }

        // Reached only after dispose(); the argument is disposed here and the caller gets false.
        disposables.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        h_2<Disposable> set;

        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = resources;
            resources = null;
        }

        // The set is detached under the lock but disposed outside it, so resource callbacks never
        // run while this lock is held.
        disposeAll(set);
    }

    /**
     * 모든 리소스를 dispose 하지만 disposable 상태의 변경은 없음
     */
    public void clear() {
        if (disposed) {
            return;
        }

        h_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = resources;
            // disposed stays false, so new resources can be added after clear().
            resources = null;
        }

        disposeAll(set);
    }

    void disposeAll(h_2<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;
        Object[] array = set.b();
        for (Object o : array) {
            // Entries that are not Disposable are skipped.
            if (o instanceof Disposable) {
                try {
                    Disposable disposable = (Disposable) o;
                    disposable.dispose();
                } catch (Throwable e) {
                    nd.a_2.b(e);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e);
                }
            }
        }
        // Every resource is disposed before any error is thrown; one error is rethrown alone,
        // several are wrapped in CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw Bd.e_2.c(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
