/*
 * Multipart HTTP body that reports upload progress. writeTo wraps the destination in
 * CountingOutputStream, which forwards each write and then tells the ProgressListener the running
 * byte total. The listener is called synchronously inside every write and must not be null.
 */
package app.dkm.arrisalah.helpers;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class AndroidMultiPartEntity extends MultipartEntity {

  private final ProgressListener listener;

  public AndroidMultiPartEntity(final ProgressListener listener) {
    super();
    this.listener = listener;
  }

  public AndroidMultiPartEntity(final HttpMultipartMode mode, final ProgressListener listener) {
    super(mode);
    this.listener = listener;
  }

  public AndroidMultiPartEntity(HttpMultipartMode mode, final String boundary,final Charset charset, ProgressListener
      listener) {
    super(mode, boundary, charset);
    this.listener = listener;
  }

  @Override public void writeTo(final OutputStream outstream) throws IOException {
    // A new counter is made per call, so the total restarts at zero each time the entity is
    // written.
    super.writeTo(new CountingOutputStream(outstream, this.listener));
  }

  public static class CountingOutputStream extends FilterOutputStream {

    private final ProgressListener listener;
    private long transferred;

    public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
      super(out);
      this.listener = listener;
      this.transferred = 0;
    }

    @Override public void write(byte[] b, int off, int len) throws IOException {
      out.write(b, off, len);
      // The total is cumulative: writes of 4096 and then 1024 bytes report 4096 and then 5120.
      this.transferred += len;
      this.listener.transferred(this.transferred);
    }

    @Override public void write(int b) throws IOException {
      out.write(b);
      this.transferred++;
      this.listener.transferred(this.transferred);
    }
  }

  public interface ProgressListener {
    void transferred(long num);
  }
}
