/*
 * Checks that background choices made on the custom background screen are stored in preferences
 * and that the Android 9 call screen's overlay follows them. The test turns on the gradient, picks
 * colours through the colour dialog helper and feeds back an image from the document picker. It
 * then starts the call screen the way the scheduling job does, before and after switching the
 * overlay off. It does not extend CallsTestBase, so it has its own idle helper.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.DeviceManager;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CustomBackgroundActivityTest {

    private static void idle() {
        // Runs everything already posted to the main looper so that dialogs and view updates exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gradientImageAndOverlayChoicesAreStoredAndTheCallScreenUsesThem() {
        CustomBackgroundActivity activity = Robolectric.buildActivity(CustomBackgroundActivity.class).setup().get();
        // The start colour row stays disabled until the gradient switch is turned on.
        assertFalse(activity.findViewById(R.id.tvStartColor).isEnabled());

        activity.findViewById(R.id.switchUseGradientColor).performClick();
        assertTrue(PrefsHelper.getBoolean("use_gradient_color_enabled", false));
        assertTrue(activity.findViewById(R.id.tvStartColor).isEnabled());

        pickRed(activity, R.id.tvStartColor);
        // The first primary colour of the palette is the red that pickRed selects.
        int red = ColorPalette.INSTANCE.getPrimary()[0];
        assertEquals(red, PrefsHelper.getInt("gradient_start_color", 0));
        assertEquals(red, ((ColorDrawable) ((ImageView) activity.findViewById(R.id.ivStartColor)).getDrawable()).getColor());

        // Image mode is turned on before the picker result arrives, and the result is what stores
        // the image path.
        activity.findViewById(R.id.switchUseImageAsBg).performClick();
        activity.findViewById(R.id.overlayColor).performClick();
        // Clicking the overlay view opens the system document picker for a result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(PrefsHelper.getBoolean("use_image_as_background_enabled", false));
        assertEquals(image.toString(), PrefsHelper.getString("image_path_background", ""));
        // The default of true means this passes only if false was actually written, so choosing an
        // image turns the wallpaper option off.
        assertFalse(PrefsHelper.getBoolean("use_wallpaper_as_background", true));

        pickRed(activity, R.id.tvOverlayColoe);
        assertEquals(red, PrefsHelper.getInt("overlay_color", 0));
        // The overlay swatch on this screen shows the stored colour as its background drawable.
        assertEquals(red, ((ColorDrawable) activity.findViewById(R.id.overlayColor).getBackground()).getColor());

        // The Android 9 call screen dims its background with the chosen overlay colour ...
        View overlay = startAndroid9Call().findViewById(R.id.overlay_color);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(red, ((ColorDrawable) overlay.getBackground()).getColor());

        // ... and shows no overlay once it is switched off.
        activity.findViewById(R.id.checkboxUseOverlayColor).performClick();
        // The default of true makes this assertion depend on a false value that was really stored.
        assertFalse(PrefsHelper.getBoolean("use_overlay_color", true));
        assertEquals(View.GONE, activity.findViewById(R.id.overlayColor).getVisibility());
        assertEquals(View.GONE, startAndroid9Call().findViewById(R.id.overlay_color).getVisibility());
    }

    /** Opens the colour chooser of a row and picks red. */
    private static void pickRed(CustomBackgroundActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        // Idling lets the colour dialog show so that getLatestDialog returns it.
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.colorPresetGrid);
        // A stored colour sits in a shade page, whose first cell goes back up; from the top page the
        // first cell is red and opens red's shades, with red chosen.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling between clicks lets the grid rebind to its new page before the next cell is
        // looked up.
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The positive button commits the dialog's current choice; until then nothing is stored.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    /** Starts the Android 9 style's call screen as ShowFakeCallJob does. */
    @SuppressWarnings("unchecked")
    private static Activity startAndroid9Call() {
        // targetClass is taken from the style registered under 4001, so the test follows whichever
        // screen class that style uses.
        Class<Activity> screen = DeviceManager.instance.getDeviceById(4001).targetClass;
        // The extras and the new-task flag are the ones the call screen reads when the scheduling
        // job starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("CONTACT_NAME_KEY", "Alice")
                .putExtra("CONTACT_NUMBER_KEY", "5551234")
                .putExtra("device_id", 4001)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity call = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return call;
    }
}
