/*
 * Shows camera clip events grouped into sections taken from CameraEventViewModel, with an optional
 * date header per section and a loading footer after the last section. Tapping a row records it as
 * the playing item and, when the client-side thumbnail flag is on, marks the clip as watched in
 * preferences. It then refreshes the list and publishes a ClipData on clickSubject. A click
 * subject owned by the host activity clears the playing state again. Together,
 * currentlyPlayedSectionIndex, currentlyPlayedItemIndex and isClipPlayed decide which row shows
 * the playback icon and green title.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.adapters.holders.CameraEventFooterHolder;
import com.brimelio.homeinsurance.adapters.holders.CameraEventHeaderHolder;
import com.brimelio.homeinsurance.adapters.holders.CameraEventHolder;
import com.brimelio.homeinsurance.callbacks.DashboardSwipeLayoutCallback;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.CameraSectionItemViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.CameraEventViewModel;
import com.bumptech.glide.Glide;

import java.util.List;

import mobile.sarproj.com.layout.SwipeLayout;

import rx.Subscription;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

/**
 * Sectioned adapter for the camera event list.
 */

public class CameraEventAdapter extends SectioningAdapter {

    private AppCompatActivity activity;
    private Subscription subscription;
    private CameraEventViewModel cameraEventViewModel;
    /**
     * Section and item of the highlighted row; they only take effect while isClipPlayed is true.
     */
    private int currentlyPlayedSectionIndex;
    private int currentlyPlayedItemIndex;
    private boolean isClipPlayed;
    private PublishSubject<ClipData> clickSubject;
    private boolean noMoreClips;
    private boolean specificDate;
    private DataManager dataManager;
    private PrefsHelper prefsHelper;
    private DashboardSwipeLayoutCallback callback;

    /**
     * The activity must be a HualaiCameraStreamActivity, because initClickSubject casts it and
     * would otherwise throw ClassCastException.
     */
    public CameraEventAdapter(AppCompatActivity activity, CameraEventViewModel cameraEventViewModel, boolean specificDate, DataManager dataManager,
                              DashboardSwipeLayoutCallback callback) {
        this.activity = activity;
        this.cameraEventViewModel = cameraEventViewModel;
        isClipPlayed = false;
        this.clickSubject = PublishSubject.create();
        noMoreClips = false;
        this.specificDate = specificDate;
        this.dataManager = dataManager;
        this.callback = callback;
        // Watched state is stored in preferences keyed by clip id, so it survives leaving the
        // screen.
        prefsHelper = new PrefsHelper(activity.getApplicationContext());

        initClickSubject();
    }

    private void initClickSubject() {
        // When the host activity emits, playback is marked stopped and only the last played row is
        // refreshed, which removes its icon and highlight.
        subscription = ((HualaiCameraStreamActivity) activity).getClickSubject()
                .subscribe(clipWasClicked -> {
                    isClipPlayed = false;
                    notifySectionItemChanged(currentlyPlayedSectionIndex, currentlyPlayedItemIndex);
                }, Throwable::printStackTrace);

    }


    @Override
    public int getNumberOfSections() {
        return cameraEventViewModel.getSectionActions().size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return cameraEventViewModel.getSectionActions().get(sectionIndex).itemData.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Date headers are shown only when the list is not limited to a specific date.
        return !specificDate;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // Only the last section gets the loading footer; with three sections, only section index 2
        // has it.
        return cameraEventViewModel.getSectionActions().size() - 1 == sectionIndex;
    }

