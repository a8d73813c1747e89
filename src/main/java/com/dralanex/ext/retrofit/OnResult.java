/*
 * Adapts a pair of small handler interfaces into a Retrofit Callback. Success is forwarded to the
 * given Success handler; failure goes to the given Failure handler with the stored Context, or,
 * when none was given, to defaultFailure, which rethrows the RetrofitError. The two on factories
 * let callers build one with the type argument inferred.
 */
package com.dralanex.ext.retrofit;

import android.content.Context;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OnResult<T> implements Callback<T> {
  public static interface Success<R> {
    void success(R r, Response response);
  }

  public static interface Failure {
    void failure(Context context, RetrofitError error);
  }

  protected Context context;
  protected Success<T> mySuccess;
  protected Failure myFailure;

  public OnResult(Context context, Success<T> mySuccess, Failure myFailure) {
    super();
    this.context = context;
    this.mySuccess = mySuccess;
    this.myFailure = myFailure;
  }

  /**
   * RetrofitError is unchecked, so rethrowing it here sends it out of the callback uncaught.
   */
  public static void defaultFailure(Context context, RetrofitError error) {
    throw error;
  }

  @Override public void success(T r, Response response) {
    // No null check is made, so a null Success handler makes this throw a NullPointerException.
    mySuccess.success(r, response);
  }

  @Override public void failure(RetrofitError error) {
    if (myFailure == null)
      OnResult.defaultFailure(context, error);
    else
      myFailure.failure(context, error);
  }

  public static <R> OnResult<R> on(Context context, Success<R> mySuccess, Failure myFailure) {
    return new OnResult<R>(context, mySuccess, myFailure);
  }

  /**
   * Passing null makes failures fall back to defaultFailure.
   */
  public static <R> OnResult<R> on(Context context, Success<R> mySuccess) {
    return new OnResult<R>(context, mySuccess, null);
  }

}
