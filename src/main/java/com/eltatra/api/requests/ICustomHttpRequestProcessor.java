/*
 * Lets an implementer change an OkHttp Request.Builder in place through prepare.
 */
package com.eltatra.api.requests;

import okhttp3.Request;

public interface ICustomHttpRequestProcessor {

    public void prepare(Request.Builder httpRequestBuilder);

}
