/*
 * Callback that saves a response body to a file through a FileConverter and returns that File,
 * closing the response afterwards.
 */
package app.callback;

import java.io.File;

import ha.FileConverter;
import okhttp3.Response;

public abstract class FileCallback extends AbstractCallback<File> {

    public FileConverter converter;

    /**
     * The no-argument and single-name forms both end in the two-argument constructor, passing null
     * for whichever of directory and file name is omitted.
     */
    public FileCallback() {
        this(null);
    }

    public FileCallback(String fileName) {
        this(null, fileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        converter = new FileConverter(destFileDir, destFileName);
        converter.setListener(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = converter.convertResponse(response);
        response.close();
        return file;
    }
}
