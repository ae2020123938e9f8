/*
 * Builds the catalogue of incoming-call styles as ItemInfo entries, each pairing an integer id
 * with a string resource, a drawable resource and an Activity class. getDevices fills a fresh list
 * in a fixed hand-written order, so a position in the list follows that order and not the ids. Ids
 * fall in one thousand-block per section (1xxx up to 9xxx, plus 10001). Many entries share an
 * Activity class, a drawable or a label, so the id is what tells two entries apart.
 */
package app.campaign;

import app.core.DeviceManager;
import app.call.ItemInfo;

import com.solletra.fakecall.R;
import com.solletra.fakecall.activity.incoming.android.Android6IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.android.Android7IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.android.Android9IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.google.Pixel4XLIncomingCallActivity;
import com.solletra.fakecall.activity.incoming.huawei.HuaweiEMUI4AnimationIncomingCall;
import com.solletra.fakecall.activity.incoming.huawei.HuaweiEMUI4IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.huawei.HuaweiEMUI8AnimationIncomingCallActivity;
import com.solletra.fakecall.activity.incoming.huawei.HuaweiEMUI8IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.ios.iOS12IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.ios.iOS12IncomingCallShimmerActivity;
import com.solletra.fakecall.activity.incoming.lg.LGAndroid23IncomingCall;
import com.solletra.fakecall.activity.incoming.lg.LGAndroid28IncomingCall;
import com.solletra.fakecall.activity.incoming.lg.LGAndroidApi26IncoingCall;
import com.solletra.fakecall.activity.incoming.oneplus.OnePlus5TIncomingCall;
import com.solletra.fakecall.activity.incoming.oppo.OppoIncomingCall2Activity;
import com.solletra.fakecall.activity.incoming.oppo.OppoIncomingCallActivity;
import com.solletra.fakecall.activity.incoming.samsung.A5IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.samsung.A62018IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.samsung.Note4LolipopActivity;
import com.solletra.fakecall.activity.incoming.samsung.Note9IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.samsung.OneUi2IncomingCallActivity;
import com.solletra.fakecall.activity.incoming.samsung.OneUiIncomingCallActivity;
import com.solletra.fakecall.activity.incoming.samsung.S4KitKatActivity;
import com.solletra.fakecall.activity.incoming.samsung.S7MarshmallowActivity;
import com.solletra.fakecall.activity.incoming.vivo.VivoAndroid27IncomingCall;
import com.solletra.fakecall.activity.incoming.xiaomi.XiaoMiUI10IncongingCall;
import com.solletra.fakecall.activity.incoming.xiaomi.XiaoMiUI9IncomingCall;
import com.solletra.fakecall.activity.incoming.xiaomi.XiaoMiUi11IncomingCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; every value lives in the literals inside getDevices.
 */
