/*
 * Abstract indexed collection of images: subclasses supply get and size, and observers added
 * through register hear about changes through notifyChanged. The observable and the bound activity
 * are transient, so after deserialization both are null until bind and register are called again.
 */
package com.eltatra.android.ui.images;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import bolts.Task;

import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;

import java.io.Serializable;

public abstract class ImageSource implements Serializable {
  private transient DataSetObservable observable;
  private transient ImageListActivity activity;

  public void bind(ImageListActivity activity) {
    this.activity = activity;
  }

  /**
   * Default delete asks the server to remove the image at index i by its url; the list itself is
   * left unchanged.
   */
  public Task<Void> delete(Client client, ApiKey apiKey, int i) {
    return client.startDeleteImage(apiKey, get(i).url).makeVoid();
  }

  public abstract ImageInfo get(int i);

  protected void notifyChanged() {
    // Before any observer registers, the observable does not exist yet, so a change is dropped
    // instead of creating one.
    if(observable != null) {
      observable.notifyChanged();
    }
  }

  protected DataSetObservable observable() {
    if(observable == null) {
      observable = new DataSetObservable();
    }
    return observable;
  }

  public void register(DataSetObserver observer) {
    observable().registerObserver(observer);
  }

  public abstract int size();
}
