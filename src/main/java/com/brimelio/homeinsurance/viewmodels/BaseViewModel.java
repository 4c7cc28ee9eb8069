package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

/**
 * Base of the app's plain view models: they read resources through the context they are given.
 */
public class BaseViewModel {

    protected Context context;

    public BaseViewModel(Context context) {
        this.context = context;
    }
}
