/*
 * Presents one Thing as a device row. Type, state and room are copied when the row is built, so a
 * changed Thing needs a new row, as ThingsViewModel.updateSection does. The summary text, icon and
 * status all come from the state's summary; the status is lower-cased once and then picks the
 * colour, the icon and whether the icon shows. A tap opens DeviceDetailActivity with the Thing as
 * an extra.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import java.util.Locale;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.Summary;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

/**
 * One device row: its name, its state's summary and the colour and icon of its status. A tap
 * opens the device's details.
 */
public class SectionThingViewModel extends BaseViewModel {
    /**
     * Public fields read when the row is built; they are not refreshed from the Thing later.
     */
    public String type;
    public ThingState state;
    public String roomName;
    private final Thing thing;

    public SectionThingViewModel(Context context, Thing thing) {
        super(context);
        this.thing = thing;
        type = thing.getThingType() == null ? "" : thing.getThingType();
        state = thing.getThingState();
        roomName = thing.getRoomName();
    }

    public Thing getThing() {
        return thing;
    }

    public View.OnClickListener getItemClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the tapped view's context, not the one held by the base class.
                Intent intent = new Intent(v.getContext(), DeviceDetailActivity.class);
                intent.putExtra("thing.data", thing);
                v.getContext().startActivity(intent);
            }
        };
    }

    public String getIcon() {
        // Null when there is no state or summary.
        return getSummary() == null ? null : getSummary().getIcon();
    }

    public String getTitle() {
        return thing.getName() == null ? "" : thing.getName();
    }

    public String getDesc() {
        return getSummary() == null || getSummary().getHuman() == null ? "" : getSummary().getHuman();
    }

    /**
     * Example: a status of "ALARM" is lower-cased to "alarm" and shown as "Alarm"; no status gives
     * "".
     */
    public String getStatusName() {
        String status = getStatus();
        return status.isEmpty() ? "" : status.substring(0, 1).toUpperCase(Locale.ROOT) + status.substring(1);
    }

    /** A colour resource: green when fine, amber for a warning, red for an alarm, grey offline. */
    public int getStatusColor() {
        // Works on the lower-cased status; an empty or unknown status falls to status_normal.
        switch (getStatus()) {
            case "ok":
            case "normal":
                return R.color.status_green;
            case "warning":
                return R.color.status_amber;
            case "alarm":
            case "alert":
                return R.color.status_red;
            case "offline":
                return R.color.status_grey;
            default:
                return R.color.status_normal;
        }
    }

    public int getStatusIcon() {
        // Hollow circle only when offline; any other status, empty included, uses the filled one.
        return "offline".equals(getStatus()) ? R.drawable.circle_empty : R.drawable.circle_full;
    }

    public boolean isStatusIconVisible() {
        // The icon is hidden when there is no status.
        return !getStatus().isEmpty();
    }

    private Summary getSummary() {
        return state == null ? null : state.getSummary();
    }

    private String getStatus() {
        // Locale.ROOT keeps the lower-casing independent of the device language, so the switch
        // labels match anywhere.
        return getSummary() == null || getSummary().getStatus() == null ? "" : getSummary().getStatus().toLowerCase(Locale.ROOT);
    }
}
