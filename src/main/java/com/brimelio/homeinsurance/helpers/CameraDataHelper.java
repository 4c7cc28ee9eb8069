/*
 * Static camera helpers that read and overwrite the snapshot URL held in a thing's state
 * attributes, classify things as cameras, and load a thumbnail through Glide wrapped in an RxJava
 * Single. Both URL helpers search the same attribute list for the id "snapshot_url", so a value
 * written by updateCameraThumbnail is what getCameraUrl returns afterwards.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import io.reactivex.Single;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class CameraDataHelper {

    /**
     * Returns the human value of the first "snapshot_url" attribute, or "" when there is none. A
     * null state, attribute list or attribute id is caught as a NullPointerException and also
     * gives "".
     */
    public static String getCameraUrl(Thing camera) {
        try {
            List<Attribute> attributes = camera.getThingState().getAttributes();
            for (Attribute attribute : attributes) {
                if (attribute.getId().equals("snapshot_url")) {
                    return attribute.getHuman();
                }
            }
            return "";
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Changes the first matching attribute in place and returns the same object; with no match
     * nothing changes. Unlike getCameraUrl, a null state or attribute list throws here.
     */
    public static Thing updateCameraThumbnail(Thing cameraFromList, String newUrl) {
        List<Attribute> attributes = cameraFromList.getThingState().getAttributes();
        for (Attribute attribute : attributes) {
            if (attribute.getId().equals("snapshot_url")) {
                attribute.setHuman(newUrl);
                break;
            }
        }
        return cameraFromList;
    }

    public static boolean isCameraThing(Thing thing) {
        return thing != null && "Cameras".equalsIgnoreCase(thing.getCategory());
    }

    /**
     * Both checks must pass: the category compare ignores case, but the type substring match is
     * case-sensitive.
     */
    public static boolean isNetatmoCamera(Thing thing) {
        return thing != null
                && "Cameras".equalsIgnoreCase(thing.getCategory())
                && thing.getThingType() != null
                && thing.getThingType().trim().contains("netatmo");
    }

    public static boolean isSmartCam(Thing thing) {
        return thing != null
                && "Cameras".equalsIgnoreCase(thing.getCategory())
                && thing.getThingType() != null
                && thing.getThingType().trim().contains("neos.smartcam");
    }


    /**
     * The request skips both the disk and memory caches, so each load fetches a fresh snapshot.
     * Loading starts only when the returned Single is subscribed. On success the bitmap is set on
     * the view, stored on the view model and emitted.
     */
    public static Single<Bitmap> loadStreamThumbnail(final Context context, final ImageView thumbnailImageView, final CameraItemViewModel camera) {
        String cameraThumbnailURL = camera.getCameraThumbnailURL();
        if (cameraThumbnailURL != null && !cameraThumbnailURL.isEmpty()) {
            BitmapRequestBuilder<String, Bitmap> glideSnapshot = Glide.with(context).load(cameraThumbnailURL).asBitmap();
            glideSnapshot.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

            glideSnapshot.dontAnimate();

            if (camera.isNetatmoCamera()) {
                // For the camera type flagged on the view model, Glide also runs a thumbnail
                // request at 0.3 of the full size.
                glideSnapshot.thumbnail(0.3f);
            }

            return Single.create(singleSubscriber -> {
                glideSnapshot.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        thumbnailImageView.setImageBitmap(bitmap);
                        camera.setThumbnail(bitmap);
                        singleSubscriber.onSuccess(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        singleSubscriber.onError(e);
                    }
                });

            });
        } else {
            // A null or empty URL fails the Single when it is subscribed rather than throwing
            // here, so callers handle both cases in onError.
            return Single.create(singleSubscriber -> singleSubscriber.onError(new Exception("thumbnail URL missing")));
        }
    }
}
