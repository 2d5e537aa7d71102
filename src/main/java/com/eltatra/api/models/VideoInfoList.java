/*
 * Observable wrapper around a list of videos that can be iterated and sized directly.
 */
package com.eltatra.api.models;

import java.util.Iterator;
import java.util.List;

public class VideoInfoList extends ModelBase implements Iterable<VideoInfo> {

    public List<VideoInfo> results;

    /**
     * indexOf finds an existing entry by equals. On a match, copyTo writes the new data into the
     * entry already held, so that object stays in the list. Otherwise the video is appended.
     * Observers are notified in both cases.
     */
    void addOrUpdateVideo(final VideoInfo video) {
        final int index = results.indexOf(video);
        if (index >= 0) {
            video.copyTo(results.get(index));
        }
        else {
            results.add(video);
        }
        notifyObservers();
    }

    @Override
    public Iterator<VideoInfo> iterator() {
        return results.iterator();
    }

    public int size() {
        return results.size();
    }
}
