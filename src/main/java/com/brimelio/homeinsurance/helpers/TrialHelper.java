package com.brimelio.homeinsurance.helpers;

import com.brimelio.homeinsurance.data.DataManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The boost trial that a home is enrolled in automatically, and the days left of it.
 */
public class TrialHelper {

    public static boolean isAutoEnrollBoostActive(DataManager dataManager) {
        return dataManager.getDataContainer().isFeatureEnable("auto_enroll_boost")
                && daysToFinishTrial(dataManager.getSubscriptionEndDate()) > 0;
    }

    /** Whole days from now until the end date, rounded up; 0 for a missing or past date. */
    public static int daysToFinishTrial(String endDate) {
        if (endDate == null || endDate.isEmpty()) return 0;
        Date end = DateHelper.parserAllDateFormats(endDate);
        if (end == null) return 0;
        long left = end.getTime() - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
    }
}
