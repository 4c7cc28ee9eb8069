/*
 * Builds the expandable insurance page list, where each group is a section whose integer type
 * picks both the child layout/holder and the routine that binds it. A few group types (8, 9, 10)
 * change the group row itself into a shop or order-history shortcut or a plain heading. Child
 * creation and child binding switch on the same type values: 3 tech support, 4 home emergency, 5
 * home maintenance, 6 insurance, anything else my plan. The holder casts in each bind routine
 * depend on getChildViewType returning the section type. Some bind routines subscribe holders to
 * view model live data under the shared lifecycle owner, or ask the host callback to expand a
 * section, and the plan text is assembled from feature flags in the data container.
 */
package com.brimelio.homeinsurance.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.brimelio.homeinsurance.adapters.holders.InsurancePageDescriptionViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageHomeEmergancyViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageHomeMaintenanceViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageInsuranceViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageMyPlanViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageSectionViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageTechSupportDescriptionViewHolder;
import com.brimelio.homeinsurance.callbacks.AmfamInsuranceAdapterCallback;
import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.DialHelper;
import com.brimelio.homeinsurance.helpers.LinkHelper;
import com.brimelio.homeinsurance.viewmodels.AmFamInsuranceSection;
import com.brimelio.homeinsurance.viewmodels.insurance.AmFamInsuranceViewModel;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import io.intercom.android.sdk.Intercom;

import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services.HomeMaintenanceServices;
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support.SupportWorkingHours;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity;

public class AmFamInsurancePageAdapter extends MultiTypeExpandableRecyclerViewAdapter<InsurancePageSectionViewHolder, InsurancePageDescriptionViewHolder> {
    /**
     * Used only to reach the data container whose feature flags decide the plan text.
     */
    DataManager dataManager;

    private AnalyticsManager analyticsManager;


    AmfamInsuranceAdapterCallback amfamInsuranceAdapterCallback;

    /**
     * Owner under which the live data observers are registered and later removed in bulk, so
     * rebinding can replace them.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Used to inflate child layouts, resolve strings, launch the shop activity and open links from
     * clickable spans.
     */
    Context context;
    private AmFamInsuranceViewModel amFamInsuranceViewModel;

