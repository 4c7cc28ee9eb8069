/*
 * Displays a camera's diagnostic details. newInstance stores the MAC address, network, IP address
 * and firmware version strings in the arguments Bundle under fixed keys, and once the fragment is
 * ready each bound text view is filled from the matching key. Because the values travel in the
 * Bundle, they survive the system recreating the fragment from its arguments.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class HualaiCameraAdvancedDiagnosticsFragment extends BaseFragment {
  public static final String TAG = HualaiCameraAdvancedDiagnosticsFragment.class.getSimpleName();
  @BindView(R.id.camera_mac_address_value) CustomTextView macAddress;
  @BindView(R.id.camera_network_value) CustomTextView network;
  @BindView(R.id.camera_ip_address_value) CustomTextView ipAddress;
  @BindView(R.id.camera_firmware_version_value) CustomTextView firmwareVersion;

  public static HualaiCameraAdvancedDiagnosticsFragment newInstance(String mac, String network,
      String ip, String firmwareVersion) {
    Bundle args = new Bundle();
    // These keys must match the ones read in initViews; a mismatch leaves that view with its
    // current text.
    args.putString("camera_mac", mac);
    args.putString("camera_network", network);
    args.putString("camera_ip", ip);
    args.putString("camera_firmware_version", firmwareVersion);
    HualaiCameraAdvancedDiagnosticsFragment fragment =
        new HualaiCameraAdvancedDiagnosticsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_hualai_camera_advanced_diagnostics;
  }

  @Override protected void onFragmentReady() {
    initViews();
  }

  private void initViews() {
    if (getArguments() != null) {
      // A null value, from a null argument or a missing key, skips setText so the view keeps its
      // current text; for example newInstance(mac, null, ip, version) fills three views and leaves
      // network unchanged.
      if (getArguments().getString("camera_mac") != null) {
        macAddress.setText(getArguments().getString("camera_mac"));
      }
      if (getArguments().getString("camera_network") != null) {
        network.setText(getArguments().getString("camera_network"));
      }
      if (getArguments().getString("camera_ip") != null) {
        ipAddress.setText(getArguments().getString("camera_ip"));
      }
      if (getArguments().getString("camera_firmware_version") != null) {
        firmwareVersion.setText(getArguments().getString("camera_firmware_version"));
      }
    }
  }
}
