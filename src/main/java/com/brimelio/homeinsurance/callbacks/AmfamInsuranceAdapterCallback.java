package com.brimelio.homeinsurance.callbacks;

/**
 * What the insurer services list asks of its screen.
 */
public interface AmfamInsuranceAdapterCallback {
    void expandReadyHomeAssistSection();

    void openIntercom();

    void expandHomeMaintanceSection();
}
