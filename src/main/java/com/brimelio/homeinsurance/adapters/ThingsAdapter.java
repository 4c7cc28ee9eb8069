/*
 * Binds a sectioned device list to sticky-header rows, reading each section's header data and item
 * models from the shared ThingsViewModel. Items of the three sense-sensor types get a detailed
 * layout whose icon, coloured texts and flipper events come from the item's state attributes
 * through the private status helpers; every other item gets a generic row driven by its view
 * model's status getters. updateThing routes a changed Thing through the view model and refreshes
 * only the section it reports. Status colours are resolved once in the constructor, and the
 * adapter's stored context is used for drawables while row contexts are used for strings.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.adapters.holders.SectionHeaderViewHolder;
import com.brimelio.homeinsurance.adapters.holders.ThingItemViewHolder;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.device.SectionThingViewModel;
import com.brimelio.homeinsurance.viewmodels.device.ThingsViewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.events_flipper.LeakEventItemData;
import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.core_tenant.TenantManager;

public class ThingsAdapter extends SectioningAdapter {

    /**
     * Single source of sections and items; every count and bind call indexes into its
     * getSections() list, so the list must not change without a matching notify.
     */
    private ThingsViewModel thingsData;
    private TenantManager tenantManager;

    /**
     * One flag for every section; doesSectionHaveHeader returns it regardless of index.
     */
    private boolean shouldHeaderBeShown = true;
    private boolean onlySecurityDevices;

    /**
     * Resolved ARGB colour values, not resource ids, so they go straight into ForegroundColorSpan
     * without another ContextCompat.getColor call.
     */
    private int colorNormalStatus = 0;
    private int colorGreenStatus = 0;
    private int colorAmberStatus = 0;
    private int colorRedStatus = 0;
    private int colorBlueStatus = 0;
    private int colorGreyStatus = 0;

    /**
     * Adapter-level context used by the drawable helpers; bind methods also take a row context,
     * which shadows this field inside those methods.
     */
    private Context ctx;

    /**
     * Colours are resolved from the passed context before it is stored, so initStatusColours does
     * not rely on the ctx field.
     */
    public ThingsAdapter(Context context, ThingsViewModel things, TenantManager tenantManager) {
        this.thingsData = things;
        this.tenantManager = tenantManager;
        initStatusColours(context);
        this.ctx = context;
    }

    private void initStatusColours(Context context) {
        colorNormalStatus = context.getResources().getColor(R.color.status_normal);
        colorGreenStatus = context.getResources().getColor(R.color.status_green);
        colorAmberStatus = context.getResources().getColor(R.color.status_amber);
        colorRedStatus = context.getResources().getColor(R.color.status_red);
        colorBlueStatus = context.getResources().getColor(R.color.status_blue);
        colorGreyStatus = context.getResources().getColor(R.color.status_grey);
    }

    /**
     * updateSection returns the index of the section holding this Thing, or a negative value when
     * none does; only in the first case is that one section rebound.
     */
    public void updateThing(Thing thingData) {
        int section = thingsData.updateSection(thingData);
        if (section >= 0)
            notifySectionDataSetChanged(section);
    }

    public boolean containsThing(String actorId) {
        return thingsData.containsThing(actorId);
    }

    @Override
    public int getNumberOfSections() {
        return thingsData.getSections().size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return thingsData.getSections().get(sectionIndex).itemData.size();
    }

    /**
     * Every section answers the same way, so headers are shown or hidden for the whole list at
     * once.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return shouldHeaderBeShown;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ThingItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return new ThingItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_things, parent, false));
    }

    @Override
    public SectionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new SectionHeaderViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lists_header, parent, false));
    }

    /**
     * The ghost header is a bare full-width view with wrap-content height, handed to the
     * sectioning base in place of a real header.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View ghostView = new View(parent.getContext());
        ghostView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(ghostView);
    }

    /**
     * Picks the row layout by item type: the detailed sense layout is shown and the generic one
     * hidden, or the other way round, and the click listener goes on whichever is visible.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItemViewHolder(ItemViewHolder vh, int sectionIndex, int itemIndex, int itemType) {
        ThingItemViewHolder viewHolder = (ThingItemViewHolder) vh;
        Context ctx = viewHolder.textViewTitle.getContext();
        SectionThingViewModel itemData = thingsData.getSections().get(sectionIndex).itemData.get(itemIndex);

        // Smartcam sense sensors use the detailed layout, everything else the generic one
        if (itemData.type.equals("neos.smartcam.motion") || itemData.type.equals("neos.smartcam.water") || itemData.type.equals("neos.smartcam.contact")) {
            viewHolder.otherDeviceLinearLayout.setVisibility(View.GONE);
            viewHolder.senseDeviceLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.senseDeviceLinearLayout.setOnClickListener(itemData.getItemClick());

            viewHolder.tv_device.setText(itemData.getTitle());

            // Found by matching attribute ids against the summary's key attribute id; with
            // duplicate ids the last match wins, and it stays null when state, summary, key id or
            // attributes are missing.
            Attribute keyAttributes = null;
            // Stays false unless an "online" attribute is present; Boolean.parseBoolean yields
            // true only for "true" in any case, so a value of "1" or null marks the sensor
            // offline.
            Boolean offlineStatus = false;
            if (itemData.state != null && itemData.state.getSummary() != null &&
                    itemData.state.getSummary().getKeyAttribute() != null && itemData.state.getAttributes() != null) {
                for (Attribute attr : itemData.state.getAttributes()) {
                    if (attr.getId().equals(itemData.state.getSummary().getKeyAttribute())) {
                        keyAttributes = attr;
                    }
                    if (attr.getId().equals("online")) {
                        offlineStatus = !Boolean.parseBoolean(attr.getValue());
                    }
                }
            }
            // Filled per case and handed to the flipper; the motion and contact cases add exactly
            // one event, while the water case adds one per leak status entry.
            List<LeakEventItemData> eventData = new ArrayList<>();
            switch (itemData.type) {
                case "neos.smartcam.motion": {
                    viewHolder.iv_device.setImageResource(R.drawable.sense_motion);
                    // When the adapter context is present the icon is chosen again: a grey circle
                    // when offline, otherwise the tick or red person from the key attribute's
                    // value.
                    Drawable eventIcon = ContextCompat.getDrawable(this.ctx, offlineStatus ? R.drawable.circle_grey : R.drawable.success_tick);
                    if (this.ctx != null)
                        eventIcon = offlineStatus ? ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey) : getMotionStatusDrawable(keyAttributes);

                    Spannable eventText = new SpannableString(offlineStatus ? ctx.getString(R.string.sensor_offline) : getMotionStatus(ctx, keyAttributes));
                    // getTextColorFromAttribute returns a colour resource id, so it is resolved
                    // here; offline always uses the grey resource.
                    eventText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, !offlineStatus ? getTextColorFromAttribute(keyAttributes) : R.color.status_grey)), 0, eventText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.tv_last_update.setVisibility(View.VISIBLE);
                    // Shows the cleared or detected wording, while the flipper text above shows
                    // all-clear or detected.
                    viewHolder.tv_last_update.setText(offlineStatus ? "-" : getMotionEventStatus(ctx, keyAttributes));

                    viewHolder.tv_temp.setVisibility(View.GONE);
                    viewHolder.tv_time.setVisibility(View.VISIBLE);
                    viewHolder.tv_humidity.setVisibility(View.GONE);
                    // The key attribute's ISO 8601 timestamp is formatted as HH:mm:ss; a missing
                    // attribute or unparseable timestamp ends as "-" or an empty string.
                    viewHolder.tv_time.setText(offlineStatus ? "-" : (keyAttributes != null ? getTimeFromAttribute(keyAttributes.getTimestamp()) : "-"));

                    eventData.add(new LeakEventItemData(eventIcon, eventText));
                    viewHolder.eventFlipper.setEvents(eventData);
                    break;
                }
                case "neos.smartcam.contact": {
                    viewHolder.iv_device.setImageResource(R.drawable.sense_contact);

                    // Offline gives a grey circle; online gives a tick with no key attribute, a
                    // full circle for value "false", and an empty circle otherwise.
                    Drawable eventIcon = ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey);
                    if (this.ctx != null)
                        eventIcon = offlineStatus ? ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey) : getContactStatusDrawable(keyAttributes);
                    Spannable eventText = new SpannableString(offlineStatus ? ctx.getString(R.string.sensor_offline) : getContactStatus(ctx, keyAttributes));
                    // Contact text keeps the accent colour whether open or closed; only offline
                    // turns it grey.
                    eventText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, !offlineStatus ? R.color.colorAccent2 : R.color.status_grey)), 0, eventText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.tv_last_update.setVisibility(View.VISIBLE);
                    // With no key attribute getContactStatus returns an empty string, so both
                    // texts are blank rather than "-".
                    viewHolder.tv_last_update.setText(offlineStatus ? "-" : (getContactStatus(ctx, keyAttributes)));

                    viewHolder.tv_temp.setVisibility(View.GONE);
                    viewHolder.tv_time.setVisibility(View.VISIBLE);
                    viewHolder.tv_humidity.setVisibility(View.GONE);
                    viewHolder.tv_time.setText(offlineStatus ? "-" : (keyAttributes != null ? getTimeFromAttribute(keyAttributes.getTimestamp()) : "-"));

                    eventData.add(new LeakEventItemData(eventIcon, eventText));
                    viewHolder.eventFlipper.setEvents(eventData);
                    break;
                }
                case "neos.smartcam.water": {
                    // Computed even when offline, since the offline branch below replaces only the
                    // two event lists and keeps the list lengths equal.
                    LeakStatus leakStatus = getSenseLeakStatusFromAttributes(ctx, keyAttributes, itemData.state.getAttributes());
                    viewHolder.iv_device.setImageResource(R.drawable.sense_leak);
                    if (offlineStatus) {
                        Spannable offlineText = new SpannableString(ctx.getString(R.string.sensor_offline));
                        offlineText.setSpan(new ForegroundColorSpan(colorGreyStatus), 0, offlineText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        leakStatus.statusTexts = Collections.singletonList(offlineText);

                        Drawable offlineIcon = ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey);
                        leakStatus.statusImageResources = Collections.singletonList(offlineIcon);
                    }

                    viewHolder.tv_last_update.setVisibility(View.GONE);
                    viewHolder.tv_temp.setVisibility(View.VISIBLE);
                    viewHolder.tv_time.setVisibility(View.GONE);
                    viewHolder.tv_humidity.setVisibility(View.VISIBLE);

                    // firstLine carries the temperature reading and secondLine the humidity
                    // reading, each possibly coloured by threshold.
                    viewHolder.tv_temp.setText(offlineStatus ? "-" : leakStatus.firstLine);
                    viewHolder.tv_humidity.setText(offlineStatus ? "-" : leakStatus.secondLine);

                    // statusImageResources and statusTexts are built pairwise, so index i of each
                    // describes the same event.
                    for (int i = 0; i < leakStatus.statusImageResources.size(); i++) {
                        eventData.add(new LeakEventItemData(leakStatus.statusImageResources.get(i), leakStatus.statusTexts.get(i)));
                    }
                    viewHolder.eventFlipper.setEvents(eventData);
                    break;
                }
                default:
                    Glide.with(ctx).load(itemData.getIcon()).into(viewHolder.iv_device);
                    break;
            }

            viewHolder.tv_location.setText(itemData.roomName);

        } else {
            // Generic row: every text, icon and colour comes from the item's view model getters
            // rather than from raw attributes.
            viewHolder.otherDeviceLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.senseDeviceLinearLayout.setVisibility(View.GONE);
            viewHolder.otherDeviceLinearLayout.setOnClickListener(itemData.getItemClick());
            viewHolder.textViewTitle.setText(itemData.getTitle());

            Glide.with(ctx).load(itemData.getIcon()).into(viewHolder.imageView);

            if (FlavorsUtils.INSTANCE.isANWBAppVariant())
                viewHolder.imageView.setColorFilter(R.color.colorItem);

            viewHolder.textViewDesc.setText(itemData.getDesc());
            viewHolder.textViewStatus.setText(itemData.getStatusName());

            // getStatusColor is a colour resource id; it is resolved once for the text and icon
            // filter, while the background takes the id itself.
            int color = ContextCompat.getColor(ctx, itemData.getStatusColor());
            viewHolder.textViewStatus.setTextColor(color);

            viewHolder.statusColor.setBackgroundResource(itemData.getStatusColor());
            viewHolder.deviceStatusIcon.setColorFilter(color);
            viewHolder.deviceStatusIcon.setImageResource(itemData.getStatusIcon());
            viewHolder.deviceStatusIcon.setVisibility(itemData.isStatusIconVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tinted tick when there is no key attribute or its value is "false" in any case; any other
     * value, including a null value, gives the red person icon.
     */
    private Drawable getMotionStatusDrawable(Attribute keyAttr) {
        Drawable defaultOK = paintDrawable(R.drawable.success_tick);

        if (keyAttr == null)
            return defaultOK;

        if (keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("false")) {
            return defaultOK;
        }
        return ctx.getDrawable(R.drawable.person_red);
    }

    /**
     * Returns a colour resource id, not a colour: accent for no attribute or value "false", red
     * for anything else.
     */
    private int getTextColorFromAttribute(Attribute keyAttr) {
        if (keyAttr == null)
            return R.color.colorAccent2;
        else if (keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("false")) {
            return R.color.colorAccent2;
        }
        return R.color.colorRed;
    }

    /**
     * All three candidates are tinted before the choice; a null attribute gives the tick, value
     * "false" the full circle and any other value the empty circle.
     */
    private Drawable getContactStatusDrawable(Attribute keyAttr) {
        Drawable defaultOK = paintDrawable(R.drawable.success_tick);
        Drawable fullCircle = paintDrawable(R.drawable.circle_full);
        Drawable emptyCircle = paintDrawable(R.drawable.circle_empty);
        if (keyAttr == null)
            return defaultOK;

        if (keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("false")) {
            return fullCircle;
        }
        return emptyCircle;
    }

    /**
     * Tints with the accent colour using SRC_ATOP, so the drawable keeps its shape but takes one
     * colour; returns null when no context is stored.
     */
    private Drawable paintDrawable(int resourceId) {
        if (ctx != null) {
            Drawable drawable = ctx.getDrawable(resourceId);
            drawable.setTintMode(PorterDuff.Mode.SRC_ATOP);
            drawable.setTint(ContextCompat.getColor(ctx, R.color.colorAccent2));
            return drawable;
        }
        return null;
    }

    /**
     * All-clear for no attribute or value "false"; any other value reads as motion detected.
     */
    private String getMotionStatus(Context ctx, Attribute keyAttr) {
        if (keyAttr == null)
            return ctx.getString(R.string.motion_sensor_all_clear);
        if (keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("false")) {
            return ctx.getString(R.string.motion_sensor_all_clear);
        }
        return ctx.getString(R.string.motion_sensor_motion_detected);
    }

    /**
     * Same test as getMotionStatus but with the cleared wording for the quiet case.
     */
    private String getMotionEventStatus(Context ctx, Attribute keyAttr) {
        if (keyAttr == null)
            return ctx.getString(R.string.motion_sensor_motion_cleared);
        if (keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("false")) {
            return ctx.getString(R.string.motion_sensor_motion_cleared);
        }
        return ctx.getString(R.string.motion_sensor_motion_detected);
    }

    /**
     * Unlike the motion helpers, a missing attribute gives an empty string; "false" reads closed
     * and any other value open.
     */
    private String getContactStatus(Context ctx, Attribute keyAttr) {
        if (keyAttr == null)
            return "";
        if (keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("false"))
            return ctx.getString(R.string.contact_sensor_closed);
        return ctx.getString(R.string.contact_sensor_open);
    }

    /**
     * firstLine and secondLine start as empty spannables so spans can be set on them when a
     * reading is missing; the two lists must end the same length.
     */
    private static class LeakStatus {
        Spannable firstLine = new SpannableString("");
        Spannable secondLine = new SpannableString("");
        Spannable statusLine = new SpannableString("");
        List<Drawable> statusImageResources;
        List<Spannable> statusTexts;
    }

    /**
     * Builds the water sensor's display: reading lines plus a parallel list of icon and text
     * events, ordered leak, humidity, then temperature. statusLine is overwritten by each
     * triggered check, so it ends as the last one; when nothing triggers, a single green all-OK
     * entry is added. Values are read with Double.parseDouble, so a non-numeric reading or
     * threshold throws NumberFormatException.
     */
    private LeakStatus getSenseLeakStatusFromAttributes(Context ctx, Attribute keyAttr, List<Attribute> attrList) {
        LeakStatus leakStatus = new LeakStatus();
        List<Drawable> events = new ArrayList<>();
        List<Spannable> statuses = new ArrayList<>();
        // With no attributes no checks run and the method falls through to the all-OK entry.
        if (attrList != null) {
            Attribute temperature = null;
            Attribute humidity = null;
            Attribute temperature_min = null;
            Attribute temperature_max = null;
            Attribute humidity_min = null;
            Attribute humidity_max = null;
            // Ids are lower-cased before matching, so "Temperature" also matches; a later
            // duplicate id replaces an earlier one.
            for (Attribute a : attrList) {
                switch (a.getId().toLowerCase()) {
                    case "temperature":
                        temperature = a;
                        break;
                    case "humidity":
                        humidity = a;
                        break;
                    case "temperature_max":
                        temperature_max = a;
                        break;
                    case "temperature_min":
                        temperature_min = a;
                        break;
                    case "humidity_max":
                        humidity_max = a;
                        break;
                    case "humidity_min":
                        humidity_min = a;
                        break;
                }
            }
            String tempPrefix = ctx.getString(R.string.leak_status_temp);
            String humidityPrefix = ctx.getString(R.string.leak_status_humidity);

            if (temperature != null) {
                leakStatus.firstLine = new SpannableString(tempPrefix + ": " + temperature.getHuman());
            }

            if (humidity != null) {
                leakStatus.secondLine = new SpannableString(humidityPrefix + ": " + humidity.getHuman());
            }

            // Colours whole lines in the normal colour first; the threshold checks below then
            // recolour only the value part.
            leakStatus.firstLine.setSpan(new ForegroundColorSpan(colorNormalStatus), 0, leakStatus.firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            leakStatus.secondLine.setSpan(new ForegroundColorSpan(colorNormalStatus), 0, leakStatus.secondLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorGreenStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Leak is detected only for a key value of "true" in any case; a null or other value
            // adds no leak event.
            if (keyAttr != null && keyAttr.getValue() != null && keyAttr.getValue().toLowerCase().equals("true")) {
                leakStatus.statusLine = new SpannableString(ctx.getString(R.string.leak_sensor_leak_detected));
                leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorRedStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                events.add(ContextCompat.getDrawable(this.ctx, R.drawable.leak));
                statuses.add(leakStatus.statusLine);
            }

            // Humidity limits are inclusive: with humidity 70 and humidity_max 70 the
            // high-humidity event is added. High is checked first, so low applies only when the
            // high test fails.
            if (humidity != null) {
                if (humidity_max != null && Double.parseDouble(humidity.getValue()) >= Double.parseDouble(humidity_max.getValue())) {
                    // The value part starts after the prefix and ": ", two characters; for an
                    // 8-character prefix the red span starts at index 10.
                    leakStatus.secondLine.setSpan(new ForegroundColorSpan(colorNormalStatus), 0, humidityPrefix.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.secondLine.setSpan(new ForegroundColorSpan(colorRedStatus), humidityPrefix.length() + 2, leakStatus.secondLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.statusLine = new SpannableString(ctx.getString(R.string.leak_sensor_high_humidity));
                    leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorRedStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    events.add(ContextCompat.getDrawable(this.ctx, R.drawable.humidity_high));
                    statuses.add(leakStatus.statusLine);
                } else if (humidity_min != null && Double.parseDouble(humidity.getValue()) <= Double.parseDouble(humidity_min.getValue())) {
                    leakStatus.secondLine.setSpan(new ForegroundColorSpan(colorNormalStatus), 0, humidityPrefix.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.secondLine.setSpan(new ForegroundColorSpan(colorRedStatus), humidityPrefix.length() + 2, leakStatus.secondLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.statusLine = new SpannableString(ctx.getString(R.string.leak_sensor_low_humidity));
                    leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorRedStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    events.add(ContextCompat.getDrawable(this.ctx, R.drawable.humidity_low));
                    statuses.add(leakStatus.statusLine);
                }
            }

            // Temperature limits are strict: with temperature 30 and temperature_max 30 no event
            // is added, but 30.5 gives the too-hot event in amber. Too cold uses blue.
            if (temperature != null) {

                if (temperature_max != null && Double.parseDouble(temperature.getValue()) > Double.parseDouble(temperature_max.getValue())) {
                    leakStatus.firstLine.setSpan(new ForegroundColorSpan(colorNormalStatus), 0, tempPrefix.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.firstLine.setSpan(new ForegroundColorSpan(colorAmberStatus), tempPrefix.length() + 2, leakStatus.firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.statusLine = new SpannableString(ctx.getString(R.string.leak_sensor_too_hot));
                    leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorAmberStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    events.add(ContextCompat.getDrawable(this.ctx, R.drawable.temp_hot));
                    statuses.add(leakStatus.statusLine);
                } else if (temperature_min != null && Double.parseDouble(temperature.getValue()) < Double.parseDouble(temperature_min.getValue())) {
                    leakStatus.firstLine.setSpan(new ForegroundColorSpan(colorNormalStatus), 0, tempPrefix.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.firstLine.setSpan(new ForegroundColorSpan(colorBlueStatus), tempPrefix.length() + 2, leakStatus.firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    leakStatus.statusLine = new SpannableString(ctx.getString(R.string.leak_sensor_too_cold));
                    leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorBlueStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    events.add(ContextCompat.getDrawable(this.ctx, R.drawable.temp_cold));
                    statuses.add(leakStatus.statusLine);
                }
            }
        }

        // set the final status if all other tests passed
        if (events.isEmpty()) {
            leakStatus.statusLine = new SpannableString(ctx.getString(R.string.all_ok));
            leakStatus.statusLine.setSpan(new ForegroundColorSpan(colorGreenStatus), 0, leakStatus.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            events.add(paintDrawable(R.drawable.success_tick));
            statuses.add(leakStatus.statusLine);
        }

        // Both lists hold at least one entry here, since an empty event list always gets the
        // all-OK pair.
        leakStatus.statusImageResources = events;
        leakStatus.statusTexts = statuses;
        return leakStatus;
    }

    /**
     * Returns an empty string for a null or empty timestamp or one DateHelper cannot parse;
     * otherwise the tenant formatter renders a 24-hour HH:mm:ss time.
     */
    private String getTimeFromAttribute(String timestamp) {
        if (timestamp == null || timestamp.isEmpty())
            return "";

        Date date = DateHelper.dateFromStringISO8601(timestamp);
        if (date == null)
            return "";
        return tenantManager.getTimeFormatter("HH:mm:ss").format(date);
    }

    /**
     * Header text priority: with onlySecurityDevices set, a count of all items is formatted into
     * the header string; otherwise the section title, or a fallback string when the title is null
     * or empty.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int sectionIndex, int headerType) {
        HeaderData mSection = thingsData.getSections().get(sectionIndex);
        SectionHeaderViewHolder hvh = (SectionHeaderViewHolder) vh;
        Context ctx = hvh.titleTextView.getContext();

        String text = mSection.titleText;
        if (onlySecurityDevices) {
            text = String.format(ctx.getString(R.string.device_list_unknown_header_x_devices), thingsData.getAllItemsSize());
        } else if (text == null || text.length() < 1) {
            text = ctx.getString(R.string.device_list_unknown_header);
        }
        hvh.titleTextView.setText(text);
    }

    /**
     * Only stores the flag; doesSectionHaveHeader reads it for every section whenever the
     * sectioning base asks.
     */
    public void shouldHeaderBeShown(Boolean shouldHeaderBeShown) {
        this.shouldHeaderBeShown = shouldHeaderBeShown;
    }
}
