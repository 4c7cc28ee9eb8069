/*
 * Shows a welcome screen before self-installation, where confirming ends the activity with a
 * result code for the activity that started it. onActivityReady sets up support chat data, the
 * toolbar, the client logo, the token step and the confirm listener, in that order. The toolbar's
 * navigation icon is swapped for a tinted help icon that opens chat, and the chat view does the
 * same. The options menu offers logout behind a confirmation dialog. After the first layout pass,
 * the logo area's height decides whether the two lower logo views are hidden.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.helpers.DimensionsHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.utils.PropertiesUtils;
import com.brimelio.homeinsurance.utils.menu.MenuTintUtils;

import io.reactivex.subjects.PublishSubject;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;

public class WelcomeSelfInstallActivity extends BaseActivity {

    private PublishSubject<Boolean> clickSubject = PublishSubject.create();

    @BindView(R.id.self_install_button)
    View selfInstallButton;

    @BindView(R.id.self_install_chat)
    View chatButton;

    @BindView(R.id.welcome_client_logo)
    ImageView clientLogo;

    /**
     * Measured after layout in prepareLogo.
     */
    @BindView(R.id.welcome_logo_area)
    View logoArea;

    @BindView(R.id.login_neos_logo)
    View neosLogo;

    @BindView(R.id.login_powered_by_text)
    View neosLogoText;


    @Override
    protected int getLayout() {
        return R.layout.activity_welcome_self_install;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onActivityReady(@Nullable Bundle savedInstanceState) {
        // Runs before anything else that may open the chat.
        supportChat.provideVisitorData();
        initToolbar();
        initView();
        sendTokenIfNeeded();
        initListeners();
    }

    @OnClick(R.id.self_install_chat)
    void onNotDeliveredButtonClicked() {
        supportChat.showChat();
    }

    private void initListeners() {
        selfInstallButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onConfirmButtonClicked();
            }
        });
    }

    private void onConfirmButtonClicked() {
        // The result code is set before finish so the starting activity receives it.
        setResult(DashboardActivity.WELCOME_SCREEN_DMS_RESULT);
        finish();
    }

    private void initToolbar() {
        // The title is the home name built from the current home and current user in the database.
        setToolbarTitle(
                PrepareDataHelper.getHomeName(
                        dataManager.getDataBaseManager().getCurrentHome(), dataManager.getDataBaseManager().getCurrentUser()), true);

        if (toolbar != null) {
            // The navigation icon opens chat instead of going back.
            toolbar.setNavigationOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    supportChat.showChat();
                }
            });
        }
        if(getSupportActionBar() != null) {
            final Drawable supportDrawable = ContextCompat.getDrawable(this, R.drawable.help_icon);
            final ActionBar actionBar = getSupportActionBar();
            // The tint is applied to the drawable before it becomes the home-as-up indicator.
            MenuTintUtils.tintIcon(supportDrawable, ContextCompat.getColor(this, R.color.accent));
            actionBar.setHomeAsUpIndicator(supportDrawable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_logout_user, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            // Logout only happens after the user confirms the dialog.
            confirmLogOutUser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmLogOutUser() {
        DialogHelper.showConfirmationMessage(this,
                getString(R.string.my_profile_logout_confirmation_title),
                getString(R.string.my_profile_logout_confirmation_message),
                (dialog, which) -> logOutUser());
    }

    private void initView() {
        // clientLogo is bound as optional, so it can be null when the layout has no such view.
        if (clientLogo != null) {
            clientLogo.setImageDrawable(PropertiesUtils.getClientLogo(this));
            prepareLogo();
        }
    }

    private void prepareLogo() {
        if (logoArea != null) {
            logoArea.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so the check runs once, on the first layout pass.
                            logoArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // If the area is shorter than 100dp in pixels, both the logo and its
                            // text are hidden. Both views must be present for the check to hide
                            // anything.
                            if (logoArea.getHeight() < DimensionsHelper.convertDpToPixel(100, WelcomeSelfInstallActivity.this) && neosLogo != null && neosLogoText != null) {
                                neosLogoText.setVisibility(View.GONE);
                                neosLogo.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}
