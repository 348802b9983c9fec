/*
 * Builds an UploadPart from a content type, a count and a public flag.
 */
package ti;

import ks.UploadPart;

public class PartFactory {

    public static UploadPart createUploadRequest(String contentType, int count, boolean isPublic) {
        return new UploadPart(contentType, count, isPublic);
    }
}
