/*
 * Opens a policy PDF in an external viewer app, either from a local file or after downloading it
 * from a URL. When the view is ready it asks for write permission on Marshmallow and later; either
 * granted() or onRequestPermissionsResult then leads to requestData. requestData shows the given
 * file right away or downloads it through the API client while the host's progress indicator
 * shows. The viewer is started for a result, and its return, a failed download or a refused
 * permission all pop this fragment through onClose. A file downloaded here is deleted when the
 * view is destroyed.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.PdfDataListener;

import java.io.File;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.helpers.PermissionsHelper;

public class PolicyPDFPreviewFragment extends BaseFragment implements PermissionsHelper.PermissionsListener {

    public static final String TAG = PolicyPDFPreviewFragment.class.getSimpleName();

    private String url;
    /**
     * Either set by the File factory or filled in once the download from url finishes.
     */
    private File pdfFile;

    public static PolicyPDFPreviewFragment newInstance(String url) {
        PolicyPDFPreviewFragment fragment = new PolicyPDFPreviewFragment();
        fragment.url = url;
        return fragment;
    }

    public static PolicyPDFPreviewFragment newInstance(File pdf) {
        PolicyPDFPreviewFragment fragment = new PolicyPDFPreviewFragment();
        fragment.pdfFile = pdf;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        if (PermissionsHelper.isMinimumMarshmallow()) {
            PermissionsHelper.askWriteExternalPermissionFromFragment(this, this);
        } else {
            requestData();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_insurance_pdf;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are set only when the file came from a download, so a file given by the caller is
        // left on disk.
        if (pdfFile != null && url != null) {
            pdfFile.delete();
        }
    }

    private void requestData() {
        if (pdfFile != null) {
            showPdf(pdfFile);
        } else {
            showProgress();
            apiClient.getPdfFile(url, new PdfDataListener() {
                @Override
                public void onFileReady(File pdf) {
                    // Stored so onDestroyView can delete the downloaded copy later.
                    pdfFile = pdf;
                    showPdf(pdfFile);
                    hideProgress();
                }

                @Override
                public void onFail() {
                    hideProgress();
                    if (getActivity() != null) DialogHelper.showGeneralErrorMessage(getActivity());
                    onClose();
                }
            });
        }
    }

    private void showProgress() {
        // The host must be a BaseActivity, or this cast throws.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).getProgressHelper().showProgress();
        }
    }

    private void hideProgress() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).getProgressHelper().hideProgress();
        }
    }

    private void showPdf(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(file), "application/pdf");
        // NO_HISTORY keeps the viewer activity off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Lets the viewer read the content URI that this app's FileProvider hands out.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 69);
    }

    private Uri getFileUri(File pdfFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActivity() != null) {
            return FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", pdfFile);
        } else {
            return Uri.fromFile(pdfFile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the viewer closes this fragment, since nothing is left to show
        // here.
        if (requestCode == 69) {
            onClose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        // Every result must be granted; for example, results of GRANTED and DENIED give false and
        // lead to the dialog.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            requestData();
        } else {
            DialogHelper.showInfoMessage(
                    getActivity(),
                    getString(R.string.general_error_title),
                    getString(R.string.insurance_details_write_permission),
                    (dialog, which) -> onClose());
        }
    }

    @Override
    public void granted() {
        requestData();
    }

    public void onClose() {
        if (getActivity() != null) {
            // Pops the top back-stack entry at once, on the assumption that this fragment is the
            // one on top.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

}
