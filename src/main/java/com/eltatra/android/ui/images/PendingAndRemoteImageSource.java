/*
 * Puts locally added images ahead of a remote paged list and defers every delete. Deleting a new
 * image drops it from newImages and records it in pendingLocalDeletes. Deleting a remote image
 * only records it in pendingRemoteDeletes, which get and size then hide, until doPendingDeletes
 * sends the server requests. isDeleted and hasRemoteDeletes let callers inspect those records.
 */
package com.eltatra.android.ui.images;

import bolts.Task;

import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.List;

public class PendingAndRemoteImageSource extends RemoteImageSource {
  private final List<ImageInfo> newImages;
  private List<ImageInfo> pendingLocalDeletes;
  private List<ImageInfo> pendingRemoteDeletes;

  public PendingAndRemoteImageSource(String url, List<ImageInfo> newImages) {
    super(url);
    this.newImages = newImages;

    this.pendingLocalDeletes = new ArrayList<>();
    this.pendingRemoteDeletes = new ArrayList<>();
  }

  @Override
  public Task<Void> delete(final Client client, final ApiKey apiKey, final int i) {
    // Past the last visible image, get returns null, so nothing is recorded and the returned task
    // still completes normally.
    ImageInfo img = get(i);

    if(img != null) {
      if(newImages.contains(img)) {
        newImages.remove(img);
        pendingLocalDeletes.add(img);
      } else {
        pendingRemoteDeletes.add(img);
      }

      notifyChanged();
    }

    // Returns an already completed task because no server request is made at this point.
    return Task.forResult(null);
  }

  /**
   * Starts one server delete per pending remote image; the returned task completes only after all
   * of them have finished.
   */
  public Task<Void> doPendingDeletes(final Client client, final ApiKey apiKey) {
    return Task.whenAll(
        RoverLists.map(pendingRemoteDeletes, img -> client.startDeleteImage(apiKey, img.url)));
  }

  @Override
  public ImageInfo get(int i) {
    if(i < newImages.size()) {
      return newImages.get(i);
    }

    // Example: with 2 new images, a remote list A, B, C and B pending delete, i = 3 becomes 1
    // here. A then lowers it to 0, B is skipped, and C is returned.
    i -= newImages.size();

    for(int k = 0; k < super.size(); ++k) {
      ImageInfo img = super.get(k);

      if(pendingRemoteDeletes.contains(img)) {
        continue;
      }

      // The post-decrement counts only visible remote images, so skipped entries use up no index.
      if(i-- == 0) {
        return img;
      }
    }

    return null;
  }

  public boolean hasRemoteDeletes() {
    return pendingRemoteDeletes.size() > 0;
  }

  public boolean isDeleted (ImageInfo imageInfo) {
    return pendingLocalDeletes.contains(imageInfo) || pendingRemoteDeletes.contains(imageInfo);
  }

  @Override
  public int size() {
    // Same count that get walks through: the new images plus the remote images, minus those
    // awaiting a server delete.
    return newImages.size() + super.size() - pendingRemoteDeletes.size();
  }
}
