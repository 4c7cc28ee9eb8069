package uk.co.elnero.android.core_data.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a batch of backend requests: which of them failed.
 */
public class APIMultiRequestState {

  private final List<String> failedRequests = new ArrayList<>();

  public void addFailedRequest(String name) {
    failedRequests.add(name);
  }

  public List<String> getFailedRequests() {
    return failedRequests;
  }

  public boolean isSuccessful() {
    return failedRequests.isEmpty();
  }
}
