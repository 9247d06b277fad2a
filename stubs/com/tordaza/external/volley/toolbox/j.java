// Stand-in for the shaded volley multipart data part: file name, bytes, content type.
package com.tordaza.external.volley.toolbox;

public final class j {
    public final String fileName;
    public final byte[] data;
    public final String type;

    public j(String fileName, byte[] data, String type) {
        this.fileName = fileName;
        this.data = data;
        this.type = type;
    }
}