    @Override
    public CameraEventHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_event, parent, false);
        return new CameraEventHolder(v);
    }

    @Override
    public CameraEventHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_event_header, parent, false);
        return new CameraEventHeaderHolder(v);
    }

    @Override
    public CameraEventFooterHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_event_footer, parent, false);
        return new CameraEventFooterHolder(v);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // An empty full-width view serves as the ghost header holder that SectioningAdapter
        // requires.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // Assumes every item in the section data is a CameraSectionItemViewModel; any other type
        // would throw ClassCastException.
        CameraSectionItemViewModel itemViewModel =
                (CameraSectionItemViewModel) cameraEventViewModel.getSectionActions().get(sectionIndex).itemData.get(itemIndex);
        final CameraEventHolder holder = (CameraEventHolder) viewHolder;

        holder.eventImage.setImageResource(itemViewModel.getDrawable());

        holder.eventName.setText(itemViewModel.getHumanTitle());
        holder.eventTime.setText(DateHelper.getLocalizedHourFormat(itemViewModel.getTime()));
        holder.eventDivider.setVisibility(itemViewModel.getDividerVisibility(getNumberOfItemsInSection(sectionIndex), itemIndex));



        // With the flag on, the thumbnail is a static icon that shows playback_off once
        // preferences hold true for this clip id. Otherwise Glide loads the remote thumbnail
        // image.
        if (dataManager.getDataContainer().isFeatureEnable("client_side_events_thumbnails")) {

            holder.eventThumbnail.setImageResource(prefsHelper.getBoolean(itemViewModel.getClipId(), false) ?
                    R.drawable.playback_off : R.drawable.playback_on);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(itemViewModel.getThumbnailUrl())
                    .into(holder.eventThumbnail);
        }

        // The captured indices become the playing row. The state is set before
        // notifyAllSectionsDataSetChanged so that rebinding moves the highlight off the previous
        // row. The ClipData event is published last.
        holder.eventItem.setOnClickListener(view -> {
            currentlyPlayedSectionIndex = sectionIndex;
            currentlyPlayedItemIndex = itemIndex;
            isClipPlayed = true;
            if (dataManager.getDataContainer().isFeatureEnable("client_side_events_thumbnails")) {
                holder.eventThumbnail.setImageResource(R.drawable.playback_off);
                prefsHelper.setBoolean(itemViewModel.getClipId(), true);
            }
            notifyAllSectionsDataSetChanged();
            clickSubject.onNext(new ClipData(itemViewModel.getClipUrl(), itemViewModel.getDateTime()));
        });

        holder.swipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {
            @Override
            public void onOpen(int direction, boolean isContinuous) {
                // Only left swipes report the event to the callback.
                if (direction == SwipeLayout.LEFT) {
                    callback.onSwipe(holder.swipeLayout, itemViewModel.getClipId());
                }
            }

            @Override
            public void onClose() {
                // Closing is forwarded to the layout; the callback only hears about left-swipe
                // opens.
                holder.swipeLayout.close();
            }
        });

        // A row is highlighted only when all three match, so after the host clears isClipPlayed no
        // row is highlighted even though the indices remain.
        if (sectionIndex == currentlyPlayedSectionIndex && itemIndex == currentlyPlayedItemIndex && isClipPlayed) {
            holder.eventPlaybackIcon.setVisibility(View.VISIBLE);

            holder.eventName.setTextColor(ContextCompat
                    .getColor(holder.itemView.getContext(), R.color.colorGreen));
        } else {
            holder.eventPlaybackIcon.setVisibility(View.GONE);
            holder.eventName.setTextColor(ContextCompat
                    .getColor(holder.itemView.getContext(), R.color.colorTextDark));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        final CameraEventHeaderHolder holder = (CameraEventHeaderHolder) viewHolder;

        // The title comes from the section's HeaderData; for a specific date the date row is
        // hidden instead.
        if (!specificDate) {
            final HeaderData headerData = cameraEventViewModel.getSectionActions().get(sectionIndex);
            holder.date.setText(headerData.titleText);
        } else {
            holder.eventDateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
        CameraEventFooterHolder holder = (CameraEventFooterHolder) viewHolder;
        // The spinner stays visible in the last section's footer until setNoMoreClips(true) is
        // called.
        holder.progressBar.setVisibility(noMoreClips ? View.GONE : View.VISIBLE);

    }

    public PublishSubject<ClipData> getClickSubject() {
        return clickSubject;
    }

    /**
     * The view model merges the clips into its sections, and the whole list is refreshed because
     * section boundaries may change.
     */
    public void addItems(List<ClipModel> clips) {
        cameraEventViewModel.addEvents(clips);
        notifyAllSectionsDataSetChanged();
    }

    public void setNoMoreClips(boolean noMoreClips) {
        this.noMoreClips = noMoreClips;
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Scans sections and items in order for a row with this clip id and makes it the highlighted
     * playing row; if nothing matches, the playing state is left as it was.
     */
    public void selectClipInTheList(String clipId) {
        for (int i = 0; i < cameraEventViewModel.getSectionActions().size(); i++) {
            for (int j = 0; j < cameraEventViewModel.getSectionActions().get(i).itemData.size(); j++) {
                if (((CameraSectionItemViewModel) cameraEventViewModel.getSectionActions().get(i).itemData.get(j)).getClipId().equals(clipId)) {
                    currentlyPlayedSectionIndex = i;
                    currentlyPlayedItemIndex = j;
                    isClipPlayed = true;
                    notifyAllSectionsDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Payload published on clickSubject for each tapped row, carrying the clip URL and its
     * date-time.
     */
    public class ClipData {
        String clipUrl;
        String clipTime;

        ClipData(String clipUrl, String clipTime) {
            this.clipUrl = clipUrl;
            this.clipTime = clipTime;
        }

        public String getClipUrl() {
            return clipUrl;
        }

        public String getClipTime() {
            // A missing time becomes an empty string, so callers never receive null.
            return clipTime == null ? "" : clipTime;
        }
    }
}
