// Stand-in for androidx.work:work-rxjava2's RxWorker, made for work-runtime 2.3.4 (the only
// served work-rxjava2, 2.11.2, needs a newer work-runtime at run time).
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A worker whose work is a Single: it is subscribed on the background scheduler when the work
 * starts, its value becomes the work's result, and it is disposed when the work is stopped.
 */
public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        disposable = createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) {
                dispose();
            }
        }, getTaskExecutor().getBackgroundExecutor());
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        dispose();
    }

    private void dispose() {
        Disposable d = disposable;
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }
}
