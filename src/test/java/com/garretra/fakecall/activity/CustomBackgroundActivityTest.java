package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.color.ColorPalette;
import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CustomBackgroundActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gradientColourImageAndOverlayChoicesAreStored() {
        CustomBackgroundActivity activity = Robolectric.buildActivity(CustomBackgroundActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.tvStartColor).isEnabled());

        activity.findViewById(R.id.switchUseGradientColor).performClick();
        assertTrue(PrefsHelper.getBoolean("use_gradient_color_enabled", false));
        assertTrue(activity.findViewById(R.id.tvStartColor).isEnabled());

        activity.findViewById(R.id.tvStartColor).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.colorPresetGrid);
        // The stored colour sits in a shade page, whose first cell goes back up: up, then red.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        int red = ColorPalette.INSTANCE.getPrimary()[0];
        assertEquals(red, PrefsHelper.getInt("gradient_start_color", 0));
        assertEquals(red, ((ColorDrawable) ((ImageView) activity.findViewById(R.id.ivStartColor)).getDrawable()).getColor());

        activity.findViewById(R.id.switchUseImageAsBg).performClick();
        activity.findViewById(R.id.overlayColor).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(PrefsHelper.getBoolean("use_image_as_background_enabled", false));
        assertEquals(image.toString(), PrefsHelper.getString("image_path_background", ""));
        assertFalse(PrefsHelper.getBoolean("use_wallpaper_as_background", true));

        activity.findViewById(R.id.checkboxUseOverlayColor).performClick();
        assertFalse(PrefsHelper.getBoolean("use_overlay_color", true));
        assertEquals(View.GONE, activity.findViewById(R.id.overlayColor).getVisibility());
    }
}
