/*
 * POSTs a conversation event whose JSON body is the content object alone, serialized by its
 * run-time class, so the request's own fields do not form the body. The content is one of the
 * nested Message or Video payloads, and its kind picks the response model. Message wraps each
 * image url in an ImageAttachment with an empty caption.
 */
package com.eltatra.api.requests;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.conversation.EventContentType;

import java.lang.reflect.Type;
import java.util.List;

public class NewEventRequest<T> extends RequestBase<T> {

    public Object         content;
    public EventContentType content_type;

    public NewEventRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public
    String getRawBody() {
        // content must be set first; a null value throws here. Passing content.getClass() makes
        // Gson write the fields of the actual payload class rather than those of Object.
        return Utils.getGson().toJson(content, content.getClass());
    }

    @Override
    public Type getResponseType() {
        // Message here is the nested NewEventRequest.Message; any other content, including Video,
        // maps to VideoInfo.WithEvents.
        if (content instanceof Message)
            return com.eltatra.api.models.Message.WithEvents.class;
        return VideoInfo.WithEvents.class;
    }

    @Override
    public
    String getMethod() {
        return "POST";
    }

    @Override
    public boolean getShouldSerializeBody() {
        // Returns false alongside the getRawBody override that builds the body text.
        return false;
    }



    public static class Message {
        public Message(final String content, final String uuid, final boolean publicImages, final List<String> imageUrls) {
            this.content = content;
            this.uuid = uuid;
            this.public_images = publicImages;
            // Lists.transform returns a lazy view, so each ImageAttachment is created when its
            // element is read; a null list stays null.
            this.images = (imageUrls == null ? null : Lists.transform(imageUrls, new Function<String, ImageAttachment>() {
                @Override
                public ImageAttachment apply(final String s) {
                    return new ImageAttachment(s, "");
                }
            }));
        }

        private String                  content;
        private String                  uuid;
        private boolean                 public_images;
        private List<ImageAttachment>   images;
    }

    public static class ImageAttachment {
        public ImageAttachment(final String imageUrl, final String caption) {
            // A null url becomes an empty string; the caption is stored as given.
            this.image_url = (imageUrl != null? imageUrl : "");
            this.caption = caption;
        }

        public String image_url;
        public String caption;
    }

    public static class Video {
        public Video(final String url, final String uuid) {
            this.video_url = url;
            this.uuid = uuid;
        }

        private String video_url;
        private String uuid;
    }
}
