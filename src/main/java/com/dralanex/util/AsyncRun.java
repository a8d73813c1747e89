/*
 * Runs a Run callback on a background thread through an AsyncTask and hands the outcome back on
 * the main thread: a result goes to the optional Done, and a caught exception goes to the
 * CatchException. Calls chain in this order: run() or the constructor, then optionally rescue() or
 * except(), and last then(), which starts the task.
 */
package com.dralanex.util;

import android.os.AsyncTask;

public class AsyncRun<T> {
    Run<T> run;
    Done<T> done;
    CatchException catchException;
    boolean isException = false;
    Throwable exception = null;

    public AsyncRun(Run<T> run) {
        super();
        this.run = run;
    }


    public AsyncRun<T> rescue(CatchException catchException) {
        this.catchException = catchException;
        return this;
    }

    public AsyncRun<T> except(CatchException catchException) {
        return rescue(catchException);
    }

    public void then() {
        then(null);
    }

    /**
     * Stores done and calls execute() at once, so a handler must be set with rescue() before this
     * call; call it on the main thread.
     */
    public void then(final Done<T> done) {
        this.done = done;
        new AsyncTask<Void, Void, T>() {

            @Override
            protected T doInBackground(Void... params) {
                T result = null;
                try {
                    // Only Exception is caught and kept in the shared exception field; an Error is
                    // not caught here.
                    result = run.run();
                } catch (Exception ex) {
                    exception = ex;
                }
                return result;
            }

            @Override
            protected void onPostExecute(T result) {
                if (exception != null) {
                    if (catchException == null) {
                        // With no handler, the failure is rethrown on the main thread, wrapped
                        // with the original exception as cause.
                        throw new AsyncRunRuntimeException("未处理异常", exception);
                    } else {
                        catchException.catchExcetion(exception);
                    }
                } else {
                    if (done != null) {
                        done.done(result);
                    }
                }
            }
        }.execute();
    }

    public static <S> AsyncRun<S> run(Run<S> run) {
        return new AsyncRun<S>(run);
    }

    public static interface Run<R> {
        public R run() throws Exception;
    }

    public static interface Done<R> {
        public void done(R r);
    }

    public static interface CatchException {
        public void catchExcetion(Throwable throwable);
    }

    public static class AsyncRunRuntimeException extends RuntimeException {

        public AsyncRunRuntimeException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

    }

}
