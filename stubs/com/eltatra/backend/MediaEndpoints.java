// Stand-in backend (see BackendServer): uploads of images and videos and the person's photos, answered from
// BackendState. An authorized upload gets its own URL on the stand-in (as a storage bucket would give one); the app
// PUTs the file's bytes there, and the same URL serves them back, so that the screens that show it load them.
//   POST /api/v6/images/upload/authorize/   {file_name, content_type, content_url} -> {upload_url}   (ImagesAuthUrl)
//   POST /api/v6/videos/upload/authorize/   {file_name, content_url}               -> {upload_url}   (UploadAuthRequest)
//   PUT  /uploads/{id}/{name}               the file's bytes                         -> 200
//   GET  /uploads/{id}/{name}               the bytes, with the content type they were sent as
//   GET  {person}/images/                   page of ImageInfo: the person's photos   (PersonImagesResponse)
//   POST {person}/images/                   {image_url} (the request editor: {image}) registers an upload as a photo -> 201 ImageInfo
//   PUT  {person}/profile-photo/            {url} of one of the person's photos: it becomes the profile photo -> ImageInfo
//   DELETE {person}/images/{id}/            removes the photo                        -> 204
//   GET  /images/people/{opk}/{size}/       the person's picture (default_image): the profile photo's bytes, or the
//                                           default picture of a person without a photo
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class MediaEndpoints {
    private MediaEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/v6/images/upload/authorize/", REQUIRED, MediaEndpoints::authorize);
        server.route("POST", "/api/v6/videos/upload/authorize/", REQUIRED, MediaEndpoints::authorize);
        server.route("PUT", "/uploads/{id}/{name}", OPTIONAL, call -> {
            Upload upload = call.server.state().findUpload(call.params.get("id"));
            if (upload == null || !upload.fileName.equals(call.params.get("name"))) return error(403, "detail", "Not authorized.");
            upload.bytes = call.request.bytes;
            return ok(new JsonObject());
        });
        server.route("GET", "/uploads/{id}/{name}", OPTIONAL, call -> {
            Upload upload = call.server.state().findUpload(call.params.get("id"));
            if (upload == null || upload.bytes == null) return error(404, "detail", "Not found.");
            BackendServer.Reply reply = new BackendServer.Reply(200, "",
                    upload.contentType == null ? "application/octet-stream" : upload.contentType);
            reply.bytes = upload.bytes;
            return reply;
        });
        server.route("GET", "/api/v6/people/{opk}/images/", OPTIONAL, call -> {
            Account person = call.server.state().findByOpk(call.params.get("opk"));
            if (person == null) return error(404, "detail", "Not found.");
            return ok(BackendServer.page(images(call, person)));
        });
        server.route("POST", "/api/v6/people/{opk}/images/", REQUIRED, call -> {
            String url = call.field("image_url");
            Upload upload = call.server.state().uploadAt(url != null ? url : call.field("image"));
            if (!call.account.opk.equals(call.params.get("opk"))) return error(403, "detail", "Not your profile.");
            if (upload == null || upload.bytes == null) return error(400, "image_url", "No uploaded image at this URL.");
            synchronized (call.account.images) {
                call.account.images.add(upload);
            }
            return BackendServer.json(201, image(call, call.account, upload));
        });
        server.route("DELETE", "/api/v6/people/{opk}/images/{id}/", REQUIRED, call -> {
            if (!call.account.opk.equals(call.params.get("opk"))) return error(403, "detail", "Not your profile.");
            synchronized (call.account.images) {
                if (!call.account.images.removeIf(image -> image.id.equals(call.params.get("id")))) {
                    return error(404, "detail", "Not found.");
                }
            }
            return new BackendServer.Reply(204, "");
        });
        // The profile photo is the first of the person's photos (as a person's profile_photo is served).
        server.route("PUT", "/api/v6/people/{opk}/profile-photo/", REQUIRED, call -> {
            if (!call.account.opk.equals(call.params.get("opk"))) return error(403, "detail", "Not your profile.");
            String url = call.field("url");
            synchronized (call.account.images) {
                for (Upload image : call.account.images) {
                    if (url == null || !url.endsWith(call.account.personPath() + "images/" + image.id + "/")) continue;
                    call.account.images.remove(image);
                    call.account.images.add(0, image);
                    return ok(image(call, call.account, image));
                }
            }
            return error(400, "url", "Not one of your photos.");
        });
        server.route("GET", "/images/people/{opk}/{size}/", OPTIONAL, call -> {
            Account person = call.server.state().findByOpk(call.params.get("opk"));
            if (person == null) return error(404, "detail", "Not found.");
            Upload photo;
            synchronized (person.images) {
                photo = person.images.isEmpty() ? null : person.images.get(0);
            }
            BackendServer.Reply reply = new BackendServer.Reply(200, "", photo == null ? "image/png"
                    : photo.contentType == null ? "application/octet-stream" : photo.contentType);
            reply.bytes = photo == null ? java.util.Base64.getDecoder().decode(PetEndpoints.PLACEHOLDER_PNG) : photo.bytes;
            return reply;
        });
        server.link("images_upload_authorize", "/api/v6/images/upload/authorize/")
                .link("videos_upload_authorize", "/api/v6/videos/upload/authorize/");
        server.personLink("images", "images/").personLink("profile_photo", "profile-photo/");
    }

    /** The person's picture at each of [sizes] (an ImageInfo's size fields), each URL served by /images/people/. */
    static JsonObject picture(BackendServer.Call call, Account person, String... sizes) {
        JsonObject picture = new JsonObject();
        for (String size : sizes) picture.addProperty(size, call.absolute("/images/people/" + person.opk + "/" + size + "/"));
        return picture;
    }

    private static BackendServer.Reply authorize(BackendServer.Call call) {
        String fileName = call.field("file_name");
        if (fileName == null || fileName.isEmpty() || fileName.contains("/")) return error(400, "file_name", "A file name is required.");
        Upload upload = call.server.state().authorizeUpload(fileName, call.field("content_type"), call.field("content_url"));
        JsonObject body = new JsonObject();
        body.addProperty("upload_url", call.absolute(upload.path()));
        return ok(body);
    }

    /** The person's photos, as a person's images hold them. */
    static JsonArray images(BackendServer.Call call, Account person) {
        JsonArray images = new JsonArray();
        synchronized (person.images) {
            for (Upload image : person.images) images.add(image(call, person, image));
        }
        return images;
    }

    /** A photo in the app's ImageInfo shape: every size is the uploaded file itself. */
    static JsonObject image(BackendServer.Call call, Account person, Upload upload) {
        String file = call.absolute(upload.path());
        JsonObject image = new JsonObject();
        image.addProperty("url", call.absolute(person.personPath() + "images/" + upload.id + "/"));
        for (String size : new String[]{"wide", "wide_retina", "large_uncropped", "large_uncropped_retina", "medium", "small", "big_thumb"}) {
            image.addProperty(size, file);
        }
        image.addProperty("is_fallback", false);
        return image;
    }
}
