/*
 * Lists the home's users, one row per user, inflated from item_people_user. Each value on a row
 * (avatar letter, status text, fade-out visibility and click action) is read from the shared
 * HomeOverviewViewModel by position at bind time, and the row count comes from the same view
 * model. The adapter keeps a reference to that view model, not a copy of its data.
 */
package com.brimelio.homeinsurance.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.PeopleUserViewHolder;
import com.brimelio.homeinsurance.viewmodels.HomeOverviewViewModel;

import uk.co.elnero.android.R;

/**
 * Class responsible for user lists displaying
 */
public class UsersAdapter extends RecyclerView.Adapter<PeopleUserViewHolder> {
    private HomeOverviewViewModel homeOverviewViewModel;

    public UsersAdapter(HomeOverviewViewModel homeOverviewViewModel) {
        this.homeOverviewViewModel = homeOverviewViewModel;
    }

    @Override
    public PeopleUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_people_user, parent, false);
        return new PeopleUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeopleUserViewHolder holder, int position) {
        // Every field is set on each bind, so a recycled holder keeps nothing from the user it
        // showed before; fade-out visibility is passed straight through as a View visibility
        // value.
        holder.peopleUserAvatarLetter.setText(homeOverviewViewModel.getUserFirstLetter(position));
        holder.peopleUserStatus.setText(homeOverviewViewModel.getUserStatus(position));
        holder.peopleUserFadeOut.setVisibility(homeOverviewViewModel.getUserFadeOutVisibility(position));
        holder.itemView.setOnClickListener(homeOverviewViewModel.getOpenUserDetailsOnClickListener(position));
    }

    @Override
    public int getItemCount() {
        // Must agree with the per-position getters above, since each bind asks the view model for
        // data at positions from zero up to this count minus one.
        return homeOverviewViewModel.getNumberOfUsers();
    }
}
