/*
 * Serves images from a caller-supplied in-memory list and removes an entry from that list once its
 * server-side delete succeeds. size and get read the list directly, so the list the caller passes
 * in is the data the source shows.
 */
package com.eltatra.android.ui.images;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;

import java.util.List;

public class ImageListSource extends ImageSource {
  private final List<ImageInfo> images;

  public ImageListSource(List<ImageInfo> images) {
    this.images = images;
  }

  @Override
  public Task<Void> delete(final Client client, final ApiKey apiKey, final int which) {
    // Captured before the asynchronous delete starts; an index outside the list throws here,
    // before any request is sent.
    final ImageInfo image = images.get(which);
    // Because onSuccess skips its continuation when the task fails or is cancelled, a failed
    // delete leaves the list and its observers unchanged.
    return super.delete(client, apiKey, which)
        .onSuccess(new Continuation<Void, Void>() {
          @Override
          public Void then(Task<Void> task) throws Exception {
            // Removes the entry captured when the delete started, since positions may have shifted,
            // on the UI thread where observers are notified.
            images.remove(image);
            notifyChanged();
            return null;
          }
        }, RoverExecutors.UI_THREAD_EXECUTOR());
  }

  @Override
  public ImageInfo get(int i) {
    return images.get(i);
  }

  @Override
  public int size() {
    return images.size();
  }
}
