/*
 * Produces the texts for managing a pending invitation, each built around the invitee title from
 * the helper. A null invitation is replaced by an empty User, so the id getter can fall back to
 * "".
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.PrepareDataHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.User;

public class ManageInvitationViewModel extends BaseViewModel {

    private User invitation = new User();

    public ManageInvitationViewModel(Context context, User invitation) {
        super(context);
        if (invitation != null) this.invitation = invitation;
    }

    public String getTitle() {
        return PrepareDataHelper.prepareTitleFromInvitations(context, invitation);
    }

    public String getInformationMessage() {
        String userTitle = PrepareDataHelper.prepareTitleFromInvitations(context, invitation);
        // An empty title is replaced by the default user name here, but the success message below
        // inserts the title unchanged, even when it is empty.
        return  String.format(context.getString(R.string.invitation_manage_information_text), userTitle.isEmpty() ?
                context.getString(R.string.invitation_manage_default_user_name) : userTitle);
    }

    public String getSuccessMessage() {
        return String.format(context.getString(R.string.invitation_manage_resend_success_message), PrepareDataHelper.prepareTitleFromInvitations(context, invitation));
    }

    public String getId() {
        // A null id becomes "", while the name and email getters can still return null.
        if (invitation.getId() != null) return invitation.getId();
        return "";
    }

    public String getFirstName() {
        return invitation.getFirstName();
    }

    public String getLastName() {
        return invitation.getLastName();
    }

    public String getEmail() {
        return invitation.getEmail();
    }
}
