/*
 * Two download formats, each holding the file extension that toString also returns.
 */
package app.network;

/**
 * Download format
 */
public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");


    public final String extension;
    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override public final String toString() {
        return extension;
    }
}
