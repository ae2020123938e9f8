package app.tabs;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garretra.fakecall.fragment.FakeCallFragment;
import com.garretra.fakecall.fragment.ScheduleFragment;
import com.solletra.fakecall.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter with exactly two tabs. fragments holds the fragment for each position that is
 * currently created.
 */
public class CallTabsAdapter extends FragmentPagerAdapter {
    public Context context;
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public CallTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped here and re-added in instantiateItem(), so fragments only holds
        // positions the superclass has live.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Must match the cases in getPageTitle() and getItem(); any other position gets a null title.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fake_call_tab);
            case 1:
                return context.getString(R.string.schedule);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        fragments.append(position, (Fragment) fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // tab 0 is the fake call form, tab 1 the list of scheduled calls
        if (position == 0) {
            return new FakeCallFragment();
        }
        return new ScheduleFragment();
    }
}
