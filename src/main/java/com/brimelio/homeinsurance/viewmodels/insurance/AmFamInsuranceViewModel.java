package com.brimelio.homeinsurance.viewmodels.insurance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services.HomeMaintenanceServices;
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support.SupportWorkingHours;

/**
 * The CMS content of the insurer services tab, for the sections that show it.
 */
public class AmFamInsuranceViewModel extends ViewModel {
    public final MutableLiveData<SupportWorkingHours> supportWorkingHoursMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeMaintenanceServices> homeMaintenanceServicesMutableLiveData = new MutableLiveData<>();
}
