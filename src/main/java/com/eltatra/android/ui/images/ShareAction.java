/*
 * Menu action for the image list screen that connects a ShareActionProvider to the share item and
 * keeps its intent matched to the currently loaded image. apply must run first: it stores the
 * provider and the activity, and onImageLoaded returns early until the provider is set. When the
 * user picks a share target, onShareTargetSelected gives the shared URI a display name built from
 * shareName and grants the chosen package read access through the stored activity.
 */
package com.eltatra.android.ui.images;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.utils.FileProvider;

public class ShareAction extends ImageListActivity.Action implements ShareActionProvider.OnShareTargetSelectedListener {
    private final String shareName;
    private final String shareText;
    /**
     * Transient fields are left out of Java serialization and are filled again by apply.
     */
    transient private ShareActionProvider shareActionProvider;
    private transient ImageListActivity activity;

    public ShareAction(String shareName, String shareText) {
        this.shareName = shareName;
        this.shareText = shareText;
    }

    @Override
    int menuItemId() {
        return R.id.menu_item_share;
    }

    @Override
    void apply(ImageListActivity activity, MenuItem item) {
        this.activity = activity;
        item.setVisible(true);
        // The cast assumes the share menu item declares a ShareActionProvider as its action
        // provider.
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        shareActionProvider.setOnShareTargetSelectedListener(this);

        View actionView = item.getActionView();
        if (actionView instanceof ActivityChooserView)
            ((ActivityChooserView) actionView).setExpandActivityOverflowButtonDrawable(FontRover.menuIcon(activity, Icons.SHARE2));
    }

    @Override
    void onImageLoaded(ImageFrame imageFragment) {
        // Nothing happens before apply has stored a provider or when no frame is given.
        if (shareActionProvider == null || imageFragment == null)
            return;
        Intent intent = imageFragment.getShareIntent();
        if (intent != null)  {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareName);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // setFlags replaces any flags the frame's intent already had, and adds read-URI
            // permission for the receiving app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // This runs even when the frame returned no intent, so the provider then receives null.
        shareActionProvider.setShareIntent(intent);
    }

    /**
     *
     * @param source The source object, always {@link ShareActionProvider}
     * @param intent The intent, very similar to shareIntent above with additional extra stream
     * @return always false
     */
    @Override
    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
        int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;

        String packageName = intent.getComponent().getPackageName();
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file's display name becomes shareName plus ".jpg", e.g. "Sunset" gives
        // "Sunset.jpg".
        FileProvider.registerDisplayName(uri, shareName + ".jpg");
        // Uses the activity stored in apply, so apply must have run before a target can be picked.
        activity.grantUriPermission(packageName, uri, flag);
        return false;
    }

    public ShareAction(Context context, String shareName) {
        // The share text comes from the learn_more_at_url resource formatted with shareName as its
        // argument.
        this(shareName, String.format(context.getString(R.string.learn_more_at_url), shareName));
    }
}
