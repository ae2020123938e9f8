/*
 * Abstract base fragment that inflates a fixed device-theme layout, binds its views with
 * ButterKnife once the view exists and unbinds them when the view is destroyed.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solletra.fakecall.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class DeviceThemeFragment extends Fragment {
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Gets the analytics instance for this context; the returned object is not kept.
        FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_device_theme, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null if onViewCreated never ran, so there is nothing to release.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Kept in a field so onDestroyView can release exactly this binding.
        this.unbinder = ButterKnife.bind(this, view);
    }
}
