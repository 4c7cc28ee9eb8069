package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.R;

/**
 * One person of the home: the initial, at home or away, and a fade over those away.
 */
public class PeopleUserViewHolder extends RecyclerView.ViewHolder {
    public TextView peopleUserAvatarLetter;
    public TextView peopleUserStatus;
    public View peopleUserFadeOut;

    public PeopleUserViewHolder(View itemView) {
        super(itemView);
        peopleUserAvatarLetter = itemView.findViewById(R.id.people_user_avatar_letter);
        peopleUserStatus = itemView.findViewById(R.id.people_user_status);
        peopleUserFadeOut = itemView.findViewById(R.id.people_user_fade_out);
    }
}
