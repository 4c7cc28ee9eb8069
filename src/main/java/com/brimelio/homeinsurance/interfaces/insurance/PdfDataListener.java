package com.brimelio.homeinsurance.interfaces.insurance;

import java.io.File;

/**
 * A downloaded PDF is ready, or the download failed.
 */
public interface PdfDataListener {
    void onFileReady(File pdf);

    void onFail();
}
