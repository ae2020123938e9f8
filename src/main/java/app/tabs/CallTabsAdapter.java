package app.tabs;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solletra.fakecall.R;
import j.m.d.r_2;
import j.m.d.y;

/**
 * Pager adapter with exactly two tabs. fragments holds the fragment for each position that is
 * currently created.
 */
public class CallTabsAdapter extends y {
    public Context context;
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public CallTabsAdapter(Context context, r_2 fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The entry is dropped here and re-added in e(), so fragments only holds positions the
        // superclass has live.
        fragments.remove(position);
        super.a(container, position, object);
    }

    @Override
    public int c() {
        // Must match the cases in d(); any other position gets a null title.
        return 2;
    }

    @Override
    public CharSequence d(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fake_call_tab);
            case 1:
                return context.getString(R.string.schedule);
        }
        return null;
    }

    @Override
    public Object e(ViewGroup container, int position) {
        Object fragment = super.e(container, position);
        fragments.append(position, (Fragment) fragment);
        return fragment;
    }
}
