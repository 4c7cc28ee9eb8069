package com.brimelio.homeinsurance.viewmodels.insurance;

import android.os.Parcelable;

/**
 * A policy row; its data travels to the policy's detail screen.
 */
public interface InsuranceViewModelInterface {
    Parcelable getData();
}
