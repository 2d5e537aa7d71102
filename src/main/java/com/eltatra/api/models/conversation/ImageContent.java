/*
 * Content of image events: the image info plus a sender URL, which Event.getSenderUrl reads
 * through HasSender.
 */
package com.eltatra.api.models.conversation;

import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.MessageBase;
import com.eltatra.api.models.Model;

public class ImageContent implements MessageBase.HasSender, Model {
    public String sender;
    public ImageInfo image;

    @Override
    public String getSenderUrl() {
        return sender;
    }


}
