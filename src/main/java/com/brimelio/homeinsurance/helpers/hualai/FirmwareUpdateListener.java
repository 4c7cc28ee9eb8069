package com.brimelio.homeinsurance.helpers.hualai;

/**
 * Follows a camera's firmware update: the version on offer, the outcome, and the user's start.
 */
public interface FirmwareUpdateListener {
    void onLatestFirmwareVersionReceived(String latestVersion);

    void onFirmwareUpdateSuccess();

    void onFirmwareUpdateFailed();

    void onStartUpdateClicked();
}
