package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

/**
 * One step of the Roost sensor install: a title, a message, optional inputs, a progress spinner
 * and up to two buttons, set up by each step.
 */
public abstract class RoostStepFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_step;
    }

    protected RoostDeviceInstallActivity host() {
        return (RoostDeviceInstallActivity) getActivity();
    }

    protected String roostType() {
        return host().getRoostType();
    }

    protected void setTexts(int title, String message) {
        ((TextView) getView().findViewById(R.id.roost_step_title)).setText(title);
        ((TextView) getView().findViewById(R.id.roost_step_message)).setText(message);
    }

    protected void setButton(int id, int label, View.OnClickListener listener) {
        Button button = getView().findViewById(id);
        button.setText(label);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    protected EditText showInput(int id, int hint) {
        EditText input = getView().findViewById(id);
        input.setHint(hint);
        input.setVisibility(View.VISIBLE);
        return input;
    }

    /**
     * The message that fits the sensor type: water, smoke battery, or garage.
     */
    protected String byType(int water, int battery, int garage) {
        if ("roost.water".equals(roostType())) return getString(water);
        if ("roost.battery.smoke".equals(roostType())) return getString(battery);
        return getString(garage);
    }
}
