/*
 * Shows one attachment image with its title and lets the user close the preview or ask for the
 * attachment to be deleted. Each factory sets fields directly, one with an in-memory bitmap and
 * one with a URL. When the view is ready, loadImage uses the bitmap if there is one and otherwise
 * loads the URL through Glide while a progress indicator shows. Title, URL, id and position go
 * through the saved state so a recreated fragment can load again. Delete only passes the position
 * and id to the callback, and the host decides what happens next.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.AttachmentPreviewCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;

public class PolicyAttachmentPreviewFragment extends BaseFragment {

    public static final String TAG = PolicyAttachmentPreviewFragment.class.getSimpleName();

    @BindView(R.id.attachment_preview_image)
    ImageView attachmentImage;
    @BindView(R.id.preview_toolbar_title)
    TextView previewTitle;

    private String title;
    /**
     * When non-null, this bitmap is shown as it is and no network load starts.
     */
    private Bitmap image;
    private String imageURL;
    private String attachmentId;
    /**
     * Not used for display; it is handed back unchanged to the callback with the attachment id, so
     * the host can find the item in its own list.
     */
    private int position;

    /**
     * Set by a factory, or after recreation only when the hosting activity implements the
     * interface; in any other case it stays null.
     */
    private AttachmentPreviewCallback callback;

    /**
     * Fields are assigned directly rather than through an arguments Bundle, so after a system
     * recreation only what onSaveInstanceState writes comes back.
     */
    public static PolicyAttachmentPreviewFragment newInstance(String attachmentId, int position, String title, Bitmap image, AttachmentPreviewCallback callback) {
        PolicyAttachmentPreviewFragment fragment = new PolicyAttachmentPreviewFragment();
        fragment.title = title;
        fragment.image = image;
        fragment.attachmentId = attachmentId;
        fragment.position = position;
        fragment.callback = callback;
        return fragment;
    }

    /**
     * Leaves image null, so loadImage always takes the Glide path for instances built here.
     */
    public static PolicyAttachmentPreviewFragment newInstance(String attachmentId, int position, String title, String imageURL, AttachmentPreviewCallback callback) {
        PolicyAttachmentPreviewFragment fragment = new PolicyAttachmentPreviewFragment();
        fragment.title = title;
        fragment.imageURL = imageURL;
        fragment.attachmentId = attachmentId;
        fragment.position = position;
        fragment.callback = callback;
        return fragment;
    }

    /**
     * A fragment recreated by the system (after rotation or a process restore) gets its fields back
     * from the saved state, and the host screen as its callback. An in-memory bitmap is not saved.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            imageURL = savedInstanceState.getString("imageURL");
            attachmentId = savedInstanceState.getString("attachmentId");
            position = savedInstanceState.getInt("position");
            // Only the activity is checked, so a parent fragment that implements the callback is
            // not picked up here.
            if (getActivity() instanceof AttachmentPreviewCallback) callback = (AttachmentPreviewCallback) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("title", title);
        outState.putString("imageURL", imageURL);
        outState.putString("attachmentId", attachmentId);
        outState.putInt("position", position);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_image_attachment_preview;
    }

    @Override
    protected void onFragmentReady() {
        previewTitle.setText(title);
        loadImage();
    }

    private void loadImage() {
        // The bitmap takes priority, so when both sources are present the URL is ignored.
        if (image != null) {
            attachmentImage.setImageBitmap(image);
        } else {
            // The progress shown here is hidden only by one of the two listener methods below.
            getProgressHelper().showProgress();
            Glide
                    .with(getContext())
                    .load(imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .priority(Priority.IMMEDIATE)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // A failed load can arrive after the fragment has left its activity;
                            // the error dialog needs that activity, so neither the dialog nor the
                            // progress hide runs then.
                            if (isAdded()) {
                                DialogHelper.showGeneralErrorMessage(getActivity());
                                getProgressHelper().hideProgress();
                            }
                            // Returning false lets Glide still pass the failure on to the target
                            // as it normally would.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            getProgressHelper().hideProgress();
                            // Returning false lets Glide put the drawable into the ImageView
                            // itself.
                            return false;
                        }
                    }).into(attachmentImage);
        }
    }

    @OnClick(R.id.preview_toolbar_cancel)
    protected void onCancelClick() {
        // Closing goes through the activity's back handling rather than removing this fragment
        // directly.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.preview_toolbar_delete)
    protected void onDeleteClick() {
        // This only reports the request; the fragment neither closes itself nor removes anything.
        callback.onAttachmentDelete(position, attachmentId);
    }

}
