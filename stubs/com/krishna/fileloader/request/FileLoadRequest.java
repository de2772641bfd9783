// Stand-in for File-Loader (com.krishna.fileloader, JitPack only; not served by any registry): only the members this app calls.
package com.krishna.fileloader.request;

/** What was asked for. */
public class FileLoadRequest {
    private final String uri;

    public FileLoadRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() { return uri; }
}
