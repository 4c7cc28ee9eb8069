/*
 * Connects PolicyAttachmentPreviewFragment's annotated fields and click handlers to views in its
 * inflated layout, and removes those links in unbind. The image view, the title view and both
 * toolbar buttons are required lookups, so a layout without one of them fails at bind time. Each
 * button gets a debouncing listener that calls the matching fragment method. unbind may run only
 * once per instance.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class PolicyAttachmentPreviewFragment_ViewBinding implements Unbinder {
  private PolicyAttachmentPreviewFragment target;

  /**
   * Kept only so unbind can remove the cancel button's listener.
   */
  private View view7f0a0815;

  private View view7f0a0816;

  public PolicyAttachmentPreviewFragment_ViewBinding(final PolicyAttachmentPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the message
    // names the field involved.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_preview_image, "field 'attachmentImage'", ImageView.class);
    target.previewTitle = Utils.findRequiredViewAsType(source, R.id.preview_toolbar_title, "field 'previewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preview_toolbar_cancel, "method 'onCancelClick'");
    view7f0a0815 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_toolbar_delete, "method 'onDeleteClick'");
    view7f0a0816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    PolicyAttachmentPreviewFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentImage = null;
    target.previewTitle = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a0815.setOnClickListener(null);
    view7f0a0815 = null;
    view7f0a0816.setOnClickListener(null);
    view7f0a0816 = null;
  }
}
