/*
 * Shows an end-of-call summary: name or number, number with contact type, photo and a duration
 * line. onCreateView inflates the layout, binds the views and, on Android M and later, adds the
 * light-status-bar flag so status bar icons draw dark. onViewCreated then reads the arguments
 * bundle and fills the views, so the arguments must be set before the fragment is shown. With no
 * name, the number moves to the name line and the second line is cleared.
 */
package com.solletra.fakecall.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.helper.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EndCallFragment extends Fragment {
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;
    @BindView(R.id.tv_duration)
    public TextView tvDuration;
    public String contactName;
    public String contactNumber;
    public String contactType;
    public String photoUri;
    public String callTime;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; its data arrives
     * only through the arguments bundle.
     */
    public EndCallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_call, container, false);
        ButterKnife.bind(this, view);
        // OR-ing keeps any flags already set on the view and adds only the light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are required here: a fragment created without them makes the next line throw a
        // NullPointerException.
        Bundle dataBundle = getArguments();
        contactName = dataBundle.getString("CONTACT_NAME_KEY");
        contactNumber = dataBundle.getString("CONTACT_NUMBER_KEY");
        contactType = dataBundle.getString("CONTACT_TYPE_KEY");
        callTime = dataBundle.getString("TIME_CALL");
        photoUri = dataBundle.getString("PHOTO_URI_KEY");
        // The empty check covers both null and "" names.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
        }

        Glide.with(this).load(photoUri).into(imgContactImage);

        // For example, TIME_CALL "01:05" gives "01:05", a space and the end-call string.
        tvDuration.setText(callTime + " " + getString(R.string.end_call));
    }
}
