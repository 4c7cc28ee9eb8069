/*
 * Holds the views of one camera list item. CameraViewHolder_ViewBinding binds them from @BindView
 * ids, and the constructor also keeps a plain reference to the whole item view.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import uk.co.elnero.android.R;

public class CameraViewHolder extends BaseViewHolder {

    @BindView(R.id.list_camera_image)
    public ImageView imageView;
    /**
     * The only optional binding here: the title may be absent from the layout, in which case this
     * stays null and callers must check it.
     */
    @Nullable
    @BindView(R.id.list_camera_title)
    public TextView textViewTitle;
    public View cameraItemView;
    @BindView(R.id.main_view)
    public View mainView;
    @BindView(R.id.list_camera_disconnected_camera_info)
    public View disconnectedCameraInfo;
    @BindView(R.id.cl_camera_details)
    public ConstraintLayout cameraDetails;
    @BindView(R.id.tv_camera_room)
    public TextView cameraRoom;
    @BindView(R.id.tv_camera_name)
    public TextView cameraName;


    public CameraViewHolder(View itemView) {
        super(itemView);
        cameraItemView = itemView;
    }
}
