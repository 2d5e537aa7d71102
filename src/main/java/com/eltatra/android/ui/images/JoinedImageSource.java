/*
 * Presents two image sources as one index space, with every item of first placed before every item
 * of second. get and delete both route an index the same way, and changes in either child are
 * relayed to this source's own observers.
 */
package com.eltatra.android.ui.images;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import bolts.Task;

import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;

public class JoinedImageSource extends ImageSource {
  private final ImageSource first;
  private final ImageSource second;

  /**
   * Transient, so after deserialization it is false again and the relay is attached anew on the
   * next observable call.
   */
  private transient boolean registeredWithChildren;

  public JoinedImageSource(ImageSource first, ImageSource second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public void bind(ImageListActivity activity) {
    super.bind(activity);
    first.bind(activity);
    second.bind(activity);
  }

  @Override
  public Task<Void> delete(Client client, ApiKey apiKey, int i) {
    ImageSource toDelete;

    // Example: if first holds 3 images, i = 5 goes to second as index 2, while i = 2 stays in
    // first.
    if(i < first.size()) {
      toDelete = first;
    } else {
      toDelete = second;
      i -= first.size();
    }

    return toDelete.delete(client, apiKey, i);
  }

  @Override
  public ImageInfo get(int i) {
    ImageSource toDelete;

    // Uses the same routing as delete, so an index refers to the same image in both methods.
    if(i < first.size()) {
      toDelete = first;
    } else {
      toDelete = second;
      i -= first.size();
    }

    return toDelete.get(i);
  }

  /**
   * The relay observer is added to the children lazily, on the first call that needs this source's
   * observable.
   */
  @Override
  protected DataSetObservable observable() {
    final DataSetObservable observable = super.observable();

    // The flag and the synchronized block keep two concurrent callers from adding the relay to the
    // children twice, which would deliver each child change twice.
    synchronized(this) {
      if(!registeredWithChildren) {
        // Forwards both change and invalidation events from either child to this source's
        // observable.
        DataSetObserver o = new DataSetObserver() {
          @Override
          public void onChanged() {
            observable.notifyChanged();
          }

          @Override
          public void onInvalidated() {
            observable.notifyInvalidated();
          }
        };

        first.register(o);
        second.register(o);

        registeredWithChildren = true;
      }
    }

    return observable;
  }

  @Override
  public int size() {
    return first.size() + second.size();
  }
}
