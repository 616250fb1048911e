/*
 * Runs the READ_EXTERNAL_STORAGE check for PlatformSetupFragment before openImageChooser. If the
 * permission is held it calls straight through; otherwise it shows the fragment's rationale or
 * asks the system under request code 0. The fragment's onRequestPermissionsResult passes the
 * answer back here, and this either opens the chooser or calls the denied or never-ask handler.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PlatformSetupFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_OPENIMAGECHOOSER = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_OPENIMAGECHOOSER = 0;

  private PlatformSetupFragmentPermissionsDispatcher() {
  }

  static void openImageChooserWithCheck(PlatformSetupFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENIMAGECHOOSER)) {
      target.openImageChooser();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_OPENIMAGECHOOSER)) {
        target.showRationaleForCamera(new OpenImageChooserPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENIMAGECHOOSER, REQUEST_OPENIMAGECHOOSER);
      }
    }
  }

  static void onRequestPermissionsResult(PlatformSetupFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGECHOOSER:
      // For apps targeting below M the result array is not consulted. The current permission state
      // decides, and lacking the permission counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M
          && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENIMAGECHOOSER)) {
        target.showDeniedPermissionsImages();
      } else {
        // When verifyPermissions rejects the grant array, a denial with no rationale flag is taken
        // to mean never ask again; otherwise it is treated as a plain denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openImageChooser();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_OPENIMAGECHOOSER)) {
            target.showNeverAskForPermissionsImages();
          } else {
            target.showDeniedPermissionsImages();
          }
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class OpenImageChooserPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a destroyed fragment alive. Once the
     * fragment has been collected, proceed and cancel return without doing anything.
     */
    private final WeakReference<PlatformSetupFragment> weakTarget;

    private OpenImageChooserPermissionRequest(PlatformSetupFragment target) {
      this.weakTarget = new WeakReference<PlatformSetupFragment>(target);
    }

    @Override
    public void proceed() {
      PlatformSetupFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENIMAGECHOOSER, REQUEST_OPENIMAGECHOOSER);
    }

    @Override
    public void cancel() {
      PlatformSetupFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedPermissionsImages();
    }
  }
}
