/*
 * A vertical scroll view that keeps a list of CamerasScrollItemData in step with the rows of one
 * inner LinearLayout. addOrUpdateCameras walks the new list, rebinds items whose id already
 * exists, inflates and appends new camera or subscription-ad rows, and then removes rows whose id
 * has disappeared. Camera rows show a local thumbnail file or a downloaded stream thumbnail and
 * report clicks and load failures through the callback. Ad rows either open the subscription offer
 * screen or record the day they were dismissed in preferences. setDataManager must run before any
 * ad is added, and trialDays picks the trial or the standard ad layout.
 */
package com.brimelio.homeinsurance.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraAdapterCallback;
import com.brimelio.homeinsurance.adapters.holders.CameraViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionAdViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionTrialAdViewHolder;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.utils.SpannableUtils;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public class CamerasScrollViewForOnePageDashboard extends ScrollView {
    /**
     * Starts as a no-op callback set in the constructor, so click and failure handlers can call it
     * without null checks. setCallback replaces it.
     */
    private CameraAdapterCallback callback;
    /**
     * Set through setDataManager and read only when an ad item is being added.
     */
    private DataManager dataManager;

    /**
     * A list of the {@link CamerasScrollItemData} representing
     * each camera displayed in the list.
     */
    private List<CamerasScrollItemData> itemsData = new ArrayList<>();
    /**
     * The scroll view's single child; every row view is added to it and removed from it.
     */
    private LinearLayout linearLayout;
    private Context context;
    /**
     * A value of 0 selects the standard ad layout. Any positive value selects the trial layout,
     * and the count is printed in its text.
     */
    private int trialDays = 0;

    public CamerasScrollViewForOnePageDashboard(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // The default callback is installed before any row can be bound.
        setDefaultCallback();

        linearLayout = createLinearLayout(context);

        addView(linearLayout);
    }

    public void setCallback(final CameraAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Add cameras, from the specified camera list, when new cameras present.
     *
     * @param newCameraList list of new cameras
     */
    public void addOrUpdateCameras(final List<Thing> newCameraList) {

        // Null check
        if (newCameraList != null) {

            // Items are matched by id, not by index, so a reordered list keeps the old row order.
            // New rows are always appended at the end.
            for (int i = 0; i < newCameraList.size(); i++) {

                final Thing newCamera = newCameraList.get(i);

                if (newCamera != null) {

                    // Example: if itemsData has an ad at index 1, a new ad at i=1 is skipped,
                    // while a new ad at i=4 with only three items is processed.
                    CamerasScrollItemData item = getCameraItemData(newCamera);
                    // An ad already shown at this position is left as it is
                    if (!newCamera.getCategory().equals("Ad") || itemsData.size() <= i || !adOnPosition(i)) {
                        // A non-null item means this id already has a row, which is rebound in
                        // place; otherwise a new row is created.
                        if (item != null) {
                            item.getItemDataViewModel().setCamera(newCamera);
                            updateCamera(item, i);
                        } else {
                            addCamera(new CameraItemViewModel(newCamera), i);
                        }
                    }
                }
            }

            // Removal runs after the adds, so itemsData already contains every new item when the
            // counts are compared.
            deleteRemovedCamerasView(newCameraList);
        }
    }

    /**
     * Callers check that position is below itemsData.size() before calling.
     */
    private boolean adOnPosition(int position) {
        return itemsData.get(position).getItemDataViewModel().getCamera().getCategory().equals("Ad");
    }

    /**
     * Linear search by id that returns the first match, or null when none is found.
     */
    private CamerasScrollItemData getCameraItemData(Thing newCamera) {
        for (CamerasScrollItemData itemData : itemsData) {
            if (itemData.getItemDataViewModel().isCurrentCamera(newCamera.getId())) {
                return itemData;
            }
        }
        return null;
    }

    /**
     * Find and remove camera views if doesn't exist in new camera list.
     *
     * @param newCameraList list of new cameras
     */
    private void deleteRemovedCamerasView(final List<Thing> newCameraList) {

        // Removal is skipped whenever the counts match; only a size difference triggers the id
        // comparison.
        if (newCameraList.size() != itemsData.size()) {
            // The loop walks a copy because itemsData is modified inside it, which would otherwise
            // throw ConcurrentModificationException.
            for (final CamerasScrollItemData itemData : new ArrayList<>(itemsData)) {
                if (isItemDeleted(itemData, newCameraList)) {

                    // An item holds either a camera holder or an ad holder, so both are checked
                    // before removing views.
                    if (itemData.getViewHolder() != null && itemData.getViewHolder().cameraItemView != null) {
                        linearLayout.removeView(itemData.getViewHolder().cameraItemView);
                    }

                    if (itemData.getSubscriptionAdViewHolder() != null && itemData.getSubscriptionAdViewHolder().itemView != null) {
                        linearLayout.removeView(itemData.getSubscriptionAdViewHolder().itemView);
                    }

                    // Once the counts match, every item left is in the new list.
                    itemsData.remove(itemData);
                    if (newCameraList.size() == itemsData.size()) {
                        return;
                    }
                }
            }

        }
    }

    private boolean isItemDeleted(final CamerasScrollItemData itemData, final List<Thing> newCameraList) {
        for (final Thing thing : newCameraList) {
            // An item survives if its id matches the id of any new thing, ignoring case.
            if (itemData.getItemDataViewModel().getCameraId().equalsIgnoreCase(thing.getId())) {
                return false;
            }
        }
        return true;
    }

    private void addCamera(CameraItemViewModel camera, int position) {
        // Ads appear only when the "nav-subscriptions" feature is on. An ad with the feature off
        // falls into the else branch, where the isAd check rejects it, so neither a row nor an
        // item is added.
        if (camera.isAd() && dataManager.getDataBaseManager().isFeatureEnabled("nav-subscriptions")) {
            // Add a new ad item in the list of cameras.
            if (trialDays > 0) {
                final View linearLayoutView = getTrialAdView();
                SubscriptionTrialAdViewHolder adViewHolder = bindTrialAdView(linearLayoutView);
                final CamerasScrollItemData newItemData = new CamerasScrollItemData(adViewHolder, camera);
                // The item is recorded first, then the view is added, then listeners and text are
                // bound.
                itemsData.add(newItemData);
                linearLayout.addView(linearLayoutView);
                onBindTrialAddViewHolder(adViewHolder, position);
            } else {
                final View linearLayoutView = getAdView();
                SubscriptionAdViewHolder adViewHolder = bindAdView(linearLayoutView);
                final CamerasScrollItemData newItemData = new CamerasScrollItemData(adViewHolder, camera);
                itemsData.add(newItemData);
                linearLayout.addView(linearLayoutView);
                onBindAddViewHolder(adViewHolder, position);
            }

        } else {
            // Add a new camera in the list of cameras.
            View linearLayoutView = getCameraView();
            // A null view, meaning no inflater, leaves both the layout and itemsData unchanged.
            if (linearLayoutView != null && !camera.isAd()) {
                final CamerasScrollItemData newItemData = new CamerasScrollItemData(bindView(linearLayoutView), camera);
                itemsData.add(newItemData);
                linearLayout.addView(linearLayoutView);
                onBindViewHolder(newItemData, position);
            }


        }
    }

    private void updateCamera(CamerasScrollItemData itemData, int position) {
        // Ad rows are rebound through the standard ad holder, which re-attaches their listeners.
        // Camera rows rebind fully, including reloading the thumbnail.
        if (itemData.getItemDataViewModel().getCamera().getCategory().equals("Ad")) {
            onBindAddViewHolder(itemData.getSubscriptionAdViewHolder(), position);
        } else {
            //TODO Update viewHolder only if property has been changed
            onBindViewHolder(itemData, position);
        }
    }

    /**
     * Creates a LinearLayout.
     *
     * @param context the Context of this CustomView
     * @return a new LinearLayout object
     */
    private LinearLayout createLinearLayout(final Context context) {

        // The width matches the scroll view and the height wraps the rows, so the layout can grow
        // taller than the screen and scroll.
        final ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        final LinearLayout newLinearLayout = new LinearLayout(context);
        newLinearLayout.setOrientation(LinearLayout.VERTICAL);
        newLinearLayout.setLayoutParams(params);

        return newLinearLayout;
    }

    /**
     * Inflates the camera item view.
     *
     * @return the view defined as R.layout.list_cameras_for_one_page_dashboard, or null without an inflater
     */
    private View getCameraView() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's layout attributes, so the row takes the
        // LinearLayout's default params when it is added.
        return inflater != null ? inflater.inflate(R.layout.list_cameras_for_one_page_dashboard, null) : null;
    }


    private void setDefaultCallback() {
        callback = new CameraAdapterCallback() {

            @Override
            public void onItemClick(final Thing camera, final boolean thumbnailExist) {
            }

            @Override
            public void onCameraProblem(final CameraItemViewModel cameraItemDataViewModel) {
            }

            @Override
            public void onSubscriptionOfferClick() {
            }
        };
    }

    /**
     * Inflates the subscription ad item view.
     *
     * @return the view defined as R.layout.item_dashboard_subscription_ad, or null without an inflater
     */
    private View getAdView() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater != null ? inflater.inflate(R.layout.item_dashboard_subscription_ad, null) : null;
    }

    private View getTrialAdView() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater != null ? inflater.inflate(R.layout.item_dashboard_subscription_ad_trial, null) : null;
    }

    private CameraViewHolder bindView(View newCameraView) {
        return new CameraViewHolder(newCameraView);
    }

    private SubscriptionAdViewHolder bindAdView(View adView) {
        return new SubscriptionAdViewHolder(adView);
    }

    private SubscriptionTrialAdViewHolder bindTrialAdView(View trialAdView) {
        return new SubscriptionTrialAdViewHolder(trialAdView);
    }

    /**
     * Sets the bindData and click event data on a CameraViewHolder.
     *
     * @param itemData camera item data, such as ViewHolder object and Camera Item Data
     */
    private void onBindViewHolder(final CamerasScrollItemData itemData, int position) {
        final CameraItemViewModel thingViewModel = itemData.getItemDataViewModel();
        final CameraViewHolder holder = itemData.getViewHolder();
        // click event
        setOnItemClick(holder, thingViewModel);

        // The context is cast to DashboardActivity to read its dataManager field, so this view
        // must be hosted directly in that activity or a ClassCastException is thrown.
        boolean clientSideThumbnails = ((DashboardActivity) getContext()).dataManager.getDataContainer().isFeatureEnable("client_side_thumbnails");

        String fileName = "smart_cam_thumbnail_" + thingViewModel.getCamera().getHardwareId();
        // Example: hardware id "ABC" gives the path
        // filesDir/SmartCam/Thumbnails/smart_cam_thumbnail_ABC.jpg.
        File file = new File(this.context.getFilesDir().getAbsolutePath() + "/SmartCam/Thumbnails", fileName + ".jpg");

        // The local file is used only when it exists and the feature flag is on; otherwise the
        // stream URL is loaded.
        if (file.exists() && clientSideThumbnails) {
            final DrawableRequestBuilder<File> fileTypeRequest = Glide.with(holder.imageView.getContext()).load(file);
            // Using the last-modified time as the cache signature makes Glide treat a rewritten
            // file as a new image instead of serving the cached one.
            final Key signature = new StringSignature(Long.toString(file.lastModified()));
            fileTypeRequest.signature(signature).into(holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            loadStreamThumbnail(holder, thingViewModel);
        }

        // Write thing name
        if ((itemData.getItemDataViewModel().getCamera().getName() == null || itemData.getItemDataViewModel().getCamera().getName().isEmpty())
                || (itemData.getItemDataViewModel().getRoomName() == null || itemData.getItemDataViewModel().getRoomName().isEmpty())) {
            // Name and room must both be non-empty to show the details.
            holder.cameraDetails.setVisibility(INVISIBLE);
        } else {
            // INVISIBLE in the other branch keeps the details area's space, so row height stays
            // the same either way.
            holder.cameraDetails.setVisibility(VISIBLE);
            holder.cameraName.setText(itemData.getItemDataViewModel().getCamera().getName());
            holder.cameraRoom.setText(itemData.getItemDataViewModel().getRoomName());
        }
    }

    private void onBindAddViewHolder(final SubscriptionAdViewHolder holder, int position) {
        //set swipe layout visible
        holder.swipeLayout.setVisibility(VISIBLE);
        // Each bind replaces the previous close and open listeners.
        holder.closeAdButton.setOnClickListener(view -> snoozeSubscriptionAd(holder));
        holder.mainView.setOnClickListener(view -> openSubscriptionActivity());

    }

    private void onBindTrialAddViewHolder(final SubscriptionTrialAdViewHolder holder, int position) {
        //set swipe layout visible
        holder.swipeLayout.setVisibility(VISIBLE);

        holder.closeAdButton.setOnClickListener(view -> snoozeSubscriptionAd(holder));
        holder.mainView.setOnClickListener(view -> openSubscriptionActivity());
        String topTextMessage = linearLayout.getContext().getString(R.string.dashboard_top_ad_trial_text);
        // A count of 1 gives "1" and "day", and 3 gives "3" and "days"; these fill the resource's
        // format placeholders in that order.
        String day = trialDays == 1 ? "day" : "days";
        holder.topText.setText(String.format(topTextMessage, String.valueOf(trialDays), day));

        // Underlines the underlined-text string where it occurs within the bottom message.
        SpannableString bottomMessage = SpannableUtils.underlineWord(linearLayout.getContext().getString(R.string.dashboard_bottom_ad_trial_text), linearLayout.getContext().getString(R.string.dashboard_bottom_ad_trial_underlined_text));
        holder.bottomText.setText(bottomMessage);
    }

    private void openSubscriptionActivity() {
        callback.onSubscriptionOfferClick();
        // The callback is notified first, then the offer screen is started from the view's
        // context.
        getContext().startActivity(new Intent(getContext(), SubscriptionOfferActivity.class));
    }

    private void snoozeSubscriptionAd(final SubscriptionAdViewHolder holder) {
        //set the ad state on PrefsHelper to not visible and delete the item from layout
        int todaysDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        PrefsHelper adPrefs = new PrefsHelper(getContext());
        adPrefs.setInt("adLastShownOn", todaysDay);
        linearLayout.removeView(holder.itemView);
    }

    private void snoozeSubscriptionAd(final SubscriptionTrialAdViewHolder holder) {
        //set the ad state on PrefsHelper to not visible and delete the item from layout
        int todaysDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        PrefsHelper adPrefs = new PrefsHelper(getContext());
        adPrefs.setInt("trialAdLastShownOn", todaysDay);
        linearLayout.removeView(holder.itemView);
    }

    /**
     * Loads the stream thumbnail of a camera, falling back to a template image when
     * there is no thumbnail URL or loading fails.
     *
     * @param holder the holder to attempt to place the thumbnail in
     * @param camera the camera to load a thumbnail of
     */
    private void loadStreamThumbnail(final CameraViewHolder holder, final CameraItemViewModel camera) {
        String imageURL = camera.getCameraThumbnailURL();
        if (imageURL != null && !imageURL.isEmpty()) {
            BitmapTypeRequest<String> loader = Glide.with(getContext()).load(imageURL).asBitmap();

                // Disk and memory caching are both off, so every bind fetches the thumbnail from
                // the URL again.
                loader.diskCacheStrategy(DiskCacheStrategy.NONE);
                loader.skipMemoryCache(true);
                loader.dontAnimate();
                // For cameras the view model flags this way, a 30%-size thumbnail is loaded first.
                if (camera.isNetatmoCamera()) loader.thumbnail(0.3f);
                loader.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A loaded image gets zero margins and fills the frame. A failure shows
                        // the template with 40dp top and bottom margins and reports the camera
                        // through the callback.
                        setImageMargins(holder.imageView, 0);
                        holder.imageView.setImageBitmap(resource);
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        holder.imageView.setImageResource(R.drawable.camera_template);
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        setImageMargins(holder.imageView, 40);
                        callback.onCameraProblem(camera);
                    }
                });
        } else {
            // With no URL the template is shown, but the callback is not told of a problem.
            holder.imageView.setImageResource(R.drawable.camera_template);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            setImageMargins(holder.imageView, 40);
        }
    }

    private void setImageMargins(ImageView imageView, int dp) {
        // Example: 40dp at density 2.0 gives 80 px; the cast truncates any fraction.
        int marginInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        // Fresh FrameLayout params replace any width, height and margins the layout set on the
        // image.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, marginInPixel, 0, marginInPixel);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Set listener for camera item view on click.
     */
    private void setOnItemClick(final CameraViewHolder holder, final CameraItemViewModel itemDataViewModel) {
        // The thumbnail flag is true whenever the image holds any drawable, including the template
        // image.
        holder.mainView.setOnClickListener(
                v -> callback.onItemClick(itemDataViewModel.getCamera(), holder.imageView.getDrawable() != null));
    }

    public void setTrialDays(int trialDays) {
        // The value is read only when an ad row is added, so it must be set before
        // addOrUpdateCameras for the trial layout and text to reflect it.
        this.trialDays = trialDays;
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