public class IncomingCallStyleList extends DeviceManager {
    /**
     * Returns 43 entries. A new ArrayList is built on each call, so a caller may sort or edit the
     * list it gets without changing what the next call returns.
     */
    @Override
    public List<ItemInfo> getDevices() {

        // ArrayList keeps insertion order, which is exactly the order of the entries below.
        List<ItemInfo> deviceList = new ArrayList<>();

        // Id 10001 sits outside the per-section blocks and heads the list; its Pixel4XL drawable
        // and Activity are reused by 3004 and 4005 further down.
        ItemInfo item = new ItemInfo(10001, R.string.pixel_4xl, R.drawable.pixel4xl_screenshots , Pixel4XLIncomingCallActivity.class);
        deviceList.add(item);

        // 1016, 1015 and 1011 differ only in id and label: all three use the oneui_2 drawable and
        // OneUi2IncomingCallActivity.
        item = new ItemInfo(1016, R.string.samsung_s20, R.drawable.oneui_2_screenshots , OneUi2IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1015, R.string.samsung_note10, R.drawable.oneui_2_screenshots , OneUi2IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1011, R.string.samsung_s10_s10plus, R.drawable.oneui_2_screenshots , OneUi2IncomingCallActivity.class);
        deviceList.add(item);

        // 1014, 1013 and 1012 share OneUiIncomingCallActivity, but each has its own preview
        // drawable.
        item = new ItemInfo(1014, R.string.samsung_a50_a70_a80_2019, R.drawable.device_a50_2019_screenshots , OneUiIncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1013, R.string.samsung_a10_a20_a30_2019, R.drawable.device_a30_2019_screenshots , OneUiIncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1012, R.string.samsung_m10_m20_m30, R.drawable.device_m20_screenshots , OneUiIncomingCallActivity.class);
        deviceList.add(item);

        // Note9IncomingCallActivity backs 1001, 1007 and 1009. Ids in this block are not
        // ascending; for example, 1001 comes after 1012.
        item = new ItemInfo(1001, R.string.s9_nougat_and_above_title, R.drawable.device_note9_screenshots , Note9IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1007, R.string.samsung_a_serires_2019, R.drawable.device_a7_2019_screenshots , Note9IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1006,R.string.samsung_a_series_2018, R.drawable.device_a7_2018_screenshot, A62018IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1009, R.string.samsung_j_serries_2018, R.drawable.device_j3_2018_screenshots , Note9IncomingCallActivity.class);
        deviceList.add(item);

        // 1008 shares the note9 drawable with 1001 but uses A5IncomingCallActivity, the Activity
        // that also backs 1010 and 1005.
        item = new ItemInfo(1008, R.string.s8_nougat_and_above_title, R.drawable.device_note9_screenshots , A5IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1010, R.string.samsung_j_serries_2017, R.drawable.device_j3_2017_screenshots , A5IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1005, R.string.samsung_a_series_2017, R.drawable.device_a5_2017_screenshots , A5IncomingCallActivity.class);
        deviceList.add(item);

        // 1002, 1003 and 1004 each map to an Activity that no other entry uses.
        item = new ItemInfo(1002,R.string.s7_marshmallow_and_above_title, R.drawable.device_ss_note5_screenshots, S7MarshmallowActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1003, R.string.note4_marshmallow_and_above_title, R.drawable.device_note4_screenshots , Note4LolipopActivity.class);
        deviceList.add(item);

        item = new ItemInfo(1004, R.string.s4_kitkat_and_above_title, R.drawable.device_note3_screenshots , S4KitKatActivity.class);
        deviceList.add(item);

        // OPPO
        item = new ItemInfo(2001,R.string.oppo, R.drawable.device_oppo_1_screenshots , OppoIncomingCallActivity.class);
        deviceList.add(item);

        // Shares the oppo label with 2001, so the two entries differ only by id, drawable and
        // Activity.
        item = new ItemInfo(2002, R.string.oppo, R.drawable.device_oppo_2_screenshots , OppoIncomingCall2Activity.class);
        deviceList.add(item);

        // XIAOMI
        item = new ItemInfo(3004, R.string.xiaomi_redmi8,R.drawable.pixel4xl_screenshots, Pixel4XLIncomingCallActivity.class);
        deviceList.add(item);

        // 3004 just above borrows the Pixel4XL drawable and Activity, while 3003, 3002 and 3001
        // use Xiaomi-specific Activities.
        item = new ItemInfo(3003, R.string.xiaomi_miui_11,R.drawable.device_xiaomi_miui11_screenshot, XiaoMiUi11IncomingCall.class);
        deviceList.add(item);

        item = new ItemInfo(3002, R.string.xiaomi_miui_10, R.drawable.device_xiaomi_miui_10_screenshots, XiaoMiUI10IncongingCall.class);
        deviceList.add(item);

        // 3005 uses the same drawable and Activity as 4001 in the next section.
        item = new ItemInfo(3005, R.string.xiaomi_mi_a1, R.drawable.device_android_9_screenshots, Android9IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(3001, R.string.xiaomi_miui_9, R.drawable.device_xiaomi_miui_9_screenshots, XiaoMiUI9IncomingCall.class);
        deviceList.add(item);

        // ANDROID
        item = new ItemInfo(4005, R.string.androidq, R.drawable.pixel4xl_screenshots, Pixel4XLIncomingCallActivity.class);
        deviceList.add(item);

        // Android9IncomingCallActivity backs both 4001 and 4002, each with its own drawable; 4005
        // above again reuses the Pixel4XL pair.
        item = new ItemInfo(4001, R.string.androidp, R.drawable.device_android_9_screenshots, Android9IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(4002, R.string.android_o, R.drawable.device_android_8_screenshots, Android9IncomingCallActivity.class);
        deviceList.add(item);

        // 4003 and 4004 each use a version-specific Activity of their own.
        item = new ItemInfo(4003, R.string.android_n, R.drawable.device_android_7_screenshots, Android7IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(4004, R.string.android_m, R.drawable.device_android_6_screenshots,Android6IncomingCallActivity.class);
        deviceList.add(item);

        //HUAWEI
        item = new ItemInfo(5001, R.string.huawei_emui_4, R.drawable.device_huawei_emui_4_screenshots, HuaweiEMUI4IncomingCallActivity.class);
        deviceList.add(item);

        // Huawei entries come in label pairs: 5001/5002 share huawei_emui_4 and 5003/5004 share
        // huawei_emui_8. The second entry of each pair uses the Activity whose name contains
        // Animation.
        item = new ItemInfo(5002, R.string.huawei_emui_4, R.drawable.device_huawei_emui_4_2_screenshots, HuaweiEMUI4AnimationIncomingCall.class);
        deviceList.add(item);

        item = new ItemInfo(5003, R.string.huawei_emui_8, R.drawable.device_huawe_emui_8_screenshots, HuaweiEMUI8IncomingCallActivity.class);
        deviceList.add(item);

        item = new ItemInfo(5004, R.string.huawei_emui_8, R.drawable.device_huawe_emui_8_2_screenshots, HuaweiEMUI8AnimationIncomingCallActivity.class);
        deviceList.add(item);

        //ONE PLUS
        item = new ItemInfo(6001, R.string.oneplus_5t, R.drawable.device_oneplus_5t_screenshots, OnePlus5TIncomingCall.class);
        deviceList.add(item);

        //LG
        item = new ItemInfo(7006, R.string.lg_g7,R.drawable.lg_g7_screenshots, LGAndroid28IncomingCall.class);
        deviceList.add(item);

        // LG ids run 7006, 7001, 7002, 7004, 7003, 7005 in this list; 7001, 7002 and 7004 share
        // the lg_g6 drawable and LGAndroidApi26IncoingCall.
        item = new ItemInfo(7001, R.string.lg_g6, R.drawable.device_lg_g6_screenshots, LGAndroidApi26IncoingCall.class);
        deviceList.add(item);

        item = new ItemInfo(7002, R.string.lg_q6, R.drawable.device_lg_g6_screenshots, LGAndroidApi26IncoingCall.class);
        deviceList.add(item);

        item = new ItemInfo(7004, R.string.lg_spirit_magna, R.drawable.device_lg_g6_screenshots, LGAndroidApi26IncoingCall.class);
        deviceList.add(item);

        // 7003 and 7005 likewise share the lg_g4 drawable and LGAndroid23IncomingCall.
        item = new ItemInfo(7003, R.string.lg_g4,R.drawable.device_lg_g4_screenshots, LGAndroid23IncomingCall.class);
        deviceList.add(item);

        item = new ItemInfo(7005, R.string.lg_k8_k10,R.drawable.device_lg_g4_screenshots, LGAndroid23IncomingCall.class);
        deviceList.add(item);

        //VIVO
        item = new ItemInfo(8001, R.string.vivo_v15, R.drawable.device_vivo_screenshots, VivoAndroid27IncomingCall.class);
        deviceList.add(item);

        // iOS
        item = new ItemInfo(9001, R.string.ios_12, R.drawable.ios_12_screenshots, iOS12IncomingCallActivity.class);
        deviceList.add(item);

        // Has the same ios_12 label as 9001; only the id, the shimmer drawable and the Activity
        // differ.
        item = new ItemInfo(9002, R.string.ios_12, R.drawable.ios_12_shimmer_screenshots, iOS12IncomingCallShimmerActivity.class);
        deviceList.add(item);



        // All 43 ids are distinct, even though labels, drawables and Activities repeat across
        // entries.
        return deviceList;
    }
}
