package com.brimelio.homeinsurance.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One scheduled arming rule of a home: the days and the times the alarm arms and disarms.
 */
public class ScheduledArmingConfigurationModel {

    @SerializedName("days")
    private List<String> days;
    @SerializedName("arm_at")
    private String armAt;
    @SerializedName("disarm_at")
    private String disarmAt;

    public List<String> getDays() {
        return days;
    }

    public String getArmAt() {
        return armAt;
    }

    public String getDisarmAt() {
        return disarmAt;
    }
}
