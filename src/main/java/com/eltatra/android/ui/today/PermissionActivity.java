/*
 * Walks the user through a runtime permission request before opening a follow-up screen. The
 * caller supplies the next Intent, the permission list and a request code as extras. The step
 * field records progress: onResume shows a rationale dialog, then the system prompt. If the user
 * denied and can no longer be asked, it shows a dialog pointing to app settings. On NAVIGATE it
 * starts the next Intent when every listed permission is granted, and otherwise closes.
 */
package com.eltatra.android.ui.today;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.injection.BaseRoverActivity;

import java.util.ArrayList;

public class PermissionActivity extends BaseRoverActivity {
  /**
   * Records which screen onResume shows next. NAVIGATE ends the flow by rechecking the grants
   * instead of showing a prompt.
   */
  enum Step {
    SHOW_RATIONALE,
    SHOW_OS_PROMPT,
    SHOW_SETTINGS_RATIONAL,
    NAVIGATE
  }

  /**
   * Keys of the extras onCreate reads: a Parcelable Intent to start on success, an ArrayList of
   * permission names, and the int request code passed to the system prompt.
   */
  public final static String NEXT_INTENT = "nextIntent";
  public final static String PERMISSION_TYPES = "permissionTypes";
  public final static String PERMISSION_REQUEST_CODE = "permissionRequestCode";

  private int requestCode;
  private String[] permissionTypes;
  private Intent nextIntent;
  /**
   * Starts at the rationale so the first onResume explains the request before the system prompt
   * appears.
   */
  private Step step = Step.SHOW_RATIONALE;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_empty);

    nextIntent = getIntent().getParcelableExtra(NEXT_INTENT);

    if (getIntent().hasExtra(PERMISSION_TYPES)) {
      ArrayList<String> permissions = getIntent().getStringArrayListExtra(PERMISSION_TYPES);
      // Converted to an array because requestPermissions and the grant check both take String[].
      permissionTypes = permissions.toArray(new String[permissions.size()]);
    }

    // Defaults to -1 when the extra is absent. Results are only handled for
    // PERMISSIONS_REQUEST_LOCATION_TODAY, so the OS prompt only continues the flow when this extra
    // is that code.
    requestCode = getIntent().getIntExtra(PERMISSION_REQUEST_CODE, -1);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Results for any other code leave step unchanged, so the next onResume shows that same step
    // again.
    if (requestCode == Constants.PERMISSIONS_REQUEST_LOCATION_TODAY) {
      step = Step.NAVIGATE;

      // Only the first result and fine location are checked. A denial where the system will no
      // longer show its rationale means the OS prompt will not appear again, so the flow switches
      // to the settings dialog. The return leaves showing that dialog to the next onResume.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
          step = Step.SHOW_SETTINGS_RATIONAL;
          return;
        }
      }

      // Both a grant and a denial that can still be asked end here. navigate rechecks every listed
      // permission, so a denial simply closes the activity.
      navigate();
    }
  }

  @Override protected void onResume() {
    super.onResume();

    // Runs on every resume, including after the system prompt or the settings screen, so the
    // stored step alone decides what the user sees.
    switch (step) {
      case NAVIGATE:
        navigate();
        break;
      default:
        showPrompt(step, permissionTypes);
        break;
    }
  }

  private void navigate() {
    boolean allGranted = true;

    for (String permission : permissionTypes) {
      // &= keeps false once any permission is missing. For example, with two permissions where the
      // first is granted and the second denied, the value goes true then false, and the activity
      // finishes without launching.
      allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    if (allGranted) {
      launchNextIntent();
    } else {
      finish();
    }
  }

  /**
   * The step is stored after acting, so a later onResume shows this same prompt again unless a
   * permission result or a button changes step first.
   */
  private void showPrompt(Step step, String[] permissions) {
    switch (step) {
      case SHOW_OS_PROMPT:
        ActivityCompat.requestPermissions(this, permissions, requestCode);
        break;
      case SHOW_SETTINGS_RATIONAL:
        showPermissionSettingsDialog(permissions);
        break;
      case SHOW_RATIONALE:
        showRationaleDialog(permissions, R.string.permission_title, R.string.today_permission_rational, Constants.PERMISSIONS_REQUEST_LOCATION_TODAY);
        break;
    }

    this.step = step;
  }

  private void showRationaleDialog(final String[] permissions, int title, int body, int request) {
    // The dialog is not cancelable, so the user must pick Next, which moves to the system prompt,
    // or Cancel, which closes the activity without starting the next Intent.
    new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(body)
        .setPositiveButton(R.string.next, (dialog, which) -> showPrompt(Step.SHOW_OS_PROMPT, permissions))
        .setNegativeButton(R.string.cancel, (dialog, which) -> {
          dialog.dismiss();
          finish();
        })
        .setCancelable(false)
        .create()
        .show();
  }

  private void showPermissionSettingsDialog(final String[] permissions) {
    String title = getString(R.string.permission_title);
    String message = "";

    // Only fine location maps to a settings message; for any other permission the message stays
    // empty.
    for (String permission : permissions) {
      switch (permission) {
        case Manifest.permission.ACCESS_FINE_LOCATION: message = getString(R.string.location_permission_settings_message);
      }
    }

    new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
          dialog.dismiss();

          // Opens this app's details page in system settings. If starting that throws, it falls
          // back to the general settings screen.
          try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
          } catch (Throwable initialThrowable) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
          }

          // Set after leaving so that when the user comes back, onResume rechecks the grants and
          // either continues or closes.
          step = Step.NAVIGATE;
        })
        .setNegativeButton(R.string.cancel, (dialog, which) -> {
          dialog.dismiss();
          finish();
        })
        .setCancelable(false)
        .create()
        .show();
  }

  private void launchNextIntent() {
    startActivity(nextIntent);
    // Finishing means that pressing back from the next screen does not return to this empty
    // activity.
    finish();
  }

  @Override protected void updateAnalyticsValues() {
    setScreenName("notRequired");
  }
}
