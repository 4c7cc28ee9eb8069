/*
 * Shows the home's users in a list and lets the user invite someone by e-mail. The list's layout
 * manager is set once when the fragment is ready. A fresh UsersAdapter over a new
 * HomeOverviewViewModel is built on every resume, so the list follows the data manager each time
 * the tab comes back. One floating button opens the system picker for contact e-mail addresses,
 * and onActivityResult passes the picked address to sendInvitation. The other button calls
 * sendInvitation with an empty address, and both close the floating menu first.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.dashboard.UsersAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.ui.fab.FloatingActionButton;
import com.brimelio.homeinsurance.ui.fab.FloatingActionMenu;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;
import com.brimelio.homeinsurance.viewmodels.HomeOverviewViewModel;

import uk.co.elnero.android.R;

/**
 * The People tab: the users of the home, and invitations sent to a contact or to anyone.
 */
public class PeopleFragment extends BaseFragment {

    public static final String TAG = PeopleFragment.class.getSimpleName();
    /**
     * Request code that ties the picker's result in onActivityResult back to this fragment;
     * results with any other code are ignored there.
     */
    private static final int PICK_CONTACT_REQUEST = 1401;

    @BindView(R.id.people_fragment_recycler_view)
    CustomRecyclerView peopleList;
    @BindView(R.id.add_user)
    FloatingActionButton fabAddUser;
    @BindView(R.id.add_emergency_contact)
    FloatingActionButton fabAddContact;
    @BindView(R.id.people_fragment_menu)
    FloatingActionMenu fabMenu;

    public static PeopleFragment newInstance() {
        PeopleFragment fragment = new PeopleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_people;
    }

    @Override
    protected void onFragmentReady() {
        peopleList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume rather than once in onFragmentReady, so data that changed while
        // another screen was showing appears in the list.
        peopleList.setAdapter(new UsersAdapter(new HomeOverviewViewModel(getContext(), dataManager)));
    }

    @OnClick(R.id.add_user)
    void addTrusteeByContact() {
        fabMenu.close(true);
        // Picks from e-mail data rows rather than whole contacts, so the returned URI points at
        // one address row that onActivityResult can query for its ADDRESS column.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI), PICK_CONTACT_REQUEST);
    }

    @OnClick(R.id.add_emergency_contact)
    void openAddTrusteeActivity() {
        fabMenu.close(true);
        // An empty address gives the URI "mailto:", which leaves the recipient for the user to
        // fill in within the mail app.
        sendInvitation("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives null data, and a detached fragment has no context; in either
        // case no invitation is sent.
        if (requestCode == PICK_CONTACT_REQUEST && data != null && data.getData() != null && getContext() != null) {
            // Only the address column is requested, so it is column 0 below; try-with-resources
            // closes the cursor on every path.
            try (Cursor cursor = getContext().getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null)) {
                // A null or empty cursor sends nothing.
                if (cursor != null && cursor.moveToFirst()) {
                    sendInvitation(cursor.getString(0));
                }
            }
        }
    }

    /**
     * Opens the mail app with an invitation to the home, to the given address (or none).
     */
    private void sendInvitation(String email) {
        // Uses the current home's name, or falls back to the current user's first name, both read
        // from the database manager.
        String homeName = PrepareDataHelper.getHomeName(dataManager.getDataBaseManager().getCurrentHome(), dataManager.getDataBaseManager().getCurrentUser());
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.people_invitation_subject, homeName));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.people_invitation_text, homeName, getString(R.string.app_name)));
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme, and
        // the chooser asks which one to use each time.
        startActivity(Intent.createChooser(intent, getString(R.string.people_invitation_chooser)));
    }
}
