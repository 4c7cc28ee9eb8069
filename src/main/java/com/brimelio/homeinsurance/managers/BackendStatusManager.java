package com.brimelio.homeinsurance.managers;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The backend's status page: its message while the service has a problem, "" while all is well.
 */
public class BackendStatusManager {

    private final ApiClient apiClient;
    private final BehaviorSubject<String> statusMessage = BehaviorSubject.create("");

    public BackendStatusManager(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Reads the status page again; when it cannot be read, the last known message stays. */
    public void getNewStatus() {
        apiClient.getStatusPage().subscribe(page -> statusMessage.onNext(messageOf(page)), Throwable::printStackTrace);
    }

    public Observable<String> getStatusMessageObservable() {
        return statusMessage.distinctUntilChanged();
    }

    /** The page's own message, else the description of any indicator other than "none". */
    static String messageOf(JsonObject page) {
        String message = text(page.get("message"));
        if (!message.isEmpty()) return message;
        JsonObject status = page.has("status") && page.get("status").isJsonObject() ? page.getAsJsonObject("status") : new JsonObject();
        String indicator = text(status.get("indicator"));
        return indicator.isEmpty() || indicator.equals("none") ? "" : text(status.get("description"));
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
