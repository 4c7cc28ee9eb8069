package com.brimelio.homeinsurance.interfaces.insurance;

/**
 * The attachment shown in the preview was deleted.
 */
public interface AttachmentPreviewCallback {
    void onAttachmentDelete(int position, String attachmentId);
}
