// react-native-image-picker: Stand-in for a React Native community module (npm only, not on Maven). The
// activity that hosts the picker hands it the listener for permission results.
package com.imagepicker.permissions;

import com.facebook.react.modules.core.PermissionListener;

public interface OnImagePickerPermissionsCallback {
    void setPermissionListener(PermissionListener listener);
}
