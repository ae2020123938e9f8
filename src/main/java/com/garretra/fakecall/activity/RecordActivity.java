/*
 * Records microphone audio to a file in the app's external files directory. A chronometer runs
 * during recording, and a circle grows with the loudest sample of each audio chunk. The record
 * button toggles: the first press, once permission is granted, builds the recorder and starts it.
 * The second press stops it, asks the media scanner to scan the file, and opens a file-name
 * dialog. If the name is unchanged, the dialog's Done finishes the screen right away. Otherwise
 * the file is renamed on the io scheduler and the screen finishes on the main thread. The steps
 * share the recording flag, the recorder, the fixed fileName and the editable fileBaseName.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import app.util.PrefsHelper;
import app.fakecall.DrawableIds;
import app.ads.DiscountBaseActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import omrecorder.AudioChunk;
import omrecorder.AudioRecordConfig;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;
import omrecorder.Wav;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RecordActivity extends DiscountBaseActivity {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.tv_time) public Chronometer tvTime;
    @BindView(R.id.iv_animate_voice) public CircleImageView ivAnimateVoice;
    @BindView(R.id.native_ad_container) public FrameLayout nativeAdContainer;
    @BindView(R.id.btn_record) public FloatingActionButton btnRecord;
    /**
     * Set once, when the recorder is first built.
     */
    public File outputFile;
    /**
     * Created on the first recordAudio call and reused after that.
     */
    public Recorder recorder;
    /**
     * True between start and stop. It picks the branch in recordAudio, what the toolbar back arrow
     * does, and whether onDestroy stops the recorder.
     */
    public boolean recording = false;
    /**
     * Fixed in onCreate. getOutputFile always builds its path from this name, so the recording
     * keeps it until saveRecording renames the file.
     */
    public String fileName;
    /**
     * Starts as the timestamp name, is prefilled into the dialog, and is replaced by the text the
     * user enters.
     */
    public String fileBaseName;
    public CompositeDisposable disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // The pattern uses hyphens and a space, with no colons or slashes, so the formatted time
        // can be part of a file name.
        String recorderPattern = "HH-mm-ss yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(recorderPattern);

        disposables = new CompositeDisposable();
        fileBaseName = "fake-call-audio-" + simpleDateFormat.format(new Date());
        fileName = fileBaseName + ".mp3";
        ivAnimateVoice.setVisibility(View.INVISIBLE);

        // Leaving while recording stops it and asks for a file name instead of finishing straight
        // away.
        toolbar.setNavigationOnClickListener(view -> {
            if (recording) {
                onBtnRecordClicked();
            } else {
                finish();
            }
        });

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "RecordActivity", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad is reloaded on every resume while ads are allowed.
        if (shouldShowAds()) {
            PrefsHelper.loadNativeAd(this, nativeAdContainer);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending rename subscription, so its callback does not run after the activity
        // is destroyed.
        disposables.dispose();
        // Leaving while still recording releases the microphone and ends the file with its header.
        if (recording) {
            recorder.stopRecording();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_record)
    public void onBtnRecordClicked() {
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // From API 29 on, only RECORD_AUDIO is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q /*API 29*/){
            permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        }

        // Any exception from recordAudio shows a toast and closes the screen, for example when
        // starting the recorder fails.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Have permissions, do the thing!
            try {
                recordAudio();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                finish();
                e.printStackTrace();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission_record_audio_explain),
                    6969, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions lets it call recordAudio after a grant with
        // request code 6969.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(6969)
    private void recordAudio() throws Exception {
        if (recorder == null) {
            outputFile = getOutputFile();
            // Audio is 16-bit PCM, mono, at 44100 Hz from the microphone. Each pulled chunk goes
            // to onAudioChunk.
            PullTransport.Default transport = new PullTransport.Default(
                    new PullableSource.Default(
                            new AudioRecordConfig.Default(
                                    MediaRecorder.AudioSource.MIC,
                                    AudioFormat.ENCODING_PCM_16BIT,
                                    AudioFormat.CHANNEL_IN_MONO,
                                    44100
                            )),
                    this::onAudioChunk
            );
            recorder = new Wav(transport, outputFile);
        }

        if (!recording) {
            // Opens the output stream and starts pulling audio on the recorder's executor.
            recorder.startRecording();
            tvTime.setBase(SystemClock.elapsedRealtime());
            tvTime.start();
            recording = true;
            btnRecord.setImageResource(DrawableIds.ic_stop_black_24dp);
            ivAnimateVoice.setVisibility(View.VISIBLE);
        } else {
            // Stopping finishes the file, then the file at the fixed fileName path is sent to the
            // media scanner.
            recorder.stopRecording();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(getOutputFile())));
            btnRecord.setImageResource(DrawableIds.ic_fiber_manual_record_red_24dp);
            tvTime.stop();
            // Resets the chronometer to zero, so it shows 00:00 again while the name dialog is
            // open.
            tvTime.setBase(SystemClock.elapsedRealtime());
            recording = false;
            ivAnimateVoice.setVisibility(View.INVISIBLE);
            showFileNameDialog();
        }
    }

    public final File getOutputFile() {
        // getExternalFilesDir can return null. Then new File(null, fileName) becomes a path
        // relative to the process's current directory.
        File directory = getExternalFilesDir(null);

        if (directory != null && !directory.exists()) {
            directory.mkdir();
        }

        return new File(directory, fileName);
    }

    /**
     * Converts each chunk into samples. For example, 4 bytes become 2 shorts, and a trailing odd
     * byte is dropped by the division.
     */
    public void onAudioChunk(AudioChunk chunk) {
        byte[] audioData = chunk.toBytes();

        short[] shorts = new short[audioData.length / 2];
        // Reads the bytes as little-endian 16-bit samples.
        ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        int maxPeak = 0;

        // Only positive samples can raise maxPeak, because it starts at 0.
        for (short s : shorts) {
            if (s >= maxPeak) {
                maxPeak = s;
            }
        }

        // Scales the voice indicator with the peak level in dB.
        double peak = maxPeak;
        // For example, a peak of 32767 gives 32767 / 0.6 ≈ 54612, log10 ≈ 4.74, and × 20 ≈ 94.7.
        // That is cast to 94, so both scales become 94 / 200 + 1 = 1.47.
        // Silence (no positive sample) stays at the resting size.
        double decibel = maxPeak == 0 ? 0 : (int) (20.0 * Math.log10(peak / 0.6));
        // The scale factor is 1 plus decibel/200, so a loud peak of about 94 dB enlarges the
        // circle by almost half. The animation lasts 10 ms.
        ivAnimateVoice.animate().scaleX((float) (decibel / 200) + 1F).scaleY((float) (decibel / 200) + 1F).setDuration(10).start();
    }

    public final void showFileNameDialog() {
        // Skips the dialog when the activity is already finishing or destroyed. Below API 17,
        // isDestroyed does not exist, so the whole check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (this.isDestroyed() || this.isFinishing())) {
            return;
        }

        MaterialDialog materialDialog;

        materialDialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        materialDialog.title(R.string.add_voice, getString(R.string.add_voice));
        // Done has no handler of its own. The input callback below runs when Done is pressed.
        materialDialog.positiveButton(R.string.done, null, null);
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick Done or
        // Cancel.
        materialDialog.cancelable(false);
        materialDialog.cancelOnTouchOutside(false);

        // Cancel keeps the recording under its timestamp name and finishes with RESULT_CANCELED.
        materialDialog.negativeButton(R.string.cancel, null, (dialog) -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return Unit.INSTANCE;
        });

        // Text input for the file name, prefilled with the current base name.
        String hint = getString(R.string.file_name);
        CharSequence prefill = fileBaseName;
        Integer prefillRes = -1;
        Integer emptyRes = -1;
        Integer maxLength = 150;

        Function2<MaterialDialog, CharSequence, Unit> inputCallback = (dialog, text) -> {
            onFileNameEntered(text);
            return Unit.INSTANCE;
        };

        // Done starts enabled only when the prefill has text.
        // With maxLength at 150, a character counter is shown, capped at that length.
        DialogInputExtKt.input(materialDialog, hint, emptyRes, prefill, prefillRes, InputType.TYPE_CLASS_TEXT, maxLength, true, false, inputCallback);

        TextInputLayout inputLayout = DialogInputExtKt.getInputLayout(materialDialog);
        inputLayout.setHintAnimationEnabled(true);
        inputLayout.setHint(getString(R.string.file_name));
        // The ".mp3" suffix is display only and saveRecording appends it itself, so the user
        // types only the base name.
        inputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        inputLayout.setSuffixText(".mp3");
        materialDialog.show();
    }

    /**
     * A single value that saveRecording emits to signal that the rename succeeded.
     */
    public enum CompletionSignal {
        INSTANCE;
    }

    /**
     * Runs on the io scheduler. It renames the output file to fileBaseName + ".mp3" in the same
     * directory and emits once; a failed rename is an error. If the file is missing, nothing is
     * emitted and the screen stays open.
     */
    public void saveRecording(ObservableEmitter<CompletionSignal> observer) throws Exception {
        File recording = getOutputFile();
        if (recording.exists()) {
            // Uses the fileBaseName that was just entered. For example, "my voice" becomes "my
            // voice.mp3" in the same directory.
            File newOutputFile = new File(recording.getParent(), fileBaseName + ".mp3");
            if (!recording.renameTo(newOutputFile)) {
                throw new IOException("Could not rename " + recording.getName() + " to " + newOutputFile.getName());
            }
            // Marks the old path for deletion when the JVM exits. The media scanner is then told
            // about both the new and the old path.
            recording.deleteOnExit();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newOutputFile)));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(recording)));
            observer.onNext(CompletionSignal.INSTANCE);
        }
    }

    public final void onFileNameEntered(CharSequence text) {
        // If the entered name equals the current base name, the file already has that name, so the
        // screen finishes with RESULT_OK without renaming.
        if (fileBaseName.contentEquals(text.toString())) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // Must be set before subscribing, because saveRecording reads fileBaseName to build
            // the new name.
            fileBaseName = text.toString();
            Disposable disposable = Observable.create(this::saveRecording)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(completionSignal -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }, error -> {
                        // A failed rename leaves the file under its first name, as Cancel does.
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                        finish();
                    });
            // Added to the set so onDestroy can cancel it if the activity is destroyed before the
            // rename finishes.
            disposables.add(disposable);
        }
    }
}
