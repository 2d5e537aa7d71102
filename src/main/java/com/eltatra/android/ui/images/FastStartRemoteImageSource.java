/*
 * Serves the caller's list of images until the superclass's observable reports its first change,
 * then switches get and size to the superclass's data. A one-shot observer flips the flag and
 * removes itself, so the switch happens once and never reverts.
 */
package com.eltatra.android.ui.images;

import android.database.DataSetObserver;

import bolts.Task;

import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;

import java.util.List;

/**
 * {@link ImageSource} that shows a given initial list of images until the
 * {@link RemoteImageSource} reports its data.
 */
public class FastStartRemoteImageSource extends RemoteImageSource {

    private final List<ImageInfo> images;
    /**
     * False until the first change notification and never reset; while false, get and size read
     * the local list.
     */
    private transient boolean hasRemoteData = false;

    public FastStartRemoteImageSource(String name, List<ImageInfo> images) {
        super(name);
        this.images = images;
    }

    @Override
    public void bind(final ImageListActivity activity) {
        // Registered before super.bind so a change reported during binding is still seen.
        observable().registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                hasRemoteData = true;
                observable().unregisterObserver(this);
            }
        });
        super.bind(activity);
    }

    @Override
    public Task<Void> delete(final Client client, final ApiKey apiKey, final int which) {
        // The item is looked up through get, so it is the entry the caller currently sees; it is
        // removed from the local list if present, then deleted by the superclass.
        images.remove(get(which));
        return super.delete(client, apiKey, which);
    }

    @Override
    public ImageInfo get(int which) {
        if (!hasRemoteData) {
            return images.get(which);
        } else {
            return super.get(which);
        }
    }

    @Override
    public int size() {
        return hasRemoteData ? super.size() : images.size();
    }
}
