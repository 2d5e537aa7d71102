/*
 * Shows images fetched page by page from the server for one url, using a PagedList driven by
 * ImageListMeta. bind must run before get, because it creates the list and the meta; until then
 * size reports 0 and get has no list to read. Only url survives serialization. The list and meta
 * are rebuilt by the next bind.
 */
package com.eltatra.android.ui.images;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.core.PagedList;
import com.eltatra.api.Client;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.responses.PagedResponse;

public class RemoteImageSource extends ImageSource {
  private final String url;
  private transient PagedList<ImageInfo> images;
  private transient ImageListMeta meta;

  public RemoteImageSource(String url) {
    this.url = url;
  }

  @Override
  public void bind(ImageListActivity activity) {
    super.bind(activity);

    // Reads the last loaded element after every change without using the result; each bind call
    // adds another such observer.
    this.observable().registerObserver(
        new DataSetObserver() {
          @Override
          public void onChanged() {
            if(images.size() > 0) {
              images.get(images.size() - 1);
            }
          }
        });
    // The meta gets the same observable the observer above is on, so its range updates reach both
    // that observer and any registered views.
    images = new PagedList<>(meta = new ImageListMeta(activity, observable(), url));
  }

  @Override
  public Task<Void> delete(final Client client, final ApiKey apiKey, final int i) {
    return super.delete(client, apiKey, i)
        .onSuccess(new Continuation<Void, Void>() {
          @Override
          public Void then(Task<Void> task) throws Exception {
            // meta is null when bind was never called; the new PagedList over the same meta drops
            // every page loaded so far.
            if(meta != null) {
              images = new PagedList<>(meta);
            }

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
    // The null check covers a source that has not been bound yet.
    return images == null ? 0 : images.size();
  }

  public static class ImageListMeta extends PagedList.Meta<ImageInfo> {
    private final DataSetObservable observable;
    private final String url;

    /**
     * The application component's inject call fills the members that startFirstPage uses, the
     * client and apiKey.
     */
    public ImageListMeta(Context context, DataSetObservable observable, String url) {
      this.observable = observable;
      this.url = url;
      RoverApplication.component(context).inject(this);
    }

    /**
     * Ignores start and count and reports a change to the whole data set.
     */
    @Override
    public void dataRangeChanged(int start, int count) {
      observable.notifyChanged();
    }

    @Override
    public AsyncResult<? extends PagedResponse<ImageInfo>> startFirstPage() {
      return client.startGetPersonImages(apiKey.get(), url);
    }

    @Override
    public AsyncResult<? extends PagedResponse<ImageInfo>> startNext(
        PagedResponse<ImageInfo> previous) {
      return super.startNext(previous);
    }
  }
}