    /**
     * Groups go to the library base class, which tracks expansion and flattens groups and children
     * into positions.
     */
    public AmFamInsurancePageAdapter(
            List<? extends ExpandableGroup> groups,
            DataManager dataManager,
            AnalyticsManager analyticsManager,
            AmfamInsuranceAdapterCallback amfamInsuranceAdapterCallback,
            Context context,
            ContentRepository contentRepository,
            AmFamInsuranceViewModel amFamInsuranceViewModel,
            LifecycleOwner lifecycleOwner) {
        super(groups);
        this.dataManager = dataManager;
        this.amfamInsuranceAdapterCallback = amfamInsuranceAdapterCallback;
        this.context = context;
        this.analyticsManager = analyticsManager;
        this.amFamInsuranceViewModel = amFamInsuranceViewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public InsurancePageSectionViewHolder onCreateGroupViewHolder(ViewGroup parent, int flatPosition) {
        // Every group row shares one layout; per-type icons and click behaviour are applied later
        // in onBindGroupViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.amfam_insurance_page_group_item, parent, false);
        return new InsurancePageSectionViewHolder(v);
    }

    @Override
    public InsurancePageDescriptionViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType) {

        // Each section type has its own layout and holder
        switch (childViewType) {
            // These type values must match those in onBindChildViewHolder and isChild; any other
            // type falls to default here and to the my plan binder there, so type 7 gets the my
            // plan layout.
            case 3:
                View techSupportView = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_tech_support, parent, false);
                return new InsurancePageTechSupportDescriptionViewHolder(techSupportView);
            case 4:
                View homeEmergencyView = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_home_emergency, parent, false);
                return new InsurancePageHomeEmergancyViewHolder(homeEmergencyView);
            case 5:
                View homeMaintenanceView = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_home_maintenance, parent, false);
                return new InsurancePageHomeMaintenanceViewHolder(homeMaintenanceView);
            case 6:
                View insuranceView = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_insurance, parent, false);
                return new InsurancePageInsuranceViewHolder(insuranceView);
            default:
                View v = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_my_plan, parent, false);
                return new InsurancePageMyPlanViewHolder(v);
        }
    }


    @Override
    public void onBindChildViewHolder(InsurancePageDescriptionViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {

        // Assumes every group handed to this adapter is an AmFamInsuranceSection; any other
        // ExpandableGroup would throw ClassCastException here.
        final AmFamInsuranceSection amFamInsuranceSection = (AmFamInsuranceSection) group;
        // Mirrors the switch in onCreateChildViewHolder so each holder cast succeeds; for example
        // type 5 created an InsurancePageHomeMaintenanceViewHolder and is cast back to that same
        // class here.
        switch (amFamInsuranceSection.getType()) {
            case 5:
                bindHomeMaintenanceSectionViewHolder((InsurancePageHomeMaintenanceViewHolder) holder, group);
                break;
            case 3:
                bindTechSupportSectionViewHolder((InsurancePageTechSupportDescriptionViewHolder) holder, group);
                break;
            case 4:
                bindHomeEmergencySectionViewHolder((InsurancePageHomeEmergancyViewHolder) holder, group);
                break;
            case 6:
                bindInsuranceSectionViewHolder((InsurancePageInsuranceViewHolder) holder, group);
                break;
            default:
                bindMyPlanSectionViewHolder((InsurancePageMyPlanViewHolder) holder, group);
        }


    }

    @Override
    public void onBindGroupViewHolder(InsurancePageSectionViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTitle(group.getTitle());
        AmFamInsuranceSection section = (AmFamInsuranceSection) group;
        // Types 8 and 10 get their own icon and a group click listener that opens a shop page
        // instead of the default group click handling; type 9 is only restyled as a header.
        if (section.getType() == 8) {
            holder.setSectionIcon(R.drawable.icon_shopping_basket_wheels);
            holder.setOnGroupClickListener(position -> {
                openShopPage();
                return true;
            });
        } else if(section.getType() == 10) {
            holder.setSectionIcon(R.drawable.icon_32_px_circle_time);
            holder.setOnGroupClickListener(position -> {
                openOrderHistoryPage();
                return true;
            });
        } else if (section.getType() == 9) {
            holder.displayAsHeader(context);
        }
        // Group holders are never recycled, because the branches above set an icon, listener or
        // header style without resetting them for other types, and a reused holder would carry
        // them onto a different group row.
        holder.setIsRecyclable(false);

    }

    /**
     * Logs the shop button analytics event, then starts the shop activity with no extras, so it
     * opens on its default screen.
     */
    private void openShopPage() {
        analyticsManager.logEvent(AnalyticsManager.Page.Companion.getECommerceServices(),
                AnalyticsManager.Action.Companion.getECommerceShopButton());
        Intent shopIntent = new Intent(context, InappShopActivity.class);
        context.startActivity(shopIntent);
    }

    private void openOrderHistoryPage() {
        Intent intent = new Intent(context, InappShopActivity.class);
        // The extra tells the shop activity to start on order history; unlike openShopPage, no
        // analytics event is logged.
        intent.putExtra(InappShopActivity.startScreen, InappShopActivity.showOrderHistory);
        context.startActivity(intent);
    }

    /**
     * The library calls this to decide whether a view type makes a child or a group holder; types
     * 3 to 7 count as children.
     */
    @Override
    public boolean isChild(int viewType) {
        return viewType == 3 ||
               viewType == 4 ||
               viewType == 5 ||
               viewType == 6 ||
               viewType == 7;
    }

    /**
     * Every child of a group gets its group's section type, so the child index never affects the
     * layout.
     */
    @Override
    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        return ((AmFamInsuranceSection) group).getType();
    }


    /**
     * Wires the chat button to the Intercom messenger and the call button to a fixed support
     * number, then shows working hours from the view model.
     */
    private void bindTechSupportSectionViewHolder(InsurancePageTechSupportDescriptionViewHolder
                                                          holder, ExpandableGroup group) {
        holder.chatButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intercom.client().displayMessenger();
            }
        });
        holder.callButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialHelper.dial(v.getContext(), "+1 800-5550100");
            }
        });

        // removeObservers drops every observer this owner has on the live data, so rebinding never
        // stacks observers and only the most recently bound holder receives the hours.
        amFamInsuranceViewModel.supportWorkingHoursMutableLiveData.removeObservers(lifecycleOwner);
        // The format pattern takes three lines from the latest SupportWorkingHours value; if the
        // live data already holds a value, LiveData delivers it once the owner is at least
        // started.
        amFamInsuranceViewModel.supportWorkingHoursMutableLiveData.observe(lifecycleOwner,
                (SupportWorkingHours supportWorkingHours) -> holder.supportWorkingHours.setText(context.getString(R.string.insurance_amfam_tech_support_description_pattern, supportWorkingHours.getLine1(),
                        supportWorkingHours.getLine2(), supportWorkingHours.getLine3()))
        );


    }

    private void bindHomeEmergencySectionViewHolder(InsurancePageHomeEmergancyViewHolder holder, ExpandableGroup group) {
        // This local context from the holder's view shadows the adapter field for the rest of this
        // method.
        Context context = holder.itemView.getContext();

        holder.getHelpButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialHelper.dial(context, "+1 877-5550101");
            }
        });

        // Runs each time this section's child is bound, asking the host to expand the ready home
        // assist section.
        amfamInsuranceAdapterCallback.expandReadyHomeAssistSection();

        // The details text becomes an underlined clickable span; the span only receives taps
        // because the movement method is set on the next line.
        holder.insuranceDetailsButton.setText(
                prepareTextLink(
                        context.getString(R.string.insurance_amfam_click_here_for_details),
                        "https://support.example/faqs/en"));
        holder.insuranceDetailsButton.setMovementMethod(LinkMovementMethod.getInstance());


        holder.insuranceReimbursementClaimButton.setText(
                prepareTextLink(
                        context.getString(R.string.insurance_amfam_start_a_reimbursement_claim),
                        "https://www.google.com"));
        // A tap on this button asks the host callback to open the messenger.
        holder.insuranceReimbursementClaimButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                amfamInsuranceAdapterCallback.openIntercom();
            }
        });

    }

    private void bindHomeMaintenanceSectionViewHolder(InsurancePageHomeMaintenanceViewHolder holder, ExpandableGroup group) {
        // Uses the same remove-then-observe pattern as the tech support section, so each rebind
        // leaves exactly one observer for this owner.
        amFamInsuranceViewModel.homeMaintenanceServicesMutableLiveData.removeObservers(lifecycleOwner);
        amFamInsuranceViewModel.homeMaintenanceServicesMutableLiveData.observe(lifecycleOwner,
                (HomeMaintenanceServices homeMaintenanceServices) -> {
                    holder.header.setText(homeMaintenanceServices.getHeader());
                    holder.description.setText(homeMaintenanceServices.getDescription());
                    holder.notifyMeButton.setText(homeMaintenanceServices.getButton_label());
                    // The listener is rebuilt on each emission so the button opens the URL of the
                    // latest HomeMaintenanceServices value rather than an earlier one.
                    holder.notifyMeButton.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            LinkHelper.openLink(v.getContext(), homeMaintenanceServices.getButton_url());
                        }
                    });
                });

        // The expand request is sent after subscribing, on every bind of this section.
        amfamInsuranceAdapterCallback.expandHomeMaintanceSection();
    }

    /**
     * All three buttons use fixed targets: a store listing, a phone number and an info page; no
     * view model data is involved.
     */
    private void bindInsuranceSectionViewHolder(InsurancePageInsuranceViewHolder holder, ExpandableGroup group) {

        holder.myAmfamButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LinkHelper.openLinkToAppInStore(
                        v.getContext(),
                        "com.amfam.myamfam&hl=en_GB");
            }
        });

        holder.callButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialHelper.dial(v.getContext(), "+1 800-5550102");
            }
        });

        holder.learnMoreButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LinkHelper.openLink(v.getContext(),"https://www.insurer.example/about");
            }
        });
    }


    private void bindMyPlanSectionViewHolder(InsurancePageMyPlanViewHolder holder, ExpandableGroup group) {
        // Recomputed from feature flags on every bind, so flag changes show after the row is
        // rebound.
        holder.userPackageDescription.setText(getUserPackageString());
    }


    /**
     * Lists the enabled packages, one per line, in a fixed order. isEmpty records whether a
     * newline separator is needed before the next entry. For example, with only starterpack and
     * home_services enabled the result is "Starter Pack (Inc Ready Home Assist)\nHome Services".
     */
    private String getUserPackageString() {
        String packageString = "";
        Boolean isEmpty = true;
        DataContainer dataContainer = dataManager.getDataContainer();


        if (dataContainer.isFeatureEnable("amfam:starterpack")) {
            packageString = packageString + "Starter Pack (Inc Ready Home Assist)";
            isEmpty = false;
        }

        if (dataContainer.isFeatureEnable("amfam:essentialspack")) {
            if (!isEmpty) {
                packageString = packageString + "\n";
            }
            packageString = packageString + "Essentials Pack (Inc Ready Home Assist)";
            isEmpty = false;
        }


        if (dataContainer.isFeatureEnable("amfam:home_services")) {
            if (!isEmpty) {
                packageString = packageString + "\n";
            }
            packageString = packageString + "Home Services";
            isEmpty = false;
        }

        if (dataContainer.isFeatureEnable("amfam:home_emergency")) {
            if (!isEmpty) {
                packageString = packageString + "\n";
            }
            // As the last check, this branch need not update isEmpty because nothing is appended
            // after it.
            packageString = packageString + "Home Emergencies";
        }


        // With no flag enabled the string is still empty, so the fallback message is returned.
        return packageString.equals("") ? "No Package Information Found" : packageString;
    }

    /**
     * Both spans cover the whole text, so every character is underlined and tapping anywhere opens
     * the URL with the adapter's context. The text must be non-empty, because Android rejects a
     * zero-length SPAN_EXCLUSIVE_EXCLUSIVE span.
     */
    private Spannable prepareTextLink(String text, String url) {
        int textLength = text.length();

        Spannable buttonText = new SpannableString(text);
        buttonText.setSpan(
                new UnderlineSpan(),
                0,
                textLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        buttonText.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                LinkHelper.openLink(context, url);
            }
        }, 0, textLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return buttonText;
    }


}
