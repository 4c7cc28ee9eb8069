/*
 * Turns a camera's clips into day sections for the list and also keeps them as one flat list in
 * the same order. addEvents labels each clip with DateHelper style 4 and compares that label with
 * the last section's title only, starting a new section when it differs. Calls accumulate, so a
 * later batch continues the last section when its first clip has the same label.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;
import com.brimelio.homeinsurance.viewmodels.CameraSectionItemViewModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;

/**
 * A camera's clips in the order received, in one section per day headed by the date.
 */
public class CameraEventViewModel extends BaseViewModel {
    /**
     * Flat list of every clip added, in arrival order.
     */
    private final List<ClipModel> events = new ArrayList<>();
    private final ArrayList<HeaderData<CameraSectionItemViewModel>> sectionActions = new ArrayList<>();

    public CameraEventViewModel(Context context) {
        super(context);
    }

    public void addEvents(List<ClipModel> clips) {
        // A null batch adds nothing.
        if (clips == null) return;
        for (ClipModel clip : clips) {
            String day = DateHelper.prepareDateText(context, clip.getCreateAt(), 4);
            // Only the last section is compared, so grouping relies on clips arriving grouped by
            // day: labels A, B, A give three sections.
            HeaderData<CameraSectionItemViewModel> last = sectionActions.isEmpty() ? null : sectionActions.get(sectionActions.size() - 1);
            if (last == null || !day.equals(last.titleText)) {
                last = new HeaderData<>();
                last.titleText = day;
                sectionActions.add(last);
            }
            // The row is added to its section and the clip to the flat list in the same step, so
            // both stay in one order.
            last.itemData.add(new CameraSectionItemViewModel(context, clip));
            events.add(clip);
        }
    }

    public ArrayList<HeaderData<CameraSectionItemViewModel>> getSectionActions() {
        return sectionActions;
    }

    public List<ClipModel> getEvents() {
        return events;
    }
}
