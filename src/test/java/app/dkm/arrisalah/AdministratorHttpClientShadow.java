package app.dkm.arrisalah;

import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.net.ProxySelector;

/**
 * Android's own copy of Apache's DefaultHttpClient routes through the system proxy; the jar on
 * the test class path doesn't. This gives it the system proxy too, so the upload to the
 * *.example host reaches the server replacement as ServerTestBase's proxy setting says.
 */
@Implements(AbstractHttpClient.class)
public class AdministratorHttpClientShadow {

    @RealObject
    private AbstractHttpClient client;

    @Implementation
    protected HttpRoutePlanner createHttpRoutePlanner() {
        return new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault());
    }
}
