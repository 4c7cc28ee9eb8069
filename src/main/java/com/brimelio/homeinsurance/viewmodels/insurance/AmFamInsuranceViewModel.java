/*
 * Fetches two kinds of CMS entry through the repository's Contentful CDA client on the IO
 * scheduler. It maps the first entry of each kind onto its model and posts that model to the
 * matching LiveData for the screens to observe. Both subscriptions share one
 * CompositeSubscription, which is emptied when the view model is cleared. A failed fetch only
 * prints its stack trace, and a type with no entries emits nothing, so in either case the LiveData
 * keeps whatever value it had.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.contentful.java.cda.CDAEntry;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services.HomeMaintenanceServices;
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support.SupportWorkingHours;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;

/**
 * The CMS content of the insurer services tab, for the sections that show it.
 */
public class AmFamInsuranceViewModel extends ViewModel {
    public final MutableLiveData<SupportWorkingHours> supportWorkingHoursMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeMaintenanceServices> homeMaintenanceServicesMutableLiveData = new MutableLiveData<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Loads both sections' content from the CMS (entries of types "supportWorkingHours" and "homeMaintenanceServices"). */
    public void load(ContentRepository contentRepository) {
        // postValue, not setValue, because subscribeOn(Schedulers.io()) with no observeOn runs
        // this callback off the main thread.
        subscriptions.add(firstEntry(contentRepository, "supportWorkingHours").subscribe(entry -> supportWorkingHoursMutableLiveData.postValue(
                new SupportWorkingHours(entry.getField("line1"), entry.getField("line2"), entry.getField("line3"))), Throwable::printStackTrace));
        subscriptions.add(firstEntry(contentRepository, "homeMaintenanceServices").subscribe(entry -> homeMaintenanceServicesMutableLiveData.postValue(
                new HomeMaintenanceServices(entry.getField("header"), entry.getField("description"), entry.getField("button_label"),
                        entry.getField("button_url"))), Throwable::printStackTrace));
    }

    /**
     * fromCallable defers the blocking fetch until subscription. flatMap spreads the returned
     * array into its items, and ofType keeps only the CDAEntry ones. take(1) emits the first of
     * those and completes; an empty array completes without emitting.
     */
    private static Observable<CDAEntry> firstEntry(ContentRepository contentRepository, String type) {
        return Observable.fromCallable(() -> contentRepository.getCdaClient().fetch(CDAEntry.class).withContentType(type).all())
                .flatMap(array -> Observable.from(array.items())).ofType(CDAEntry.class).take(1).subscribeOn(Schedulers.io());
    }

    @Override
    protected void onCleared() {
        // Unsubscribes both loads, so a fetch still running no longer posts to this cleared view
        // model.
        subscriptions.clear();
    }
}
