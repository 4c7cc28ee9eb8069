package com.brimelio.homeinsurance.backend.requests;

/**
 * The answer to a backend call: its result, or the HTTP status and message of the failure.
 */
public interface APICallback<T> {

    void onSuccess(T response);

    void onError(int errorStatus, String message);
}
