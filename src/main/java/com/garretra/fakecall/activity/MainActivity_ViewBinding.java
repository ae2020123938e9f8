/*
 * Attaches MainActivity's toolbar, tab layout, view pager, navigation view and drawer layout from
 * the inflated layout by id and expected type. No click handlers are bound here; MainActivity sets
 * its own listeners in onCreate. unbind nulls those five fields and the target.
 */
package com.garretra.fakecall.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, ViewIds.tablayout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, ViewIds.viewpager, "field 'viewPager'", ViewPager.class);
        activity.navigationView = Utils.findRequiredViewAsType(view, ViewIds.navigation_view, "field 'navigationView'", NavigationView.class);
        activity.drawerLayout = Utils.findRequiredViewAsType(view, ViewIds.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // A null target means unbind has already run, so calling it again throws
        // IllegalStateException instead of passing silently.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.toolbar = null;
            mainActivity.tabLayout = null;
            mainActivity.viewPager = null;
            mainActivity.navigationView = null;
            mainActivity.drawerLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
