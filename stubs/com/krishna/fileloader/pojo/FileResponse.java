// Stand-in for File-Loader (com.krishna.fileloader, JitPack only; not served by any registry): only the members this app calls.
package com.krishna.fileloader.pojo;

/** The result of a load: the downloaded file as body. */
public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() { return body; }
}
